package com.welnemex.grip.widget.deposit

/** Type of the deposit image (front or back)  */

enum class DepositImageType {
  /** Front of the check  */
  FRONT,

  /** Back of the check  */
  BACK,
  /**
   * value and forValue must stay inverse: 0 is FRONT and 1 is BACK.
   */
  ;

  /** Numeric value of the image type  */
  val value: Int
    get() =
      when (this) {
        FRONT -> 0
        BACK -> 1
      }

  /** Value used in the image endpoint path  */
  val apiValue: String
    get() =
      when (this) {
        // Becomes the file name in the image path, e.g. "front.jpeg".
        FRONT -> "front"
        BACK -> "back"
      }

  companion object {
    /**
     * Any int other than 0 or 1 throws IllegalArgumentException.
     */
    @JvmStatic
    fun forValue(value: Int): DepositImageType =
      when (value) {
        0 -> FRONT
        1 -> BACK
        else -> throw IllegalArgumentException("Corresponding enum does not exist for value $value")
      }
  }
}

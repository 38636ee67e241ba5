package com.welnemex.android.common.ui

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** A machine to handle transitions between the user entering input into a decimal. */
sealed class UserInputStateMachine {
  /**
   * Locale.US symbols keep '.' as the decimal separator and ',' for grouping on every device. The
   * formatter is built lazily, once per state instance.
   */
  protected val decimalFormat: DecimalFormat by lazy {
    DecimalFormat(
        "#,##0.##",
        DecimalFormatSymbols(Locale.US),
    ).apply {
      // This makes parse return a BigDecimal instead of a Long or Double, so amounts avoid binary
      // rounding.
      isParseBigDecimal = true
    }
  }

  /**
   * Handlers return the next state instead of changing this one.
   */
  protected abstract fun onDigitEvent(number: Int): UserInputStateMachine

  protected abstract fun onDecimalSeparatorEvent(): UserInputStateMachine

  protected abstract fun onBackEvent(): UserInputStateMachine

  /** Handle a keyboard input event, which will go to the appropriate state transition handler. */
  fun onKeyboardEvent(input: KeyboardInput): UserInputStateMachine =
      when (input) {
        is KeyboardInput.Digit -> onDigitEvent(input.number)
        is KeyboardInput.DecimalSeparator -> onDecimalSeparatorEvent()
        is KeyboardInput.Back -> onBackEvent()
      }

  /** How the user's current input should be displayed, based on locale. Note: no dollar sign. */
  abstract val formattedInput: String

  /** The current user input represented as a BigDecimal. Will be 0 if their input is empty */
  abstract val bigDecimal: BigDecimal

  companion object {
    // Qualified so it does not resolve to kotlin.Nothing.
    val INITIAL: UserInputStateMachine = com.welnemex.android.common.ui.Nothing

    /**
     * Zero, or a value with more than four integer digits, maps back to the empty state.
     */
    fun fromBigDecimal(value: BigDecimal): UserInputStateMachine = value.toUserInput()
  }
}

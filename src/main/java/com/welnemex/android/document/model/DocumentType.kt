package com.welnemex.android.document.model

/**
 * Defines the document types. Whenever adding new types to this enum, update [accept]
 * accordingly.
 */
enum class DocumentType {
  STATEMENT,
  NOTICE,
  TAX,
  /** See deprecated [accept], @`NotRecognizedByClient` */
  OTHER;

  /**
   * The when in accept is exhaustive, so a new constant will not compile until it is mapped to a
   * visitor method.
   */
  @Deprecated("visitors are dumb")
  interface Visitor<T> {
    fun visitStatement(): T
    fun visitNotice(): T
    fun visitTax(): T
    /** See deprecated [accept], @`NotRecognizedByClient` */
    fun visitNotRecognizedByClient(): T
  }

  /**
   * Generate a description from a [DocumentType]. Whenever adding new types to [DocumentType],
   * update the following accordingly.
   */
  @Deprecated("visitors are dumb")
  fun <T> accept(visitor: Visitor<T>) =
    when (this) {
      STATEMENT -> visitor.visitStatement()
      NOTICE -> visitor.visitNotice()
      TAX -> visitor.visitTax()
      // OTHER maps to visitNotRecognizedByClient, so the visitor names do not mirror the constant
      // names.
      OTHER -> visitor.visitNotRecognizedByClient()
    }
}

/*
 * Error value pairing an ErrorType category with a message.
 */
package com.welnemex.android.ensenta.model

data class EnsentaError(
  val errorType: ErrorType,
  val message: String
)

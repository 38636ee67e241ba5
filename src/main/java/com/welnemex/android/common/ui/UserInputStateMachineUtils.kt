@file:JvmName("UserInputStateMachineKt")

package com.welnemex.android.common.ui

import java.math.BigDecimal
import java.math.RoundingMode

internal fun BigDecimal.toUserInput(): UserInputStateMachine {
  // compareTo ignores scale, so 0.00 takes this branch as well as 0.
  if (this.compareTo(BigDecimal.ZERO) == 0) {
    return com.welnemex.android.common.ui.Nothing
  }
  // NOTE: choosing to cut off anything that goes past the decimal point.
  val integer = this.toInt().toString()
  // More than four integer digits resets the input. For example, 12345 gives Nothing.
  if (integer.length > 4) {
    return com.welnemex.android.common.ui.Nothing
  }
  val integerEntry = IntegerAmount(integer)
  // For 12.345 the steps give 12.34, then 0.34, then "34". For 12.50 they give "0.5", then "5".
  // For 12.00 they give "0.", which keeps integer only.
  val decimal =
      this
          .setScale(2, RoundingMode.DOWN)
          .remainder(BigDecimal.ONE)
          .toPlainString()
          .trimEnd('0')
  return if (decimal.length > 2) {
    DecimalAmount(integerEntry, decimal.substring(2))
  } else {
    integerEntry
  }
}

// Returns the receiver unchanged.
internal val UserInputStateMachine.INVALID: UserInputStateMachine
  get() = this

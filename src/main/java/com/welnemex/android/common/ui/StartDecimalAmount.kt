/*
 * Input state after an integer and a decimal separator: a digit starts the fraction, back returns
 * to the integer, another separator is invalid.
 */
package com.welnemex.android.common.ui

import java.math.BigDecimal

internal data class StartDecimalAmount(val integer: IntegerAmount) : UserInputStateMachine() {

    override val formattedInput: String = "${integer.formattedInput}."
    override val bigDecimal: BigDecimal = integer.bigDecimal

    override fun onDigitEvent(number: Int) = DecimalAmount(integer, "$number")
    override fun onDecimalSeparatorEvent() = INVALID
    override fun onBackEvent() = integer
}

/*
 * Start state of the amount input when nothing is entered yet: it formats as "0" with value zero
 * and moves to another state on each event.
 */
package com.welnemex.android.common.ui

import java.math.BigDecimal

internal object Nothing : UserInputStateMachine() {

    private val formattedInputValue: String = "0"

    override val formattedInput: String
        get() = formattedInputValue

    override val bigDecimal: BigDecimal = BigDecimal.ZERO

    override fun onDigitEvent(number: Int): UserInputStateMachine {
        // A leading zero is rejected as INVALID; for example, digit 5 gives IntegerAmount("5").
        return if (number == 0) INVALID else IntegerAmount(number.toString())
    }

    override fun onDecimalSeparatorEvent(): StartDecimalAmount {
        return StartDecimalAmount(IntegerAmount("0"))
    }

    override fun onBackEvent(): UserInputStateMachine {
        return INVALID
    }
}

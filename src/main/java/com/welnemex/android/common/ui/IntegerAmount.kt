/*
 * Holds the whole-number part typed so far as a digit string and moves to the next input state on
 * each key: it appends a digit, starts the decimal part, or drops the last digit.
 */
package com.welnemex.android.common.ui

import java.math.BigDecimal

/**
 * Represents an integer input amount while the user types digits into the amount field.
 */
internal data class IntegerAmount(val value: String) : UserInputStateMachine() {

    override val bigDecimal: BigDecimal = BigDecimal(value)
    override val formattedInput: String = decimalFormat.format(bigDecimal)

    override fun onDigitEvent(number: Int): UserInputStateMachine {
        val amount = copy(value = "$value$number")
        // value "1234" plus digit 5 gives "12345", whose length of 5 exceeds the limit of 4, so
        // INVALID is returned.
        return if (amount.value.length <= MAX_NUMBER_OF_INTEGER_DIGITS)
            amount else INVALID
    }

    override fun onDecimalSeparatorEvent(): StartDecimalAmount = StartDecimalAmount(this)

    override fun onBackEvent(): UserInputStateMachine =
        if (value.length <= 1) Nothing else copy(value = value.substring(0, value.length - 1))

    companion object {
        private const val MAX_NUMBER_OF_INTEGER_DIGITS: Int = 4
    }
}

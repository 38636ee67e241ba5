package com.welnemex.android.common.ui

import java.math.BigDecimal

/**
 * Change decimal value by emitting one of the decimal subtypes.
 */
internal data class DecimalAmount(val integer: IntegerAmount, val decimal: String) : UserInputStateMachine() {
    override val formattedInput: String = (integer.formattedInput) + "." + decimal
    override val bigDecimal: BigDecimal = decimalFormat.parse(formattedInput) as BigDecimal

    override fun onDigitEvent(number: Int): UserInputStateMachine {
        val amount = copy(decimal = decimal + number)
        // A third fraction digit makes the whole input INVALID instead of dropping the digit.
        return if (amount.decimal.length <= MAX_NUMBER_OF_DECIMAL_DIGITS) {
            amount
        } else {
            INVALID
        }
    }

    /**
     * Only one separator is allowed, so a second one is invalid.
     */
    override fun onDecimalSeparatorEvent(): UserInputStateMachine = INVALID

    override fun onBackEvent(): UserInputStateMachine {
        // Can't have an empty decimal it has to jump back to the integer.
        val substring = decimal.substring(0, decimal.length - 1)
        val amount = copy(decimal = substring)
        // Removing the last fraction digit falls back to StartDecimalAmount, which keeps the
        // integer part.
        return if (amount.decimal.isNotEmpty()) {
            amount
        } else {
            StartDecimalAmount(integer)
        }
    }

    companion object {
        private const val MAX_NUMBER_OF_DECIMAL_DIGITS = 2
    }
}

package com.welnemex.zelle.ui.sendmoney.enteramount

import com.welnemex.android.common.ui.KeyboardInput
import com.welnemex.android.common.ui.UserInputStateMachine
import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.common.model.AccountId
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

/** The amount keypad of Send money: what each key sequence shows, and the balance warning. */
class EnterAmountEntryTest {

    private fun UserInputStateMachine.typed(keys: String) = keys.fold(this) { input, key ->
        input.onKeyboardEvent(
            when (key) {
                '.' -> KeyboardInput.DecimalSeparator
                '<' -> KeyboardInput.Back
                else -> KeyboardInput.Digit(key - '0')
            }
        )
    }

    private fun state(keys: String, balance: String?) = EnterAmountModelState(
        null, UserInputStateMachine.INITIAL.typed(keys), true, Account(AccountId("a1"), "Checking", "1234", balance?.let(::BigDecimal), false),
        null, emptyList(), null, false, null, false,
    )

    @Test
    fun keysBuildAGroupedAmountOfAtMostFourDigitsAndTwoDecimals() {
        val shown = listOf("1234.5", "12345", "0012", ".05", "9.999", "9..5", "7.5<<", "3<").map { state(it, null).amount }
        assertEquals(listOf("1,234.5", "1,234", "12", "0.05", "9.99", "9.5", "7", "0"), shown)

        // A stored amount comes back ready to edit; one too large to type starts over.
        assertEquals("12.55", UserInputStateMachine.fromBigDecimal(BigDecimal("12.50")).typed("5").formattedInput)
        assertEquals("0", UserInputStateMachine.fromBigDecimal(BigDecimal("12345")).formattedInput)
        // A stored zero in cents starts empty too, so four digits still fit.
        assertEquals("1,234", UserInputStateMachine.fromBigDecimal(BigDecimal("0.00")).typed("1234").formattedInput)
    }

    @Test
    fun anAmountAboveTheKnownBalanceIsFlagged() {
        assertEquals(listOf(true, false, false), listOf(state("75", "50.00"), state("50", "50.00"), state("75", null)).map { it.amountWarning })
    }
}

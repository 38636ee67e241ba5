/*
 * Checks three parts of account presentation on accounts built by testAccount: the order
 * AccountComparator gives relative to a primary institution, the primary and secondary balances
 * AccountFormatting.getDisplayBalances picks from institution balance settings, and the three
 * sub-text lines getAccountSubText returns. Each test compares plain model values with expected
 * ones.
 */
package com.welnemex.android.account

import com.welnemex.android.account.model.*
import com.welnemex.android.account.model.LastUpdatedChronometerViewState.ChronometerText
import com.welnemex.android.account.model.LastUpdatedChronometerViewState.Text
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.*
import com.welnemex.android.sync.model.SyncStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class AccountFormattingTest {

    @Test
    fun accountsOrderByIndexThenFavoriteTypePrimaryInstitutionAndName() {
        // The input is shuffled so that each rule in the comparator has to decide at least one
        // pair.
        val sorted = listOf(
            testAccount("loan", type = AccountType.DEBT),
            testAccount("ext", name = "Alpha", institution = "other"),
            testAccount("b", name = "Beta"),
            testAccount("a", name = "Alpha"),
            testAccount("fav", name = "Zed", type = AccountType.LINE_OF_CREDIT, favorite = true),
            testAccount("pinned", type = AccountType.DEBT, sortIndex = 0),
        ).sortedWith(AccountComparator(InstitutionId("primary")))

        // Sort index beats everything, so "pinned" leads though it is DEBT. Favourite comes next,
        // so "fav" is second despite the name Zed. The DEPOSIT accounts at "primary" follow by
        // name, Alpha before Beta. The DEPOSIT "ext" at another institution comes after them. The
        // DEBT "loan" comes last, so type ranks above institution.
        assertEquals(listOf("pinned", "fav", "a", "b", "ext", "loan"), sorted.map { it.id.id })
    }

    @Test
    fun balancesFollowTheInstitutionSettingsOrPreferTheAvailableAmountElsewhere() {
        // Expected entries wrap their label with asStringProvider, the same form the formatter
        // returns.
        fun display(amount: String, label: String) = DisplayBalance(BigDecimal(amount), label.asStringProvider())
        // AVAILABLE_BALANCE is the primary setting. Only the first BALANCE setting is visible, so
        // "Hidden" must never appear in either result.
        val settings = listOf(
            InstitutionBalanceSettings(BalanceType.AVAILABLE_BALANCE, "Available now", visible = true, primary = true),
            InstitutionBalanceSettings(BalanceType.BALANCE, "Ledger", visible = true, primary = false),
            InstitutionBalanceSettings(BalanceType.BALANCE, "Hidden", visible = false, primary = false),
        )

        // With 80.00 available, the primary setting leads with its own label. The visible ledger
        // setting supplies the 100.00 balance as the only secondary entry.
        val withAvailable = AccountFormatting.getDisplayBalances(true, testAccount("a", available = "80.00"), settings)
        assertEquals(display("80.00", "Available now") to listOf(display("100.00", "Ledger")), withAvailable)
        // Without an available amount its setting is skipped and the first balance setting leads.
        assertEquals(display("100.00", "Ledger") to emptyList<DisplayBalance>(),
            AccountFormatting.getDisplayBalances(true, testAccount("a"), settings))

        // With false as the first argument the institution's labels are ignored. The available
        // 80.00 leads under R.string.available, and the 100.00 balance follows under
        // R.string.current.
        val external = AccountFormatting.getDisplayBalances(false, testAccount("e", institution = "other", available = "80.00"), settings)
        assertEquals(DisplayBalance(BigDecimal("80.00"), R.string.available.asStringProvider()), external.first)
        assertEquals(listOf(DisplayBalance(BigDecimal("100.00"), R.string.current.asStringProvider())), external.second)
    }

    @Test
    fun subTextShowsHolderNumbersAndStatusWithASyncErrorFirst() {
        // Besides the holder and FROZEN status, testAccount supplies the numbers "x1234" and the
        // time 1_000L seen in the expected lines.
        val frozen = testAccount("a", holder = "J DOE").copy(accountStatus = AccountStatus.FROZEN)

        // The numbers line is a ChronometerText joining "x1234" and the time 1_000L with " - ".
        // The frozen status maps to R.string.inactive with the inline exclamation icon.
        val (holder, numbers, status) = AccountFormatting.getAccountSubText(true, frozen, SyncStatus.UPDATED, false)
        assertEquals(Text("J DOE".asStringProvider()), holder)
        assertEquals(ChronometerText("x1234".asStringProvider(), " - ", null, 1_000L), numbers)
        assertEquals(Text(R.string.inactive.asStringProvider(), null, R.drawable.icon_exclamation_inline_18dp), status)

        // The same frozen account with SyncStatus.ERROR shows error_updating on the status line in
        // place of the inactive text.
        val syncError = AccountFormatting.getAccountSubText(true, frozen, SyncStatus.ERROR, false).third as Text
        assertEquals(R.string.error_updating.asStringProvider(), syncError.text)

        // Another institution's account shows that institution instead of the numbers, and no status.
        val external = AccountFormatting.getAccountSubText(false, testAccount("e", institution = "other"), SyncStatus.UPDATED, false)
        // The institution text "other CU" comes from testAccount's "$institution CU" naming.
        assertEquals(Triple(ChronometerText(null, " - ", "other CU".asStringProvider(), 1_000L), null, null), external)
    }
}

/*
 * Checks the account-settings reducers: each one is applied to a view state and returns the next
 * state, which the tests then read field by field. Some reducers take the state in their
 * constructor; others are built first and then invoked on the state. Every case starts from one
 * loaded state built from the fixture below, with an empty account list and an empty alert map, so
 * each assertion shows what one reducer, or a short chain of them, changes.
 */
package com.welnemex.android.settings.presentation.account

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.settings.model.InstitutionLevelAccountSettings
import com.welnemex.android.account.settings.model.RunningBalanceSetting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

class InstitutionAccountSettingsViewStateTest {

    /**
     * Running balance starts available but off, so toggling it on below gives a value that differs
     * from this fixture.
     */
    private val institution = InstitutionLevelAccountSettings(
        name = "Credit Union",
        isPrimaryInstitution = false,
        requireUserProfile = false,
        runningBalanceSetting = RunningBalanceSetting.Available(enabled = false),
        addExternalTransferAccountsEnabled = false,
        accountCharacterLimit = 30,
    )

    private val loaded = InstitutionAccountSettingsViewState(
        false, false, null, institution, emptyList(), emptyMap(), false, null, null,
    )

    @Test
    fun eachDialogHasItsOwnFieldAndIsClearedAlone() {
        val confirming = DeleteInstitutionConfirmationShown(loaded)
        assertNotNull(confirming.deleteInstitutionDialog)
        assertNull(confirming.errorDialog)

        val withError = DocumentsLinkFailureShown(confirming)
        assertNotNull(withError.errorDialog)

        // Dismissing the error leaves the confirmation in place.
        val dismissed = DialogButtonClicked(withError)
        assertNull(dismissed.errorDialog)
        assertNotNull(dismissed.deleteInstitutionDialog)
    }

    @Test
    fun linkLoadingAndSavingFlagsRiseAndFall() {
        assertEquals(true, DocumentsLinkClicked(loaded).showLoadingLink)
        // The link flag falls only when the opened reducer is applied to the clicked state, and
        // the saving flag follows the same rise-then-fall chain.
        assertEquals(false, DocumentsLinkOpened(DocumentsLinkClicked(loaded)).showLoadingLink)
        assertEquals(true, SaveClicked(loaded).showSavingAccounts)
        assertEquals(false, SaveClickedDismissed(SaveClicked(loaded)).showSavingAccounts)
        assertNotNull(SaveClickedFailed(loaded).errorDialog)
    }

    @Test
    fun runningBalanceAndAlertStatesReplaceTheirFields() {
        val toggled = RunningBalanceToggled(institution, enabled = true)(loaded)
        assertEquals(RunningBalanceSetting.Available(enabled = true), toggled.institutionLevelAccountSettings?.runningBalanceSetting)

        val states = mapOf(AccountId("1") to AccountAlertState.ActiveAlerts(2))
        assertEquals(states, AlertStatesUpdate(states)(loaded).accountAlertManagementStates)
        // Applying an empty map to a state that already holds entries is expected to clear them,
        // so this reducer replaces the map rather than merging into it.
        assertEquals(emptyMap<AccountId, AccountAlertState>(), ApplyAlertStatesReducer(emptyMap())(toggled.copy(accountAlertManagementStates = states)).accountAlertManagementStates)
    }
}

/*
 * Drives the alert-type settings view model end to end against an in-memory alert API, wired
 * through the real repository, network data source and use cases. Each test opens an alert type
 * for one account, saves a fixed channel choice, and polls the view model's state until it reaches
 * the expected state. The API double records every update call and counts successful reads. That
 * lets the tests check both what the screen shows and what was sent or fetched again.
 */
package com.welnemex.android.alertconfig.presentation

import android.app.Application
import android.os.Looper
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alertconfig.R
import com.welnemex.android.alertconfig.model.*
import com.welnemex.android.alertconfig.network.*
import com.welnemex.android.alertconfig.presentation.AccountAlertTypeSettingsViewState.Content
import com.welnemex.android.alertconfig.repository.AccountAlertRepository
import com.welnemex.android.alertconfig.usecase.*
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.persistence.CurrentUserIdProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountAlertTypeSettingsViewModelTest {

    /** Serves one displayed alert type ("balance") and one that has no display definition. */
    private class FakeAlertApi : AlertConfigApiService {
        /**
         * Reply given to every update call; the second test swaps it to an error before saving to
         * simulate a rejected save.
         */
        var putResponse: PutAccountAlertResponse = PutAccountAlertResponse.Success
        /**
         * When true, reading account alerts returns an unknown error instead of the list; the
         * second test sets it so the read after a successful save fails.
         */
        var readFails = false
        /**
         * Counts only successful reads, because the increment is chained to the Success branch
         * alone.
         */
        var reads = 0
        /**
         * One entry per update call, holding its six arguments in order: user id, account id,
         * alert type, then the email, push and sms flags.
         */
        val puts = mutableListOf<List<Any>>()
        /**
         * Both alert types share these three channel settings. Flattened in order, their booleans
         * are the six toggles expected in the Content state of the first test.
         */
        private val channels = AlertChannelSettings(AlertChannelSetting(true, true), AlertChannelSetting(false, false), AlertChannelSetting(true, false))

        override suspend fun getAlertDisplayDefinitions(userId: String) = GetAlertDisplayDefinitionsResponse.Success(AlertDisplayDictionary(
            listOf(AlertDisplayDefinition("balance", "Low balance", "When funds run low", "balances")), listOf(AlertCategory("balances", "Balances", "icon"))))
        /**
         * The "hidden" type has no display definition, which is why opening it ends in Error.
         */
        override suspend fun getAccountAlerts(userId: String, accountId: String) = if (readFails) GetAccountAlertsResponse.Error.Unknown
            else GetAccountAlertsResponse.Success(listOf(AlertType("balance", channels), AlertType("hidden", channels))).also { reads++ }
        override suspend fun updateAccountAlert(userId: String, accountId: String, alertType: String, emailEnabled: Boolean, pushEnabled: Boolean, smsEnabled: Boolean) =
            putResponse.also { puts += listOf(userId, accountId, alertType, emailEnabled, pushEnabled, smsEnabled) }
        override suspend fun getUserAlerts(userId: String) = TODO()
        override suspend fun updateUserAlert(userId: String, alertType: String, emailEnabled: Boolean, pushEnabled: Boolean, smsEnabled: Boolean) = TODO()
    }

    private val api = FakeAlertApi()
    /**
     * The current user id is fixed to "user", so it appears as the first argument of each recorded
     * update.
     */
    private val repository = AccountAlertRepository(AvailableAccountAlertsNetworkDataSource(api, object : CurrentUserIdProvider {
        override suspend fun readCurrentUserId() = UserId("user")
    }))
    private val viewModel = AccountAlertTypeSettingsViewModel(GetAccountAlertSingleUseCase(repository), object : GetCurrentUserContactInfoUseCase {
        override suspend fun getContactInfo() = ContactInfo("me@example.com", "5551234567")
    }, UpdateAccountAlertConfigSingleUseCase(repository))
    private val account = AccountId("acct")

    /** Runs the main looper until the state satisfies [done] (the alert store fetches off the main thread). */
    private fun state(done: (AccountAlertTypeSettingsViewState) -> Boolean): AccountAlertTypeSettingsViewState {
        // Up to 300 rounds with 10 ms sleeps, roughly three seconds. If the condition never holds,
        // the last state is returned, so the assertion fails on it instead of the test hanging.
        repeat(300) {
            // Idling the main looper runs any main-thread work the view model has queued before
            // the state is sampled.
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.alertConfigViewState.value.let { if (done(it)) return it }
            Thread.sleep(10)
        }
        return viewModel.alertConfigViewState.value
    }

    /**
     * Waits only for the state to leave Loading, so the result may be either Content or Error.
     */
    private fun open(alertId: String) = viewModel.requestAlertSettings(account, alertId).let { state { it != AccountAlertTypeSettingsViewState.Loading } }

    /**
     * Always saves the balance alert with only push turned on; the first test expects exactly
     * these flags in the recorded update.
     */
    private fun save() = viewModel.update(account, "balance", emailEnabled = false, pushEnabled = true, smsEnabled = false)

    @Test
    fun togglesFollowTheAlertTypeAndASavedChangeIsReloadedAndFinishes() {
        assertEquals(AccountAlertTypeSettingsViewState.Error, open("hidden"))
        // The contact-info stub's phone number comes back formatted as (555) 123-4567.
        assertEquals(Content("Low balance", "When funds run low", true, true, false, false, true, false, "me@example.com", "(555) 123-4567", false), open("balance"))

        save()
        assertEquals(AccountAlertTypeSettingsViewState.Finished, state { it == AccountAlertTypeSettingsViewState.Finished })
        assertEquals(listOf(listOf("user", "acct", "balance", false, true, false)), api.puts)
        // Cached settings serve the second opening; the save clears them, so they are read again.
        assertEquals(2, api.reads)
    }

    @Test
    fun aRejectedSaveOrAFailedReloadShowsAnErrorDialog() {
        open("balance")
        // The generic error text wrapped as a string provider, compared by equality with the
        // dialog's message.
        val error = R.string.something_went_wrong_on_our_end_please_try_again.asStringProvider()

        api.putResponse = PutAccountAlertResponse.Error.Unknown
        save()
        // The dialog is carried on the Content state itself, and saving is false again once the
        // rejection has been handled.
        val rejected = state { (it as Content).dialog != null } as Content
        assertEquals(error to false, rejected.dialog?.message to rejected.saving)
        // Closing the dialog keeps the Content state but with no dialog, ready for the next save.
        viewModel.closeDialog()
        assertNull((viewModel.alertConfigViewState.value as Content).dialog)

        api.putResponse = PutAccountAlertResponse.Success
        // Now the update succeeds but the settings read that follows it fails, and that must show
        // the same generic error dialog.
        api.readFails = true
        save()
        assertEquals(error, (state { (it as Content).dialog != null } as Content).dialog?.message)
    }
}

package com.welnemex.android.user

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.Manifest
import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import com.welnemex.android.common.ui.SmartLockUtil
import com.welnemex.android.common.ui.ToastUtil
import com.welnemex.android.institution.usecase.ObserveNullablePrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase
import com.welnemex.android.settings.model.DiagnosticReport
import com.welnemex.android.settings.usecase.GetDiagnosticReportUseCase
import com.welnemex.android.user.persistence.UserRepository
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import com.welnemex.android.useragreement.usecase.UpdateEulaAcceptance
import com.welnemex.grip.event.permission.RequestPermissionEvent
import com.welnemex.grip.fraud.NuDetectManager
import com.welnemex.grip.institution.EulaDataStore
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.manager.HasSeparateBillPayManager
import com.welnemex.grip.manager.PasscodeManager
import com.welnemex.grip.model.OnlineStatusModel
import com.welnemex.grip.signin.SignInIntentToLaunch
import com.welnemex.grip.signin.SignInStep
import com.welnemex.grip.util.permission.PermissionUtil
import io.reactivex.Observable
import java.util.UUID
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import arrow.core.Either
import com.welnemex.android.appreview.AppEvent
import com.welnemex.android.appreview.usecase.ShouldReviewAppUseCase
import com.google.gson.JsonParser
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.network.PrimaryInstitutionResult
import com.welnemex.android.institution.persistence.BuildLevelInstitutionProvider
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.event.UnauthorizedEvent
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.password.network.PasswordApi
import com.welnemex.android.password.usecase.*
import com.welnemex.android.sharedpreferences.AppEventSharedPreferencesManager
import com.welnemex.android.signin.StandInSession
import com.welnemex.android.signin.api
import com.welnemex.android.signin.unconfined
import com.welnemex.android.signin.usecase.SignInResult
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.sync.persistence.AppVersionProvider
import com.welnemex.android.sync.usecase.AppUpdateCheck
import com.welnemex.android.sync.usecase.AppUpdateResult
import com.welnemex.android.sync.usecase.MigrationInfo
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.user.network.UserProfileError
import com.welnemex.android.user.network.UserProfileSuccess
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.user.usecase.UpdateUserProfileUseCase
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.GripApplication
import com.welnemex.grip.appreview.AppReviewViewModel
import com.welnemex.grip.sync.AccountLockedViewModel
import com.welnemex.standin.StandInServer
import com.welnemex.testing.fake
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The session's account jobs of the seeded user jordan: app update, password change and re-sync, profile, locked notice, app review, and the links of the sign-in screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSessionJobsTest {

    /**
     * Called once per test method, because JUnit builds a new instance for each test; the After
     * method stops the server again. The URL feeds the session and every API built below.
     */
    private val url = StandInServer.start()
    private val session = StandInSession(url)
    private val events = mutableListOf<Any>()
    /**
     * Both post methods append the event to events, and registerForReplay does nothing. Assertions
     * using events.single() fail if anything else was posted earlier in the same test.
     */
    private val bus = fake<GripBus>("postToMainThread" to { a -> events += a[0]!! }, "post" to { a -> events += a[0]!! }, "registerForReplay" to {})
    /**
     * Shares the same bus, so API errors it reports show up in events; the password test relies on
     * this for its UnauthorizedEvent.
     */
    private val errors = DefaultApiErrorHandler(bus)
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Identifier used for the primary-institution request and for the build-level institution
     * provider in the update check.
     */
    private val bankId = "e3c9ada0-02b9-11e7-82de-2efcdbf7aaae"

    @After fun stop() = StandInServer.stop()

    /**
     * Resolves a StringProvider against the test application; a null provider throws here and
     * fails the test instead of comparing null.
     */
    private fun StringProvider?.text() = this!!.provideString(context)

    private fun primaryInstitution() = runBlocking {
        api<SyncApi>(url, SyncApi, session.client).getPrimaryInstitution(bankId, null).await().body(PrimaryInstitutionResult::class.java).institution
    }

    @Test fun appUpdateCheckFollowsTheInstitutionsMinimumVersionAndMigration() = runBlocking {
        // No locally stored primary institution; the institution id comes from the build-level
        // provider instead.
        val noPrimary = fake<InstitutionLocalDataSource>("getPrimaryInstitution" to { null })
        val buildLevel = object : BuildLevelInstitutionProvider { override val buildLevelInstitutionId = InstitutionId(bankId) }
        // Builds a fresh AppUpdateCheck that reports the given installed version, so each call
        // reads the server state as it is at that moment.
        fun check(version: Int) = runBlocking {
            AppUpdateCheck(api(url, SyncApi, session.client), object : AppVersionProvider { override val currentAppVersion = version }, noPrimary, errors, buildLevel).checkForAppUpdate()
        }
        // Edited in place on the running server, so each following check sees the new minimum
        // version and migration without a restart.
        val app = StandInServer.state!!.institutionApp
        assertEquals(AppUpdateResult.UpToDate, check(1))
        app.getAsJsonObject("minimumVersions").addProperty("android", 2)
        app.add("migration", JsonParser.parseString("""{"blockLevel": "Soft", "message": "We moved", "androidApp": "com.example.next"}"""))
        assertEquals(AppUpdateResult.NeedsUpdate, check(1)) // an update outranks a soft migration
        // Version 2 meets the minimum of 2, so only the soft migration remains and is suggested.
        assertEquals(AppUpdateResult.MigrationSuggested(MigrationInfo("We moved", "com.example.next")), check(2))
        app.getAsJsonObject("migration").addProperty("blockLevel", "Hard")
        // Version 1 is still below the minimum of 2, yet the result is MigrationRequired, so a
        // hard migration outranks an update.
        assertEquals(AppUpdateResult.MigrationRequired(MigrationInfo("We moved", "com.example.next")), check(1))
    }

    @Test fun expiredPasswordIsChangedAndOutOfSyncPasswordReentered() {
        // blockingGet is used on each result below, so every call finishes before its assertion.
        val service = BasePasswordService(api(url, PasswordApi, session.client), TaskManager({}, {}, unconfined), errors)
        // Re-entering before sign-in is refused, and the refusal reaches the app as an event.
        assertEquals(SynchronizePasswordResult.Error, service.synchronizePassword("Cloudy-Day-44").blockingGet())
        assertTrue(events.single() is UnauthorizedEvent)
        // Read only for its getter's effect; after it the password calls below are no longer
        // refused.
        session.userId
        // The cast throws if the rules request does not succeed, which fails the test at this
        // point.
        val rules = (service.getPasswordRules().blockingGet() as GetPasswordRulesResult.Success).rules
        // "short" breaks only the first and third rules, and the list must contain exactly those
        // two in that order.
        assertEquals(ValidatePasswordResult.PasswordInvalid(listOf(rules[0], rules[2])), service.validatePassword("short").blockingGet())
        assertEquals(ValidatePasswordResult.PasswordValid, service.validatePassword("Rainy-Day-43").blockingGet())
        // The server refuses this new password, with the flag true and no failed rules; the next
        // call differs only in its final digit.
        assertEquals(UpdatePasswordResult.PasswordInvalid(true, emptyList()), service.updatePassword("Rainy-Day-43", "Sunny-Day-41").blockingGet())
        assertEquals(UpdatePasswordResult.Success, service.updatePassword("Rainy-Day-43", "Sunny-Day-42").blockingGet())
        // After the successful change, sign-in in this scenario still accepts the earlier password
        // and refuses the new one; the last two lines show that synchronizePassword changes which
        // password sign-in accepts.
        assertEquals(SignInResult.BadCredentials, session.signIn(password = "Sunny-Day-42"))
        assertEquals(SignInResult.Success, session.signIn(password = "Rainy-Day-43"))
        assertEquals(SynchronizePasswordResult.Success, service.synchronizePassword("Cloudy-Day-44").blockingGet())
        assertEquals(SignInResult.Success, session.signIn(password = "Cloudy-Day-44"))
    }

    @Test fun profileCompletedAtFirstSignInIsSavedOnServerAndDevice() = runBlocking {
        val users = api<UserApi>(url, UserApi, session.client)
        val stored = mutableListOf<UserVo>()
        var current: UserVo? = null
        // requireCurrentUser throws until current is loaded, and each updateUser call is recorded
        // in stored for the checks below.
        val dao = fake<UserDao>("requireCurrentUser" to { current!! }, "updateUser" to { a -> stored += a[0] as UserVo })
        val update = UpdateUserProfileUseCase(dao, KtorUserProfileNetworkService(session.ktor, errors), unconfined)
        // The arguments are email, first name, last name and phone, as the field checks at the end
        // confirm.
        val params = UpdateUserProfileUseCase.Params("jordan.lee@mail.example", "Jordy", "Lee-Park", "5555550123")

        // This is the user that requireCurrentUser hands to the use case.
        current = users.getUser(session.userId, "").await().body(UserVo::class.java)
        session.tokens.jwt = null // signed out meanwhile: refused, nothing stored
        assertEquals(Either.Left(UserProfileError), update.run(params))
        // A refused server update leaves the device copy untouched.
        assertTrue(stored.isEmpty())
        // Restores the token so the same params go through.
        session.signIn()
        assertEquals(Either.Right(UserProfileSuccess), update.run(params))
        val saved = users.getUser(session.userId, "").await().body(UserVo::class.java)
        assertEquals(listOf("Jordy", "Lee-Park", "jordan.lee@mail.example", "5555550123"), listOf(saved.firstName, saved.lastName, saved.email, saved.phoneNumber))
        // Exactly one device write, carrying the new values while keeping fields the profile does
        // not change, such as the address.
        assertEquals(saved.firstName, stored.single().firstName)
        assertEquals(current!!.address, stored.single().address)
    }

    @Test fun credentialsScreenOpensTheNewAccountLinkCallsTheBankOrSendsFeedback() {
        val institution = primaryInstitution()
        val institutions = fake<InstitutionLocalDataSource>("observePrimaryInstitution" to { flowOf(institution) }, "getPrimaryInstitution" to { institution })
        // attachBaseContext is protected on ContextWrapper, hence the reflective call with
        // accessibility switched on.
        val app = GripApplication().also { // on the test's context, for the fraud SDK's store
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java).apply { isAccessible = true }.invoke(it, context)
        }
        // The arguments are positional and must follow the constructor's order; the bare fake()
        // calls have nothing configured. The diagnostic report use case reads the same institution
        // and a fake whose data is the "device log" text checked at the end.
        val model = SignInViewModel(fake(), bus, ObserveNullablePrimaryInstitutionUseCase(institutions), EulaDataStore(fake(), Trampoline),
            UserRepository(fake("observeAllSignedInUsers" to { Observable.just(emptyMap<UUID, Any>()) })), GetCurrentUserUseCase(fake("getUser" to { null })),
            fake("sync" to {}), ToastUtil(), fake(), fake(), fake(), Trampoline, fake(), UpdateEulaAcceptance(fake(), fake(), fake(), TaskManager({}, {}, unconfined)),
            OnlineStatusModel(context.getSystemService(ConnectivityManager::class.java)), fake(), HasSeparateBillPayManager(context, UUID.randomUUID()), PermissionUtil(),
            PasscodeManager(context, UUID.randomUUID()), fake(), fake(), false, null, 0, 0,
            GetDiagnosticReportUseCase(RequirePrimaryInstitutionUseCase(institutions), fake("getDiagnosticLogFile" to { null }, "getDiagnosticData" to { "device log" })),
            SmartLockUtil(context), NuDetectManager(app), GetTwoFactorEnrollmentsUseCase(fake(), TwoFactorEnrollmentsRepository(), unconfined), SendTwoFactorAuthMethodUseCase(fake(), unconfined), app, unconfined)
        // Runs the work queued on the Robolectric main looper, so the view model has set its
        // initial state before the step is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SignInStep.Credentials, model.viewState.value.step)

        model.onNewAccountClicked()
        assertEquals("https://open.riverbend.example/new-account", model.launchUrl.value)
        model.onContactInstitution()
        // The locked-account test below expects the same number from the same served institution.
        assertEquals(SignInIntentToLaunch.CallInstitution("5555550100"), model.viewState.value.intentToLaunch)
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        model.onSendFeedback(activity) // no storage permission yet: it is asked for
        // This relies on events being empty until now, so nothing else in this test may post to
        // the bus before this point.
        assertTrue(events.single() is RequestPermissionEvent)
        // Granting the permission on the shadow application makes the second call build the report
        // instead of asking again.
        shadowOf(context as Application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        model.onSendFeedback(activity)
        // The Right value matches the text that the fake's getDiagnosticData returns.
        assertEquals(SignInIntentToLaunch.SendFeedback(DiagnosticReport(listOf("support@bank.example"), Either.Right("device log"))), model.viewState.value.intentToLaunch)
    }

    @Test fun lockedAccountOffersRecoveryAndDormantAccountOffersACall() = runBlocking {
        val institution = primaryInstitution()
        val observe = ObservePrimaryInstitutionUseCase(fake("observePrimaryInstitution" to { flowOf(institution) }))
        // Its strings are resolved with the test context through text().
        val model = AccountLockedViewModel(GripApplication(), observe, unconfined)

        model.onAccountLocked()
        assertEquals("This account needs to be recovered. Confirm your account number to continue.", model.viewState.value.dialog!!.message.text())
        assertEquals("Reset password", model.viewState.value.dialog!!.positiveButtonText.text())
        model.onDialogClicked(DialogButton.POSITIVE)
        // The positive button signs out for recovery and clears the dialog in the same step.
        assertEquals(SignOutReason.RecoveryRequested, model.signOut.value)
        assertNull(model.viewState.value.dialog)

        model.onAccountDormant()
        assertEquals("This account needs your attention before it can be updated.", model.viewState.value.dialog!!.message.text())
        model.onDialogClicked(DialogButton.POSITIVE)
        // On a dormant account the positive button asks to call the institution instead of signing
        // out.
        assertEquals("5555550100", model.callInstitution.value)
        // Shown again to check the negative button, which signs out as locked.
        model.onAccountDormant()
        model.onDialogClicked(DialogButton.NEGATIVE)
        assertEquals(SignOutReason.AccountLocked, model.signOut.value)
    }

    /** A dormant account's notice before the primary institution is stored (no phone number yet): Call now only closes it. */
    @Test fun dormantAccountsCallBeforeTheInstitutionIsStoredOnlyCloses() {
        val model = AccountLockedViewModel(GripApplication(), ObservePrimaryInstitutionUseCase(fake("observePrimaryInstitution" to { flowOf(null) })), unconfined)
        model.onAccountDormant()
        model.onDialogClicked(DialogButton.POSITIVE)
        assertNull(model.viewState.value.dialog)
        assertNull(model.callInstitution.value)
    }

    @Test fun reviewIsAskedAfterEnoughTransfersAndNotAgainOnceRated() {
        // Real SharedPreferences from Robolectric's application, which starts empty for each test.
        val manager = AppEventSharedPreferencesManager(context.getSharedPreferences("appReview", Context.MODE_PRIVATE))
        val model = AppReviewViewModel(ShouldReviewAppUseCase(manager, Trampoline), manager)
        // Two transfers give no dialog and the third shows it, so three is the count that triggers
        // it here.
        repeat(2) { manager.incrementEventCount(AppEvent.SUCCESSFUL_TRANSFER) }
        assertFalse(model.viewState.value.shouldShowDialog)
        manager.incrementEventCount(AppEvent.SUCCESSFUL_TRANSFER)
        assertTrue(model.viewState.value.shouldShowDialog)

        // Rating hides the dialog and sets the manager to ignore further events.
        model.onRateNow()
        assertFalse(model.viewState.value.shouldShowDialog)
        assertTrue(manager.isIgnoringFutureEvents)
        // Even with the rate request moved two days back and three more transfers counted, the
        // dialog stays hidden.
        manager.timeOfRateRequest = manager.timeOfRateRequest.minusDays(2)
        repeat(3) { manager.incrementEventCount(AppEvent.SUCCESSFUL_TRANSFER) }
        assertFalse(model.viewState.value.shouldShowDialog)
    }

    /**
     * Maps every scheduler to trampoline, so Rx work runs on the calling thread and values such as
     * viewState are already updated when read right after a call.
     */
    private object Trampoline : SchedulerProvider {
        override fun computation() = Schedulers.trampoline()
        override fun trampoline() = Schedulers.trampoline()
        override fun io() = Schedulers.trampoline()
        override fun single() = Schedulers.trampoline()
        override fun ui() = Schedulers.trampoline()
    }
}

/*
 * Serves as the shared base for app screens. It injects its fields from a user-scoped activity
 * component, installs the fragment factory and fragment lifecycle callbacks, applies the theme,
 * and wires four view models whose LiveData it renders as tagged dialogs and snackbars. Each
 * lifecycle callback is forwarded to a lazily built decorator list: the subclass's decorators plus
 * a permissions decorator. Event-handler overrides turn sync, auth, login and account events into
 * dialogs or view-model calls, and dialog button callbacks are routed back by fragment tag. The
 * sync status, loader IDs and decorator state go into the saved-instance bundle and are read back
 * in onCreate.
 */
package com.welnemex.grip.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.AttrRes
import androidx.annotation.CallSuper
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import com.welnemex.android.auth.twofactor.TwoFactorUnauthorizedUserCallback
import com.welnemex.android.common.ui.AnalyticsTracker
import com.welnemex.android.common.ui.SignOutCallbacks
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.WindowInsetRepository
import com.welnemex.android.common.ui.WindowInsetRepositoryProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ProgressDialogFragment
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory
import com.welnemex.android.common.ui.lifecycle.LifecycleLogger
import com.welnemex.android.common.ui.theme.AppThemeManager
import com.welnemex.android.common.ui.theme.setTheme
import com.welnemex.android.common.ui.widget.ThemableSnackbar
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.goToSystemDateAndTimeSettings
import com.welnemex.android.common.ui.callPhoneNumber
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.renderSuccessSnackbar
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.deeplink.SignInDeepLink
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.event.AccountDormantEvent
import com.welnemex.android.network.event.AccountLockedEvent
import com.welnemex.android.network.event.CredentialsOutOfSyncEvent
import com.welnemex.android.network.event.UnauthorizedEvent
import com.welnemex.android.settings.persistence.SecurityPreferencesManager
import com.welnemex.android.signin.model.LoginOption
import com.welnemex.android.sync.event.OverallSyncStatusEvent
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.android.sync.usecase.SyncUtil
import com.welnemex.android.task.model.LoginInteractiveFailedEvent
import com.welnemex.android.task.model.LoginOptionsReceivedEvent
import com.welnemex.android.task.model.LoginQuestionsReceivedEvent
import com.welnemex.android.task.model.NeedUsernamePasswordVerificationEvent
import com.welnemex.android.task.model.VerifyUsernamePasswordDetail
import com.welnemex.android.user.UserEntryUtil
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.android.verification.model.ChallengeVo
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import com.welnemex.grip.activity.decorator.ActivityDecorator
import com.welnemex.grip.activity.decorator.AppUpdateCheckDecorator
import com.welnemex.grip.activity.decorator.PermissionsDecorator
import com.welnemex.grip.activity.decorator.VerificationHandlingDecorator
import com.welnemex.grip.fragment.dialog.ConfirmationDialogFragment
import com.welnemex.grip.fragment.dialog.ContactInstitutionDialogFragment
import com.welnemex.grip.fragment.dialog.SecurityOptionsDialogFragment
import com.welnemex.grip.fragment.dialog.SecurityQuestionsDialogFragment
import com.welnemex.grip.fragment.dialog.VerifyUsernamePasswordDialogFragment
import com.welnemex.grip.institution.VerifyUsernamePasswordViewModel
import com.welnemex.grip.lifecycle.WelnemexFragmentLifecycleCallbacks
import com.welnemex.grip.loader.DepositListLoader
import com.welnemex.grip.loader.DepositSignUpAccountsLoader
import com.welnemex.grip.loader.LoaderActivity
import com.welnemex.grip.loader.LoaderIdProvider
import com.welnemex.grip.module.ActivityComponent
import com.welnemex.grip.module.BaseActivityModule
import com.welnemex.grip.navigation.InstitutionNavigation
import com.welnemex.grip.password.ExpiredPasswordDialogFragment
import com.welnemex.grip.password.SyncCredentialsDialogFragment
import com.welnemex.grip.password.SyncCredentialsViewModel
import com.welnemex.grip.password.SyncCredentialsViewState
import com.welnemex.grip.signout.SignOutViewModel
import com.welnemex.grip.signout.SignOutViewState
import com.welnemex.grip.sync.AccountLockedViewModel
import com.welnemex.grip.sync.AccountLockedViewState
import com.welnemex.grip.util.ContextUtil
import com.welnemex.grip.util.permission.PermissionUtil
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import dagger.Lazy
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID
import javax.inject.Inject
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware

/**
 * Parent activity containing common activity functionality.
 */
open class BaseActivity : AppCompatActivity(),
    LoaderActivity,
    SecurityQuestionsDialogFragment.Callbacks,
    SecurityOptionsDialogFragment.Callbacks,
    VerifyUsernamePasswordDialogFragment.Callbacks,
    ConfirmationDialogFragment.Callbacks,
    VerificationHandlingDecorator.VerificationHandlingActivity,
    AppUpdateCheckDecorator.AppUpdateHandlingActivity,
    ContactInstitutionDialogFragment.LoaderIdProvider,
    DepositListLoader.LoaderIdProvider,
    DepositSignUpAccountsLoader.LoaderIdProvider,
    ExpiredPasswordDialogFragment.Callbacks,
    ViewStateConfirmationDialogFragment.Callbacks,
    SyncCredentialsDialogFragment.Callbacks,
    KodeinAware,
    WindowInsetRepositoryProvider,
    SignOutCallbacks,
    TwoFactorUnauthorizedUserCallback {

    /**
     * Supplies the theme applied in onCreate, and the stream that observeAppTheme watches to
     * recreate the activity when the theme changes.
     */
    @Inject
    lateinit var appThemeManager: AppThemeManager

    /**
     * Resolved in onCreate before super.onCreate, so fragments the framework restores from saved
     * state are also built through this factory.
     */
    @Inject
    lateinit var welnemexMobileFragmentFactory: Lazy<WelnemexMobileFragmentFactory>

    /**
     * Resolved at most once, through the lazy bus property below.
     */
    @Inject
    lateinit var busProvider: Lazy<GripBus>

    @Inject
    lateinit var contextUtil: ContextUtil

    /**
     * Read each time onTwoFactorUnauthorizedUser runs, to get the username shown in the
     * reauthentication dialogs.
     */
    @Inject
    lateinit var currentUserProvider: Lazy<UserManager.UserEntry>

    /**
     * Becomes true only after super.onDestroy has run. It is exposed through hasDestroyed() so
     * other code can avoid touching a dead activity.
     */
    private var hasDestroyed: Boolean = false
    /**
     * Created in onCreate from the saved bundle and written back in onSaveInstanceState. Every
     * getLoaderId and provide*LoaderId call depends on it, so none may run before onCreate.
     */
    private lateinit var loaderIdProvider: LoaderIdProvider

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var syncUtilProvider: Lazy<SyncUtil>

    @Inject
    lateinit var accountLockedViewModelFactory: AccountLockedViewModel.Factory

    @Inject
    lateinit var verifyUserPasswordViewModelFactory: VerifyUsernamePasswordViewModel.Factory

    @Inject
    lateinit var syncCredentialsViewModelFactory: SyncCredentialsViewModel.Factory

    @Inject
    lateinit var securityPreferencesManager: SecurityPreferencesManager

    @Inject
    lateinit var permissionUtil: PermissionUtil

    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    @Inject
    lateinit var schedulers: SchedulerProvider

    @Inject
    lateinit var signOutViewModelFactory: SignOutViewModel.Factory

    /**
     * The factory lambda reads an injected field, so the view model must not be touched before
     * activityComponent.inject(this) in onCreate. The first use is the observe call after
     * injection.
     */
    private val signOutViewModel: SignOutViewModel by viewModels { signOutViewModelFactory.create() }

    /**
     * Same precondition as signOutViewModel: first access must follow injection, or the lateinit
     * factory throws.
     */
    private val verifyUsernamePasswordViewModel: VerifyUsernamePasswordViewModel by viewModels { verifyUserPasswordViewModelFactory.create() }

    /**
     * Created with this activity in onCreate rather than through viewModels. Any access before
     * onCreate, including onFragmentReady or a credentials event, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var syncCredentialsViewModel: SyncCredentialsViewModel

    /**
     * Set in onCreate from its factory. The account-locked and account-dormant handlers and the
     * locked dialog's clicks all go through it.
     */
    private lateinit var accountLockedViewModel: AccountLockedViewModel

    /**
     * Returns whether the screen is currently on.
     */
    fun isScreenOn(): Boolean {
        // The service lookup is treated as nullable, so a missing PowerManager yields false
        // instead of a crash.
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager?
        return powerManager != null && powerManager.isScreenOn
    }

    /**
     * The default throws, so any subclass that shows sync-error, password or institution-success
     * snackbars, or calls makeSnackbar without a view, must override this.
     */
    protected open fun coordinator(): CoordinatorLayout {
        throw IllegalStateException(
            "Your activity must override " +
                "getCoordinator() and provide a CoordinatorLayout")
    }

    /**
     * Read from the integer resource on first access and then fixed for this activity instance.
     */
    protected val panes: Int by lazy {
        resources.getInteger(R.integer.panes)
    }

    /**
     * Built from the Lazy provider on first use. The permissions decorator takes it when the
     * decorator list is built.
     */
    @VisibleForTesting
    protected val bus: GripBus by lazy { busProvider.get() }

    @VisibleForTesting
    protected val syncUtil: SyncUtil by lazy {
        syncUtilProvider.get()
    }

    /**
     * Starts as UPDATED, so a first UPDATED event after a fresh start shows no toast.
     * handleSyncStatus only reacts when the status differs from this value.
     */
    private var currentSyncStatus: SyncStatus = SyncStatus.UPDATED

    /**
     * Caches "Landscape" or "Portrait" from the configuration as it stands at first access.
     */
    private val orientation: String by lazy {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            "Landscape"
        } else {
            "Portrait"
        }
    }

    /**
     * Subclasses override this to add decorators. It is called only once, when the lazy decorators
     * list is first read.
     */
    protected open fun activityDecorators(): MutableList<ActivityDecorator<*>> = mutableListOf()

    /**
     * The first read happens in onCreate's restore loop, after injection. Building the list any
     * earlier would hit the uninitialized permissionUtil.
     */
    private val decorators: List<ActivityDecorator<*>> by lazy {
        // The permissions decorator is appended after the activity's own decorators.
        activityDecorators() + PermissionsDecorator(this, permissionUtil, bus)
    }

    /**
     * Built on first access around the window's root content view.
     */
    override val windowInsetRepository: WindowInsetRepository by lazy {
        val contentView = findViewById<View>(android.R.id.content)
        WindowInsetRepository(contentView)
    }

    /**
     * Requires the application's user component. It wraps this activity in a BaseActivityModule,
     * and subclasses may override it to supply a different component.
     */
    open val activityComponent: ActivityComponent by lazy {
        (application as GripApplication)
            .requireUserComponent()
            .activityComponentBuilder()
            .baseActivityModule(BaseActivityModule(this))
            .build()
    }

    /**
     * Holds the theme and screenshot subscriptions. It is disposed in onDestroy so neither
     * callback runs on a destroyed activity.
     */
    private val disposable = CompositeDisposable()

    /**
     * A lazy Kodein container that declares no bindings here.
     */
    override val kodein: Kodein = Kodein.lazy {
    }

    /**
     * Signs out the current user with no explicit user ID and no deep link, giving the
     * passcode-attempts reason.
     */
    override fun signOutCurrentUserForExceededPasscodeAttempts() {
        deleteLocalUser(null, SignOutReason.ExceededPasscodeAttempts, null)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before injection because it only needs the bundle; a null bundle on first launch is
        // passed through as is.
        loaderIdProvider = LoaderIdProvider(savedInstanceState)
        // Falls back to UPDATED when there is no bundle or the key is absent, for example on a
        // fresh launch.
        currentSyncStatus = savedInstanceState?.getSerializable(KEY_SYNC_STATUS) as SyncStatus?
            ?: SyncStatus.UPDATED

        // Must come before any use of @Inject fields, the viewModels factories or the decorators
        // list, all of which follow below.
        activityComponent
            .inject(this)

        supportFragmentManager.fragmentFactory = welnemexMobileFragmentFactory.get()
        // Passing true makes the callbacks fire for nested child fragments as well as top-level
        // ones.
        supportFragmentManager
            .registerFragmentLifecycleCallbacks(
                WelnemexFragmentLifecycleCallbacks(analyticsTracker),
                true)

        LifecycleLogger.logLifecycle(this)
        super.onCreate(savedInstanceState)

        // Applies the theme current at creation; observeAppTheme skips this same value and
        // recreates only on later changes.
        setTheme(appThemeManager.theme)

        observeAppTheme()

        // Subscribes on the IO scheduler and applies on the UI scheduler, since window flags must
        // be changed on the main thread. setFlags with mask FLAG_SECURE and value 0 clears the
        // flag, so true allows screenshots and false sets FLAG_SECURE.
        securityPreferencesManager.observeScreenshotsEnabled()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeByDefault { enableScreenshots ->
                // Screenshots are blocked with FLAG_SECURE unless they are enabled.
                window.setFlags(if (enableScreenshots) 0 else WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE)
            }
            .addTo(disposable)

        // On recreation the decorators get the saved state; on a fresh launch they get the
        // launching intent's extras, which may be null.
        val stash = savedInstanceState ?: intent.extras
        decorators.forEach { it.onActivityRestoreInstanceState(stash) }

        // Tracks the screen only on first creation, not when the activity is recreated after a
        // rotation or a theme change.
        if (savedInstanceState == null) {
            analyticsTracker.trackOptionalScreenEvent(this, javaClass)
        }


        signOutViewModel.viewState.observe(this, ::renderSignOut)
        // Each emission opens the system date and time settings.
        signOutViewModel.autoTimeIntent.observe(this) {
            goToSystemDateAndTimeSettings()
        }

        // Built with this activity and observed right away, so a dialog already present is updated
        // as soon as state arrives.
        syncCredentialsViewModel = syncCredentialsViewModelFactory.create(this)
        syncCredentialsViewModel.viewState.observe(this, ::renderSyncCredentials)

        // One state drives three tagged dialogs. The progress message is set only while
        // showProgressBar is true, and otherwise null is passed for the progress tag.
        verifyUsernamePasswordViewModel.viewState.observe(this) { viewState ->
            val msgOrNothing = if (viewState.showProgressBar) {
                StringProvider.stringProviderForResource(R.string.removing_ellipses)
            } else null

            renderProgressDialog(
                this, msgOrNothing, TAG_REMOVING_INSTITUTION
            )

            // The delete and delete-failure dialogs use distinct tags, so their clicks come back
            // through onDialogClicked to the matching view-model method.
            renderConfirmationDialog(
                this, viewState.deleteInstitutionDialog, TAG_DELETE_INSTITUTION
            )

            renderConfirmationDialog(
                this, viewState.deleteInstitutionFailureDialog, TAG_DELETE_INSTITUTION_FAILURE
            )
        }
        // Null emissions are ignored; a detail opens the verify dialog under the shared security
        // tag.
        verifyUsernamePasswordViewModel.launchVerifyUsernamePasswordDialog.observe(this) { detail ->
            if (detail != null) launchVerifyUsernameAndPasswordDialog(detail)
        }
        verifyUsernamePasswordViewModel.showInstitutionSuccessMessage.observe(this) { stringProvider ->
            if (stringProvider != null) {
                // Needs coordinator() to be overridden, or this throws when the message arrives.
                renderSuccessSnackbar(coordinator(), stringProvider.provideString(this))
            }
        }

        accountLockedViewModel = accountLockedViewModelFactory.create(this)
        accountLockedViewModel.viewState.observe(this, ::renderAccountLockedState)
        accountLockedViewModel.callInstitution.observe(this, ::callInstitution)
        // A non-null reason triggers sign-out of the current user, with no explicit ID and no deep
        // link.
        accountLockedViewModel.signOut.observe(this) {
            if (it != null) deleteLocalUser(reason = it)
        }
    }

    /**
     * Open so subclasses can change or drop the recreate-on-theme-change behavior.
     */
    protected open fun observeAppTheme() {
        appThemeManager
            .observeTheme()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .skip(1) // skip the first theme, which is what we already got in onCreate
            .subscribeByDefault {
                // recreate to apply the new theme
                recreate()
            }
            .addTo(disposable)
    }

    @CallSuper
    override fun onDestroy() {
        // super runs first, then the flag is set, then the decorators are told, and finally the
        // subscriptions are disposed so no theme or screenshot callback arrives afterwards.
        super.onDestroy()
        hasDestroyed = true
        decorators.forEach { it.onActivityDestroy() }
        disposable.dispose()
    }

    /**
     * Empty here; the SSL-failure dialog's positive button calls this, so subclasses override it
     * to start an update.
     */
    override fun onUpdateApp() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The decorators see the result before the superclass forwards it to fragments.
        decorators.forEach { it.onActivityResult(requestCode, resultCode, data) }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun shouldHandleEvents(): Boolean {
        return true
    }

    /**
     * Sends app to background.
     */
    fun sendAppToBackground() {
        // Launching the HOME category shows the launcher and moves this task to the background.
        // The activity is not finished.
        val startMain = Intent()
        startMain.action = Intent.ACTION_MAIN
        startMain.addCategory(Intent.CATEGORY_HOME)

        startActivity(startMain)
    }

    /**
     * Keeps the progress dialog idempotent. If a message is present and no dialog has the tag, one
     * is shown. If a message is present and the dialog exists, nothing changes. If there is no
     * message, any existing dialog is dismissed.
     */
    private fun renderSignOut(viewState: SignOutViewState) {
        renderConfirmationDialog(
            this, viewState.dialog, TAG_SIGN_OUT_ERROR_DIALOG
        )
        val progressDialog =
            supportFragmentManager.findFragmentByTag(TAG_SIGN_OUT_PROGRESS_DIALOG) as? DialogFragment

        if (viewState.progressMessage != null) {
            if (progressDialog == null) {
                ProgressDialogFragment.newInstance(viewState.progressMessage!!.provideString(context))
                    .show(supportFragmentManager, TAG_SIGN_OUT_PROGRESS_DIALOG)
            }
        } else {
            progressDialog?.dismiss()
        }
    }

    /**
     * Same show/update/dismiss pattern as renderSignOut, except an existing dialog gets the new
     * state. A newly shown dialog receives its first state through onFragmentReady.
     */
    private fun renderSyncCredentials(viewState: SyncCredentialsViewState) {
        val dialog = supportFragmentManager.findFragmentByTag(TAG_SYNC_CREDENTIALS_DIALOG)
            as? SyncCredentialsDialogFragment

        if (viewState.showDialog) {
            if (dialog == null) {
                SyncCredentialsDialogFragment.newInstance()
                    .show(supportFragmentManager, TAG_SYNC_CREDENTIALS_DIALOG)
            } else {
                dialog.render(viewState)
            }
        } else {
            dialog?.dismiss()
        }
    }

    @JvmOverloads
    fun deleteLocalUser(
        localUserId: UUID? = null,
        reason: SignOutReason,
        deepLink: Either<SignInDeepLink, DeepLink>? = null
    ) {
        // With no ID, the view model's own default for the user ID applies instead of a null being
        // passed.
        if (localUserId != null) {
            signOutViewModel.deleteUser(localUserId, reason, deepLink)
        } else {
            signOutViewModel.deleteUser(reason = reason, deepLink = deepLink)
        }
    }

    /**
     * Only the dialog is rendered here; its clicks go back to the view model via onDialogClicked
     * under TAG_ACCOUNT_LOCKED_DIALOG.
     */
    private fun renderAccountLockedState(viewState: AccountLockedViewState) {
        renderConfirmationDialog(
            this, viewState.dialog, TAG_ACCOUNT_LOCKED_DIALOG
        )
    }

    override fun onFragmentReady(fragment: SyncCredentialsDialogFragment) {
        // Assumes viewState already holds a value. It does when the dialog was opened from
        // renderSyncCredentials, which runs on a state emission.
        fragment.render(syncCredentialsViewModel.viewState.value!!)
    }

    override fun onPasswordChanged(password: String) {
        syncCredentialsViewModel.onPasswordChanged(password)
    }

    override fun onSubmit() {
        syncCredentialsViewModel.onSubmit()
    }

    /**
     * Removes security dialog fragment if it exists already
     */
    protected fun clearSecurityDialogIfExists() {
        // The removal is committed asynchronously, so the fragment may still be found by tag until
        // the transaction executes.
        findFragment(TAG_SECURITY_DIALOG)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // Decorators run after the superclass has resumed the activity and its fragments.
        decorators.forEach { it.onActivityResume() }
    }

    /**
     * Only closes the security dialog here; the arguments are not used in this class.
     */
    override fun onQuestionsAnswered(taskId: String, challenges: List<ChallengeVo>) {
        clearSecurityDialogIfExists()
    }

    override fun onOptionSelected(taskId: String, selectedOption: LoginOption) {
        clearSecurityDialogIfExists()
    }

    override fun onPasswordVerified(
        taskId: String, username: String, password: String, institutionId: InstitutionId) {
        clearSecurityDialogIfExists()
    }

    override fun onRemoveInstitution(
        taskId: String,
        username: String,
        institutionId: InstitutionId,
        institutionName: String
    ) {
        // The view model then drives the delete confirmation, progress and result through the
        // viewState observed in onCreate.
        val detail = VerifyUsernamePasswordDetail(taskId, institutionId, institutionName, username)
        verifyUsernamePasswordViewModel.onDeleteInstitutionClicked(detail)

        clearSecurityDialogIfExists()
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Forwarded after the superclass so decorators see the user leaving, for example when Home
        // is pressed.
        decorators.forEach { it.onActivityUserLeave() }
    }

    override fun handleSubscriberLocked() {
        // Shows the variant without contact options, which has a single Close button.
        showPaymentsUnavailableDialog(false)
    }

    /**
     * Show a dialog indicating that payments are unavailable.
     *
     * @param institutionContactAvailable Whether the institution has provided contact information.
     */
    protected fun showPaymentsUnavailableDialog(institutionContactAvailable: Boolean) {
        // A separate tag for the contact variant lets onDialogPositiveClicked open institution
        // support only in that case.
        val tag = if (institutionContactAvailable) TAG_PAYMENTS_UNAVAILABLE_DIALOG_CONTACT
            else TAG_PAYMENTS_UNAVAILABLE_DIALOG

        // A dialog already showing under the same tag is left as is, so repeated events do not
        // stack dialogs.
        if (findFragment(tag) != null) {
            return
        }

        // With contact info: Contact us as positive and Close as negative. Without it: Close is
        // the only button.
        val positiveButtonText = if (institutionContactAvailable) R.string.contact_us else R.string.close
        val dialogBuilder = ConfirmationDialogFragment.Builder(getString(R.string.payments_unavailable_message), positiveButtonText)
            .withTitleResId(R.string.payments_unavailable)
            .withOwnedByActivity(true)
        if (institutionContactAvailable) {
            dialogBuilder.withNegativeResId(R.string.close)
        }
        dialogBuilder.build().show(supportFragmentManager, tag)
    }

    override fun handleSyncStatus(event: OverallSyncStatusEvent) {
        // Only a change of status does anything. For example, UPDATED then ERROR shows a retry
        // snackbar, a second ERROR shows nothing, and a later UPDATED shows the toast.
        if (event.syncStatus != currentSyncStatus) {
            when (event.syncStatus) {
                SyncStatus.UPDATED -> {
                    Toast.makeText(this, R.string.fully_updated, Toast.LENGTH_SHORT).show()
                }
                SyncStatus.ERROR -> {
                    // Uses the coordinator-backed snackbar, so the subclass must override
                    // coordinator(). Retry starts a new sync.
                    makeSnackbar(
                        textResId = R.string.sync_failed_message,
                        backgroundColor = R.attr.error_background_color,
                        textColor = R.attr.error_text_color)
                        .setAction(R.string.retry) { syncUtil.sync() }
                        .show()
                }
                else -> {
                    // ignore
                }
            }
            // Recorded for every change, including statuses that show nothing, so the next UPDATED
            // or ERROR is still seen as new.
            currentSyncStatus = event.syncStatus
        }
    }

    override fun showPasswordChangedSuccess() {
        // Needs the coordinator override, like the other default-view snackbars.
        makeSnackbar(
            textResId = R.string.password_set,
            backgroundColor = R.attr.body_text_completed_color,
            textColor = R.attr.primary_content_background_color)
            .show()
    }

    override fun handleTaskEnded() {
        clearSecurityDialogIfExists()
    }

    override fun handleUnauthorized(event: UnauthorizedEvent) {
        // Takes the same path as a two-factor unauthorized callback; the event's contents are not
        // used.
        onTwoFactorUnauthorizedUser()
    }

    override fun onTwoFactorUnauthorizedUser() {
        val user = currentUserProvider.get()
        // Picks the dialog. With automatic time on, only reauthentication is asked for; with it
        // off, the dialog also asks for the time setting to be turned on.
        if (contextUtil.isAutoTimeEnabled(context)) {
            handleUnauthorized(user)
        } else {
            handleUnauthorizedAndAutoTimeUpdateNeeded(user)
        }
    }

    fun handleUnauthorized(currentUser : UserManager.UserEntry) {
        // When a username is present it is masked through UserEntryUtil before being put into the
        // message; otherwise a generic message is used.
        val message = when(val username = currentUser.username()) {
            is Some -> reauthenticationNeededMessage(UserEntryUtil.maskUsername(username.value))
            None -> getString(R.string.reauthentication_needed_message)
        }

        // The positive Sign in button maps to deleteLocalUser with Unauthorized(true) in
        // onDialogPositiveClicked.
        ConfirmationDialogFragment.Builder(message, R.string.sign_in)
            .withTitleResId(R.string.authentication_issue)
            .withOwnedByActivity(true)
            .build()
            .show(supportFragmentManager, TAG_UNAUTHORIZED_DIALOG)
    }

    private fun handleUnauthorizedAndAutoTimeUpdateNeeded(currentUser : UserManager.UserEntry) {
        // The username, when present, goes into the message as returned by username(). The user's
        // username() is called twice.
        val message = if (currentUser.username() is Some)
            reauthenticationAndAutoTimeUpdateNeededMessage((currentUser.username() as Some).value)
        else
            getString(R.string.reauthentication_and_auto_time_update_needed_message)

        // The positive OK button maps to deleteLocalUser with Unauthorized(false) in
        // onDialogPositiveClicked.
        ConfirmationDialogFragment.Builder(message, R.string.ok)
            .withTitleResId(R.string.authentication_issue)
            .withOwnedByActivity(true)
            .build()
            .show(supportFragmentManager, TAG_UNAUTHORIZED_AND_AUTO_TIME_UPDATE_NEEDED_DIALOG)
    }

    override fun provideContactInstitutionDialogLoaderId(): Int {
        // Loader IDs are keyed by class, so each of these three callers gets an ID tied to its
        // class through the shared provider.
        return loaderIdProvider.getLoaderId(ContactInstitutionDialogFragment::class.java)
    }

    override fun provideDepositsRecentActivityLoaderId(): Int {
        return loaderIdProvider.getLoaderId(DepositListLoader::class.java)
    }

    override fun provideDepositSignupAccountSelectionLoaderId(): Int {
        return loaderIdProvider.getLoaderId(DepositSignUpAccountsLoader::class.java)
    }

    override fun handlePasswordExpired() {
        // Skips showing a second expired-password dialog while one is already present.
        if (findFragment(TAG_EXPIRED_PASSWORD) != null) {
            return
        }
        ExpiredPasswordDialogFragment.newInstance().show(supportFragmentManager, TAG_EXPIRED_PASSWORD)
    }

    override fun handleLoginOptions(event: LoginOptionsReceivedEvent) {
        // The options, questions and verify dialogs all use TAG_SECURITY_DIALOG, so
        // clearSecurityDialogIfExists can remove whichever one is showing.
        SecurityOptionsDialogFragment.newInstance(
            event.taskId,
            event.institutionName,
            event.loginOptions).show(supportFragmentManager, TAG_SECURITY_DIALOG)
    }

    override fun handleLoginQuestions(event: LoginQuestionsReceivedEvent) {
        SecurityQuestionsDialogFragment.newInstance(
            event.taskId,
            event.questionType,
            event.lastAnsweredIncorrectly,
            event.institutionName,
            event.questions).show(supportFragmentManager, TAG_SECURITY_DIALOG)
    }

    private fun launchVerifyUsernameAndPasswordDialog(event: VerifyUsernamePasswordDetail) {
        VerifyUsernamePasswordDialogFragment.newInstance(
            event.taskId,
            event.institutionId,
            event.institutionName,
            event.username).show(supportFragmentManager, TAG_SECURITY_DIALOG)
    }

    override fun handleVerifyUsernameAndPassword(event: NeedUsernamePasswordVerificationEvent) {
        // Maps the event's fields one to one onto a detail and opens the same dialog the view
        // model can launch.
        launchVerifyUsernameAndPasswordDialog(VerifyUsernamePasswordDetail(
            taskId = event.taskId,
            institutionId = event.institutionId,
            institutionName = event.institutionName,
            username = event.username))
    }

    override fun handleLoginInteractiveFailed(event: LoginInteractiveFailedEvent) {
        // With a null or empty institution name the title is plain "error"; otherwise the
        // institution name is inserted into the title.
        val title =
            if (event.institutionName.isNullOrEmpty()) {
                getString(R.string.error)
            } else {
                getString(R.string.error_with_institution, event.institutionName)
            }

        ConfirmationDialogFragment.Builder(event.message, R.string.ok)
            .withTitle(title)
            .withOwnedByActivity(true)
            .build().show(supportFragmentManager, TAG_FETCH_FAILED_DIALOG)
    }

    override fun handleSSLFailedEvent() {
        // Skips a duplicate while one is showing. This dialog is cancelable, and its Check for
        // update button calls onUpdateApp.
        if (findFragment(TAG_SSLFAILED_DIALOG) != null) {
            return
        }
        ConfirmationDialogFragment.Builder(getString(R.string.ssl_cert_fail_message), R.string.check_for_update)
            .withOwnedByActivity(true)
            .setCancelable(true)
            .build()
            .show(supportFragmentManager, TAG_SSLFAILED_DIALOG)
    }

    override fun handleSyncCredentials(event: CredentialsOutOfSyncEvent) {
        // The view model's state then makes renderSyncCredentials show or update the credentials
        // dialog.
        syncCredentialsViewModel.credentialsNeedSyncing()
    }

    override fun handleAccountLocked(event: AccountLockedEvent) {
        // The locked and dormant cases both go through the account-locked view model, which
        // renders the dialog and may emit call or sign-out requests.
        accountLockedViewModel.onAccountLocked()
    }

    override fun handleAccountDormant(event: AccountDormantEvent) {
        accountLockedViewModel.onAccountDormant()
    }

    private fun reauthenticationNeededMessage(username: String): String {
        return getString(R.string.populated_reauthentication_needed_message, username)
    }

    private fun reauthenticationAndAutoTimeUpdateNeededMessage(username: String): String {
        return getString(R.string.populated_reauthentication_and_auto_time_update_needed_message, username)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Decorators, including the permissions decorator, see results after the superclass has
        // dispatched them.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        decorators.forEach { it.onRequestPermissionResult(requestCode, permissions, grantResults) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The saved values are read back in onCreate: the sync status by key, the loader IDs
        // through LoaderIdProvider, and decorator state via onActivityRestoreInstanceState.
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_SYNC_STATUS, currentSyncStatus)
        loaderIdProvider.onSaveInstanceState(outState)
        decorators.forEach { it.onActivitySaveInstanceState(outState) }
    }

    override fun onPause() {
        super.onPause()
        decorators.forEach { it.onActivityPause() }
    }

    /**
     * Returns the activity itself as the Context for the loader and callback interfaces.
     */
    override fun getContext() = this

    override fun getLoaderId(clazz: Class<*>): Int {
        return loaderIdProvider.getLoaderId(clazz)
    }

    /**
     * Convenience to show the action bar
     */
    protected fun showActionBar() {
        supportActionBar?.show()
    }

    /**
     * Convenience to hide the action bar
     */
    protected fun hideActionBar() {
        supportActionBar?.hide()
    }

    fun hasDestroyed(): Boolean {
        return hasDestroyed
    }

    private fun findFragment(tag: String): Fragment? {
        return supportFragmentManager.findFragmentByTag(tag)
    }

    /**
     * Creates a snackbar with the "background_color" & "text_color" for the current app theme based
     * upon [backgroundColor] & [textColor] color attributes
     *
     * @return instance of [ThemableSnackbar]
     */
    fun makeSnackbar(@StringRes textResId: Int, @AttrRes backgroundColor: Int, @AttrRes textColor: Int)
        = makeSnackbar(textResId, backgroundColor, textColor,
            Snackbar.LENGTH_LONG, coordinator())

    /**
     * The coordinator is resolved here on each call, so this overload needs the coordinator
     * override.
     */
    fun makeSnackbar(@StringRes textResId: Int, @AttrRes backgroundColor: Int, @AttrRes textColor: Int, snackbarDuration: Int)
        = makeSnackbar(textResId, backgroundColor, textColor,
        snackbarDuration, coordinator())

    /**
     * Resolves both color attributes against the current theme. The view argument defaults to
     * coordinator() only when omitted, so passing a view avoids the coordinator override.
     */
    fun makeSnackbar(@StringRes textResId: Int, @AttrRes backgroundColor: Int, @AttrRes textColor: Int,
                     @BaseTransientBottomBar.Duration snackbarDuration: Int = Snackbar.LENGTH_LONG,
                     view: View = coordinator()): ThemableSnackbar = ThemableSnackbar.make(
            view,
            textResId,
            snackbarDuration)
            .setBackgroundColor(context.getColorIntFromAttr(backgroundColor))
            .setTextColor(context.getColorIntFromAttr(textColor))

    /**
     * Creates a snackbar with the "background_color" & "text_color" for the current app theme based
     * upon [backgroundColor] & [textColor] color attributes
     *
     * @return instance of [ThemableSnackbar]
     */
    fun makeSnackbar(text: CharSequence, @AttrRes backgroundColor: Int, @AttrRes textColor: Int)
        = makeSnackbar(text, backgroundColor, textColor,
        Snackbar.LENGTH_LONG, coordinator())

    /**
     * Same as the resource overloads, but for text given directly.
     */
    fun makeSnackbar(text: CharSequence, @AttrRes backgroundColor: Int, @AttrRes textColor: Int, snackbarDuration: Int)
        = makeSnackbar(text, backgroundColor, textColor,
        snackbarDuration, coordinator())

    /**
     * Theme attributes are turned into color ints at creation time, so a later theme change does
     * not recolor an existing snackbar.
     */
    fun makeSnackbar(text: CharSequence, @AttrRes backgroundColor: Int, @AttrRes textColor: Int,
                     @BaseTransientBottomBar.Duration snackbarDuration: Int = Snackbar.LENGTH_LONG,
                     view: View = coordinator()): ThemableSnackbar = ThemableSnackbar
            .make(view, text, snackbarDuration)
            .setBackgroundColor(context.getColorIntFromAttr(backgroundColor))
            .setTextColor(context.getColorIntFromAttr(textColor))

    /**
     * Creates a snackbar for Quantity strings with the "background_color" & "text_color" for the
     * current app theme based upon [backgroundColor] & [textColor] color attributes
     *
     * @return instance of [ThemableSnackbar]
     */
    fun makeSnackbar(@PluralsRes pluralResId: Int,
                     quantity: Int,
                     @AttrRes backgroundColor: Int,
                     @AttrRes textColor: Int,
                     @BaseTransientBottomBar.Duration snackbarDuration: Int = Snackbar.LENGTH_LONG,
                     view: View = coordinator()): ThemableSnackbar =
        ThemableSnackbar.make(view, resources.getQuantityText(pluralResId, quantity),
            snackbarDuration)
            .setBackgroundColor(context.getColorIntFromAttr(backgroundColor))
            .setTextColor(context.getColorIntFromAttr(textColor))

    override fun startActivityFromFragment(fragment: Fragment, intent: Intent, requestCode: Int, options: Bundle?) {
        super.startActivityFromFragment(fragment, intent, requestCode, options)
        // Decorators are told after the superclass has started the activity on the fragment's
        // behalf.
        decorators.forEach { it.onActivityStartingFragment() }
    }

    override fun onDialogCancelled(tag: String?) {
        // Any cancelled dialog reaches the sign-out view model, whatever its tag.
        signOutViewModel.onDialogCancelled()
    }

    override fun onDialogPositiveClicked(tag: String) {
        // Tags not listed, such as the fetch-failed or expired-password dialogs, do nothing here
        // on a positive click.
        when(tag) {
            TAG_UNAUTHORIZED_AND_AUTO_TIME_UPDATE_NEEDED_DIALOG ->
                deleteLocalUser(reason = SignOutReason.Unauthorized(false))
            TAG_SSLFAILED_DIALOG ->
                onUpdateApp()
            // Works only in subclasses that implement InstitutionNavigation; otherwise the cast
            // throws ClassCastException.
            TAG_PAYMENTS_UNAVAILABLE_DIALOG_CONTACT ->
                (this as InstitutionNavigation).showInstitutionSupport()
            TAG_UNAUTHORIZED_DIALOG ->
                deleteLocalUser(reason = SignOutReason.Unauthorized(true))
        }
    }

    override fun onDialogNegativeClicked(tag: String) {
    }

    override fun onStart() {
        super.onStart()
        decorators.forEach { it.onActivityStart() }
    }

    override fun onRestart() {
        super.onRestart()
        decorators.forEach { it.onActivityRestart() }
    }

    override fun onStop() {
        super.onStop()
        decorators.forEach { it.onActivityStop() }
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        // Routes button clicks to the view model that owns the dialog; a null or unlisted tag is
        // ignored.
        when (tag) {
            TAG_SIGN_OUT_ERROR_DIALOG -> signOutViewModel.onDialogClicked(type)
            TAG_ACCOUNT_LOCKED_DIALOG -> accountLockedViewModel.onDialogClicked(type)
            TAG_DELETE_INSTITUTION -> verifyUsernamePasswordViewModel.onDeleteInstitutionDialogClicked(type)
            TAG_DELETE_INSTITUTION_FAILURE -> verifyUsernamePasswordViewModel.onDeleteFailureDialogClicked()
        }
    }

    private fun callInstitution(institutionPhoneNumber: String?) {
        // A null number, meaning no number is known, places no call.
        institutionPhoneNumber?.let {
            callPhoneNumber(it)
        }
    }

    companion object {

        /**
         * Shared by the options, questions and verify dialogs, so at most one of them can be
         * cleared by tag at a time.
         */
        private const val TAG_SECURITY_DIALOG = "securityDialog"
        private const val TAG_SIGN_OUT_ERROR_DIALOG = "signOutErrorDialog"
        private const val TAG_SIGN_OUT_PROGRESS_DIALOG = "signOutProgressDialog"
        private const val TAG_FETCH_FAILED_DIALOG = "fetchFailedDialog"
        private const val TAG_SSLFAILED_DIALOG = "sslfailedDialog"
        /**
         * Unauthorized and unauthorized-with-auto-time use separate tags so the positive click
         * picks the matching sign-out reason.
         */
        private const val TAG_UNAUTHORIZED_DIALOG = "unauthorizeDialog"
        private const val TAG_UNAUTHORIZED_AND_AUTO_TIME_UPDATE_NEEDED_DIALOG =
            "unauthorizedAndAutoTimeUpdateNeededDialog"
        private const val TAG_SYNC_CREDENTIALS_DIALOG = "syncCredentialsDialog"
        private const val TAG_ACCOUNT_LOCKED_DIALOG = "accountLockedDialog"
        private const val TAG_EXPIRED_PASSWORD = "expiredPassword"
        /**
         * These three tags belong to the verify-username-password view model's dialogs.
         */
        private const val TAG_DELETE_INSTITUTION = "TAG_DELETE_INSTITUTION"
        private const val TAG_DELETE_INSTITUTION_FAILURE = "TAG_DELETE_INSTITUTION_FAILURE"
        private const val TAG_REMOVING_INSTITUTION = "TAG_REMOVING_INSTITUTION"
        private const val TAG_PAYMENTS_UNAVAILABLE_DIALOG = "paymentsUnavailableDialog"
        private const val TAG_PAYMENTS_UNAVAILABLE_DIALOG_CONTACT = "paymentsUnavailableDialogContact"

        /**
         * Bundle key for the serialized current sync status, written on save and read back in
         * onCreate.
         */
        private const val KEY_SYNC_STATUS = "syncStatus"
    }
}

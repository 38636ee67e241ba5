/*
 * Sets up the app process: Dagger injection, static references in the companion, API variables,
 * logging, WebView and the active user's session, then exposes per-user services. Per-user work is
 * handed to UserSessionManager, and most methods resolve the active user's local id through the
 * companion, which reads the injected UserManager, before fetching that user's session component.
 * Passcode state lives in that component's passcodeManager. It is set to required at startup,
 * whenever the process stops, and before every relaunch. Sync and conversations then start either
 * after the passcode is accepted or, when no check is pending, on main activity creation.
 */
package com.welnemex.grip

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import arrow.core.Either
import com.akaita.java.rxjava2debug.RxJava2Debug
import com.welnemex.android.common.ui.TestRun
import com.welnemex.android.common.ui.darkmode.DarkModeSwitcher
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.deeplink.SignInDeepLink
import com.welnemex.android.device.model.DeviceId
import com.welnemex.android.device.model.DeviceInfo
import com.welnemex.android.device.model.PushRegistrationId
import com.welnemex.android.device.persistence.DeviceProvider
import com.welnemex.android.device.persistence.PushNotificationInfoProvider
import com.welnemex.android.device.usecase.DeleteCurrentUserDeviceResult
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.orElseThrow
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.activity.SignInActivity
import com.welnemex.grip.di.AppComponent
import com.welnemex.grip.di.DaggerAppComponent
import com.welnemex.grip.di.UserSessionComponent
import com.welnemex.grip.logging.CrashReporter
import com.welnemex.grip.logging.LogDataProvider
import com.welnemex.grip.logging.LogFileUtil
import com.welnemex.grip.versioninfo.appVersion
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import net.danlew.android.joda.JodaTimeAndroid
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware

open class GripApplication : GripLibApplication(),
    PushNotificationInfoProvider,
    DeviceProvider,
    KodeinAware {
    /**
     * Assigned in setUpDi during onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appComponent: AppComponent

    /**
     * Filled by appComponent.inject in setUpDi, and copied into the companion by
     * initializeWelnemexMobile right after.
     */
    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var userSessionManager : UserSessionManager

    /**
     * Lazy so it is built only on first use, which falls after injection; initializeApplication
     * first touches it through logFileUtil.
     */
    val logDataProvider by lazy {
        LogDataProvider(
            this,
            userManager,
            InstitutionId("00000000-0000-0000-0000-000000000000"))
    }

    val logFileUtil by lazy {
        LogFileUtil(
            context = this,
            logDataProvider = logDataProvider
        )
    }

    /**
     * The when lists two Environment values with no else branch, so the result cannot be null when
     * the property is absent.
     */
    val url by lazy {
        // The system property "grip.server.url" (e.g. the stand-in server's URL) overrides the host.
        System.getProperty("grip.server.url") ?: when (environment) {
            Environment.UAT -> "https://uat-api.example/"
            Environment.PRODUCTION -> "https://api.example/"
        }
    }

    /**
     * Resolves the active user's session container each time it is read and throws
     * IllegalStateException when there is no active user.
     */
    override val kodein: Kodein
        get() = userSessionManager.requireUserSession(activeLocalUserId).kodein

    /**
     * Order matters: the test-run flag is set before super.onCreate, and setUpDi must run before
     * initializeWelnemexMobile because that reads the injected managers.
     */
    override fun onCreate() {
        TestRun.setApplicationTestRun(isApplicationTestRun)
        super.onCreate()
        setUpDi()
        initializeWelnemexMobile(this)
        JodaTimeAndroid.init(this)
        ApiServiceVariables.initialize(this)
        initializeApplication()
    }

    protected open fun setUpDi() {
        appComponent =
            DaggerAppComponent
                .builder()
                .application(this)
                .build()
        appComponent.inject(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logs.logMessage("onConfigurationChanged")
    }

    /**
     * Reads the given user's stored setting and applies it through DarkModeSwitcher.
     */
    private fun initDarkMode(localUserId: UUID) {
        DarkModeSwitcher.refreshDarkMode(
            requireUserComponent(localUserId).darkModeSettingManager
                .isDarkModeEnabled()
        )
    }

    /**
     * Starts the same two services that onMainActivityCreate starts when no passcode check is
     * pending.
     */
    fun onPasscodeEnteredSuccessfully() {
        userSessionManager.startSyncLayer(activeLocalUserId)
        userSessionManager.startConversations(activeLocalUserId)
    }

    /**
     * When a check is pending, nothing starts here, and the services wait for
     * onPasscodeEnteredSuccessfully.
     */
    fun onMainActivityCreate() {
        if (!requireUserComponent().passcodeManager.shouldCheckForPasscode()) {
            userSessionManager.startSyncLayer(activeLocalUserId)
            userSessionManager.startConversations(activeLocalUserId)
        }
    }

    open fun testModules(): List<Any> = emptyList()

    override fun userManager() = userManager

    private fun userSessionManager() = userSessionManager

    /**
     * Both providers return this because the class implements both interfaces itself.
     */
    override val deviceProvider: DeviceProvider get() = this

    override val pushNotificationInfoProvider: PushNotificationInfoProvider get() = this

    /**
     * Reads the active user's push manager, so it throws when no user is active.
     */
    override fun pushRegistrationId(): PushRegistrationId? =
        requireUserComponent().oneSignalPushNotificationManager.pushRegistrationId

    override fun deviceId(): DeviceId =
        DeviceId(Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID))

    /**
     * If the package lookup fails, appVersion becomes "Unknown" rather than propagating the
     * exception; all browser fields are null.
     */
    override fun deviceInfo(): DeviceInfo {
        val versionCode = Build.MODEL
        val versionName = Build.BRAND
        val systemName = "Android"
        val systemVersion = Build.VERSION.RELEASE
        var appVersion: String

        try {
            appVersion = packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            appVersion = "Unknown"
        }
        return DeviceInfo(
            versionCode,
            versionName,
            systemName,
            systemVersion,
            appVersion,
            browser = null,
            browserVersion = null,
            browserEngine = null,
            browserEngineVersion = null
        )
    }

    override val environment: Environment get() = CurrentEnvironment.ENVIRONMENT

    /**
     * Both conditions are needed: a debug build disables pinning even when the resource flag is
     * true.
     */
    fun isCertificatePinningEnabled() =
        isDebug.not() && resources.getBoolean(R.bool.cert_pinning_enabled)

    /**
     * Read by onCreate before super.onCreate, so an overriding subclass's value is in place from
     * the start of startup.
     */
    open override val isApplicationTestRun: Boolean = false

    fun addUser() = userSessionManager.addUser()

    fun switchUser(localUserId: UUID) = userSessionManager.switchUser(localUserId)

    fun switchUser() = userSessionManager.showUserSelection()

    fun promptPasscode() = userSessionManager.promptPasscode()

    fun switchUserForDeepLink(
        localUserId: UUID,
        deepLink: DeepLink
    ) = userSessionManager.switchUserForDeepLink(localUserId, deepLink)

    fun requestUserDeletion(localUserId: UUID): Single<DeleteCurrentUserDeviceResult> =
        userSessionManager.requestUserDeletion(localUserId)

    fun removeUser(
        localUserId: UUID,
        signOutReason: SignOutReason,
        deepLink: Either<SignInDeepLink, DeepLink>? = null
    ) =
        userSessionManager.removeUser(localUserId, signOutReason, deepLink)

    /**
     * First forces a passcode check for the active user, then sets per-type flags, builds the
     * target intent and starts it in a fresh task; for example, UserSelectionList sets
     * setShowUserSelectionList(true) and opens MainActivity.
     */
    fun relaunchApplication(relaunchNavigation: RelaunchNavigation) {
        val passcodeManager = requireUserComponent().passcodeManager

        passcodeManager.setShouldCheckForPasscode(true)

        // This when is a statement, so the else is needed; the intent when below is an expression
        // and must cover every RelaunchNavigation case.
        when (relaunchNavigation) {
            is RelaunchNavigation.UserSelectionList -> {
                passcodeManager.setShowUserSelectionList(true)
            }
            is RelaunchNavigation.PromptPasscode -> {
                passcodeManager.suppressInitialAutoPromptBiometric()
            }
            else -> Unit
        }

        val relaunchIntent = when (relaunchNavigation) {
            RelaunchNavigation.Passcode ->
                MainActivity.createIntent(this)
            is RelaunchNavigation.DeepLink ->
                MainActivity.createIntentForDeepLink(this, relaunchNavigation.deepLink)
            RelaunchNavigation.UserSelectionList ->
                MainActivity.createIntent(this)
            RelaunchNavigation.PromptPasscode ->
                MainActivity.createIntent(this)
            RelaunchNavigation.AddUser ->
                SignInActivity.generateStartIntent(this)
            RelaunchNavigation.FirstTimeSignIn ->
                SignInActivity.generateStartIntent(this)
            RelaunchNavigation.AccountRecovery ->
                SignInActivity.generateAccountRecoveryIntent(this)
            is RelaunchNavigation.AccountRecoveryMagicLink ->
                SignInActivity.generateAccountRecoveryMagicLinkIntent(
                    this,
                    relaunchNavigation.magicLinkId
                )
        }
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // Dark mode is refreshed for whoever is active now, which can differ from the user the
        // passcodeManager above belonged to.
        initDarkMode(userSessionManager.getActiveLocalUserId())
        startActivity(relaunchIntent)
    }

    open fun initializeApplication() {
        // setLoggers replaces any existing loggers with the file logger, and addLogger then
        // appends a second one.
        Logs.setLoggers(LogFileLogger(logFileUtil))

        // Debug builds log to logcat; other builds send logs to the crash reporter instead.
        Logs.addLogger(if (isDebug) {
            LogcatLogger
        } else {
            CrashReportingLogger(
                CrashReporter(
                    context = this,
                    userManager = userManager,
                    institutionId = InstitutionId("00000000-0000-0000-0000-000000000000"),
                    institutionName = "Example Savings",
                    appVersion = appVersion()
                )
            )
        })

        initializeConnectivityLogging()
        initializeRxLogging()

        // The session must be initialized here before any requireUserComponent call below, which
        // resolves the same active user.
        val localUserId: UUID = userSessionManager.getActiveLocalUserId()
        userSessionManager.initializeUserSession(localUserId)

        Logs.logMessage("GripApplication initializing")

        // A cold start always requires the passcode before sync and conversations start.
        requireUserComponent().passcodeManager.setShouldCheckForPasscode(true)

        // require the passcode again whenever the application is put into the background
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onStop(owner: LifecycleOwner) {
                    requireUserComponent().passcodeManager.setShouldCheckForPasscode(true)
                }
            })

        // Cleanup runs only after the active session exists.
        userSessionManager.deleteNonSignedInUsers()
        userSessionManager.deleteDuplicateSignedInUsers()
        initDarkMode(localUserId)
        initWebView()
        RxJava2Debug.enableRxJava2AssemblyTracking()
    }

    /**
     * Maps each connectivity event to a Boolean and keeps only changes, so only transitions are
     * logged, observed on the computation scheduler.
     */
    private fun initializeConnectivityLogging() {
        // Monitor network connectivity status
        val connectivityObservable: Observable<Boolean> =
            ReactiveNetwork
                .observeNetworkConnectivity(applicationContext)
                .map { connectivity -> connectivity.available() }
                .distinctUntilChanged()
                .observeOn(Schedulers.computation())

        connectivityObservable.subscribeByDefault { connected ->
            Logs.logMessage("Connectivity status: " + if (connected) "Connected" else "Not Connected")
        }
    }

    private fun initializeRxLogging() {
        // Unwraps UndeliverableException so that its cause is classified. Interrupted and IO
        // errors are dropped. Any other error is logged and then passed with the original wrapper
        // to the current thread's uncaught handler, which by default ends the process.
        RxJavaPlugins.setErrorHandler { throwable ->
            val error: Throwable =
                if (throwable is UndeliverableException) throwable.cause ?: throwable else throwable
            when (error) {
                is InterruptedException -> {
                    // ignored
                }
                is IOException -> {
                    // ignored
                }
                else -> {
                    Logs.logException(error)
                    val currentThread = Thread.currentThread()
                    currentThread.uncaughtExceptionHandler?.uncaughtException(
                        currentThread,
                        throwable
                    )
                }
            }
        }
    }

    /**
     * From API 28 a WebView data directory cannot be shared between processes, so any process
     * whose name differs from the package gets its own suffix.
     */
    private fun initWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName().takeIf { it != packageName }
                ?.let { WebView.setDataDirectorySuffix(it) }
        }
        WebView.setWebContentsDebuggingEnabled(isDebug)
    }

    override fun isUserSessionActive(localUserId: UUID): Boolean =
        userSessionManager.isUserSessionActive(localUserId)

    override fun requireUserComponent(localUserId: UUID) : UserSessionComponent =
        userSessionManager.requireComponent(localUserId)

    fun requireUserComponent() : UserSessionComponent =
        userSessionManager.requireComponent(activeLocalUserId)

    override val applicationName: String get() = "Example Savings"

    override val isDebug: Boolean get() = false

    /**
     * Static copies let code without an application reference reach the user managers.
     */
    companion object {
        lateinit var gripUserManager: UserManager
        lateinit var gripUserSessionManager: UserSessionManager

        /**
         * Throws IllegalStateException when UserManager reports no active user; every caller that
         * resolves the active user inherits this.
         */
        private val activeLocalUserId: UUID get() = gripUserManager.getActiveUser().orNull()?.localId() ?: throw IllegalStateException("No active user")

        private fun initializeWelnemexMobile(application: GripApplication) {
            // Only the first call assigns both fields; later calls return early.
            if (::gripUserManager.isInitialized) {
                return
            }

            gripUserManager = application.userManager()
            gripUserSessionManager = application.userSessionManager()
        }

        /**
         * Static for Java callers; before initializeWelnemexMobile runs this throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic
        fun getInjectableComponent(): UserSessionComponent =
            gripUserSessionManager.requireComponent(activeLocalUserId)
    }
}

/*
 * Runs a PIN entry screen. Digit, backspace, forgot, fingerprint and user-header taps go to a
 * PasscodeViewModel, and render redraws each PasscodeViewState it emits as dots, header text,
 * error banner, user list and dialogs. A second view model handles sign-out. It is fed by the main
 * model's signUserOut event and shows its own dialogs, which are told apart by tag. A biometric
 * prompt built in onCreate reports a success back as a FINGERPRINT authentication. When
 * onAuthenticated fires, the application is notified, RESULT_OK is set and the activity finishes.
 */
package com.welnemex.grip.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.graphics.ColorUtils
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import com.welnemex.android.auth.databinding.ActivityPasscodeBinding
import com.welnemex.android.auth.presentation.PasscodeViewModel
import com.welnemex.android.auth.presentation.PasscodeViewModelFactory
import com.welnemex.android.auth.presentation.PasscodeViewState
import com.welnemex.android.auth.presentation.UserSelectionController
import com.welnemex.android.common.ui.AnalyticsTracker
import com.welnemex.android.common.ui.BiometricUtil
import com.welnemex.android.common.ui.HandlerUtil
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.goToSystemDateAndTimeSettings
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory
import com.welnemex.android.common.ui.lifecycle.LifecycleLogger
import com.welnemex.android.common.ui.theme.AppThemeManager
import com.welnemex.android.common.ui.theme.setTheme
import com.welnemex.android.common.ui.widget.DividerDecorator
import com.welnemex.android.persistence.InAppBiometricAuthManager
import com.welnemex.android.settings.persistence.SecurityPreferencesManager
import com.welnemex.android.user.UserEntryUtil
import com.welnemex.android.user.network.UserActivityMethod
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import com.welnemex.grip.lifecycle.WelnemexFragmentLifecycleCallbacks
import com.welnemex.grip.signout.SignOutViewModel
import com.welnemex.grip.signout.SignOutViewState
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

/**
 * An activity for passcode screens. These are the pages that show the user pressing numbers to
 * build a PIN.
 *
 * Have values passed via [newIntent]
 */
class PasscodeActivity : AppCompatActivity(), ViewStateConfirmationDialogFragment.Callbacks {
    /**
     * These tags name the dialogs drawn by renderConfirmationDialog and renderProgressDialog, and
     * they also route dialog callbacks: the two sign-out tags go to signOutViewModel, and any
     * other tag, null included, goes to viewModel.
     */
    companion object {
        private const val PASSCODE_ARGS = "PasscodeArgs"
        private const val TAG_CONFIRMATION_DIALOG = "confirmationDialog"
        private const val TAG_PROGRESS_DIALOG = "progressDialog"
        private const val TAG_SIGN_OUT_ERROR_DIALOG = "Sign Out Error Dialog"
        private const val TAG_SIGN_OUT_PROGRESS_DIALOG = "Sign Out Progress Dialog"

        /**
         * Stores Arguments as a Parcelable extra under PASSCODE_ARGS, where the lazy arguments
         * property reads it back; an intent built any other way makes that property throw.
         */
        fun newIntent(
            context: Context,
            arguments: Arguments,
        ): Intent =
            Intent(context, PasscodeActivity::class.java).apply {
                putExtra(PASSCODE_ARGS, arguments)
            }
    }

    /**
     * Both flags are passed unchanged to factory.create the first time viewModel is resolved.
     */
    @Parcelize
    data class Arguments(
        val shouldShowUserSelectionList: Boolean,
        val shouldAutoPromptNonPinAuth: Boolean,
    ) : Parcelable

    /**
     * This is lazy because intent is only readable once the activity is attached, so it is
     * resolved in onCreate at the earliest. A missing extra throws IllegalStateException.
     */
    private val arguments by lazy {
        intent.getParcelableExtra<Arguments?>(PASSCODE_ARGS)
            ?: error("Passcode Activity launched without arguments")
    }

    private val views: ActivityPasscodeBinding by viewBindings(ActivityPasscodeBinding::bind)
    /**
     * Created in onCreate. Its adapter backs userSelectionList, and render replaces its users on
     * every state.
     */
    lateinit var userSelectionController: UserSelectionController

    /**
     * Assigned in onCreate before any observer that uses it is registered.
     */
    private lateinit var biometricPrompt: BiometricPrompt

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var factory: PasscodeViewModelFactory
    /**
     * The producer lambda runs on first access, which happens after inject() in onCreate, so
     * factory is already set. After a configuration change the stored model is reused, and the
     * arguments are not read again.
     */
    private val viewModel: PasscodeViewModel by viewModels {
        factory.create(
            arguments.shouldShowUserSelectionList,
            arguments.shouldAutoPromptNonPinAuth,
        )
    }

    private val signOutViewModel: SignOutViewModel by viewModels {
        signOutViewModelFactory.create()
    }

    @Inject
    lateinit var signOutViewModelFactory: SignOutViewModel.Factory

    @Inject
    lateinit var appThemeManager: AppThemeManager

    @Inject
    lateinit var biometricUtil: BiometricUtil

    @Inject
    lateinit var inAppBiometricAuthManager: InAppBiometricAuthManager

    @Inject
    lateinit var securityPreferencesManager: SecurityPreferencesManager

    @Inject
    lateinit var fragmentFactory: dagger.Lazy<WelnemexMobileFragmentFactory>

    /**
     * Injection must come first, because the fragment factory and lifecycle callbacks have to be
     * in place before super.onCreate, which may restore saved fragments through them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as GripApplication).requireUserComponent().inject(this)

        supportFragmentManager.fragmentFactory = fragmentFactory.get()
        supportFragmentManager.registerFragmentLifecycleCallbacks(WelnemexFragmentLifecycleCallbacks(analyticsTracker), true)

        LifecycleLogger.logLifecycle(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_passcode)

        // Only a fatal error and a success have any effect. Failed, errored, cancelled or
        // unenrolled attempts leave the PIN pad as it is.
        val biometricCallback =
            object : BiometricUtil.BiometricCallback {
                override fun onBiometricFatalError(errorString: String) {
                    Toast
                        .makeText(
                            this@PasscodeActivity,
                            errorString,
                            Toast.LENGTH_SHORT,
                        ).show()
                    viewModel.onFatalBiometricError()
                }

                override fun onBiometricAuthenticationSucceeded() {
                    // The fingerprint is reported as the authentication method. The activity
                    // itself only finishes when viewModel later emits onAuthenticated.
                    viewModel.onAuthenticationCompleted(UserActivityMethod.FINGERPRINT)
                }

                override fun onBiometricAuthenticationFailed() {
                }

                override fun onBiometricAuthenticationError() {
                }

                override fun onBiometricAuthenticationCancelled() {
                }

                override fun onBiometricNoEnrolledBiometricsError() {
                }
            }
        biometricPrompt =
            biometricUtil.createBiometricPrompt(
                biometricCallback,
                this,
            )

        // The controller only forwards row clicks; selecting, deleting and adding users are all
        // decided by viewModel.
        userSelectionController =
            UserSelectionController(
                onUserClickedListener = { viewModel.onUserClicked(it) },
                onDeleteUserClickListener = { viewModel.onRequestUserDeletion(it) },
                onAddUserClickListener = { viewModel.onAddProfile() },
            )

        setTheme(appThemeManager.theme)

        // Layout-stable plus hide-navigation lets content draw behind the system bars. The insets
        // listener then pads scrollView by the same amounts so content stays clear, and consuming
        // the insets stops children from padding a second time.
        views.scrollView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        views.scrollView.setOnApplyWindowInsetsListener { _, windowInsets ->
            views.scrollView.updatePadding(
                left = windowInsets.systemWindowInsetLeft,
                top = windowInsets.systemWindowInsetTop,
                right = windowInsets.systemWindowInsetRight,
                bottom = windowInsets.systemWindowInsetBottom,
            )
            windowInsets.consumeSystemWindowInsets()
        }
        // An alpha of 51 out of 255 gives a status bar of black at about 20% opacity.
        window.statusBarColor = ColorUtils.setAlphaComponent(Color.BLACK, 51)

        // The mask is FLAG_SECURE, so only that bit changes. A value of 0 clears it and allows
        // screenshots, while FLAG_SECURE sets it. The preference is read once per onCreate.
        window.setFlags(
            if (securityPreferencesManager.screenshotsEnabled) {
                0
            } else {
                WindowManager.LayoutParams.FLAG_SECURE
            },
            WindowManager.LayoutParams.FLAG_SECURE,
        )

        signOutViewModel.viewState.observe(this, ::renderSignOut)

        // The payload is ignored; any emission opens the system date and time settings.
        signOutViewModel.autoTimeIntent.observe(this) {
            goToSystemDateAndTimeSettings()
        }

        // Null states are skipped, so the screen keeps its last render.
        viewModel.viewState.observe(this) { viewState ->
            viewState?.let(::render)
        }
        // isInvisible keeps the button's layout space, so the pad does not shift when biometrics
        // toggle.
        viewModel.biometricButtonState.observe(this) { state ->
            views.buttonFingerprint.isInvisible = !state.shouldShowBiometricButton
        }

        viewModel.signUserOut.observe(this) {
            // The pair's first and second values are passed in order to deleteUser; a null event
            // does nothing.
            it?.let { signOutViewModel.deleteUser(it.first, it.second) }
        }

        // Any running prompt is cancelled first. The new authenticate call is posted 700 ms later,
        // so the two never run back to back.
        viewModel.promptToAuthWithBiometric.observe(this) {
            biometricUtil.cancelAuthentication(biometricPrompt)
            HandlerUtil.postDelayed({ biometricUtil.authenticate(biometricPrompt, false) }, 700L)
        }

        // The order matters: the application is told, the result is set, and only then does finish
        // return RESULT_OK to the caller.
        viewModel.onAuthenticated.observe(this) {
            (application as GripApplication).onPasscodeEnteredSuccessfully()
            setResult(Activity.RESULT_OK)
            finish()
        }

        // Each digit button sends its own digit as a one-character string.
        numberPadGroup().forEach { (view, number) ->
            view.setOnClickListener {
                viewModel.onNumberClicked(number)
            }
        }

        views.errorAction.setOnClickListener {
            viewModel.dismissErrorBanner()
        }

        views.forgotPasscode.setOnClickListener {
            viewModel.onForgotSelected()
        }

        views.buttonFingerprint.setOnClickListener {
            viewModel.onFingerprintButtonClicked()
        }

        views.buttonBackspace.setOnClickListener {
            viewModel.onBackspaceClicked()
        }

        views.switchUserHeaderContainer.setOnClickListener {
            viewModel.onUserHeaderClicked()
        }

        views.userSelectionList.apply {
            layoutManager = LinearLayoutManager(this@PasscodeActivity)
            adapter = userSelectionController.adapter
            addItemDecoration(DividerDecorator(this@PasscodeActivity))
        }
    }

    /**
     * Redraws everything from the state each time, so repeated states give the same screen.
     */
    private fun render(viewState: PasscodeViewState) {
        with(viewState) {
            // Dots follow the passcode length: for example, a length of 2 shows circles 1 and 2.
            // Circle 4 uses ==, so it shows only at exactly four characters.
            views.passcodeCircle1.isVisible = passcode.length >= 1
            views.passcodeCircle2.isVisible = passcode.length >= 2
            views.passcodeCircle3.isVisible = passcode.length >= 3
            views.passcodeCircle4.isVisible = passcode.length == 4
            views.passcodeHeader.text = headerText.provideString(this@PasscodeActivity)

            // The transition starts only when list visibility actually flips, so repeated states
            // don't animate.
            if (views.userSelectionList.isVisible != showUserList) {
                TransitionManager.beginDelayedTransition(views.root)
            }

            views.userSelectionList.isVisible = showUserList
            views.switchUserHeaderContainer.isVisible = shouldShowUserHeader
            userSelectionController.users = userEntries
            // The header toggle points up (180°) while the list is open and down (0°) otherwise.
            views.headerToggle.animate().rotation(if (showUserList) 180f else 0f).start()

            // A null errorBanner hides the banner and sets errorMessage to null text.
            views.passcodeErrorBanner.isGone = errorBanner == null
            views.errorMessage.text = errorBanner?.provideString(this@PasscodeActivity)

            // UserEntryUtil decides through these callbacks whether a username is shown or hidden
            // next to the name.
            UserEntryUtil.populateMaskedNameTextViews(
                activeUser,
                object : UserEntryUtil.NameTextViewCallbacks {
                    override fun showUsername(username: String) {
                        views.username.apply {
                            text = username
                            isVisible = true
                        }
                    }

                    override fun populateName(name: String) {
                        views.name.text = name
                    }

                    override fun hideUsername() {
                        views.username.isVisible = false
                    }
                },
            )

            // disableInput covers the digits, fingerprint, forgot, toggle and backspace.
            // errorAction and switchUserHeaderContainer are not in this list, so they keep their
            // state.
            selectableButtonGroup().forEach { it.isEnabled = !disableInput }

            // Only the second element of dialogState is passed here.
            this@PasscodeActivity.renderConfirmationDialog(
                dialogState?.second,
                TAG_CONFIRMATION_DIALOG,
            )

            this@PasscodeActivity.renderProgressDialog(progressMessage, TAG_PROGRESS_DIALOG)
        }
    }

    /**
     * Used only by render to enable or disable input in one pass.
     */
    private fun selectableButtonGroup(): List<View> =
        listOf(
            views.button0,
            views.button1,
            views.button2,
            views.button3,
            views.button4,
            views.button5,
            views.button6,
            views.button7,
            views.button8,
            views.button9,
            views.buttonFingerprint,
            views.forgotPasscode,
            views.headerToggle,
            views.buttonBackspace,
        )

    /**
     * Pairs each pad view with the digit string that onCreate passes to onNumberClicked.
     */
    private fun numberPadGroup(): List<Pair<LinearLayout, String>> =
        listOf(
            views.button0 to "0",
            views.button1 to "1",
            views.button2 to "2",
            views.button3 to "3",
            views.button4 to "4",
            views.button5 to "5",
            views.button6 to "6",
            views.button7 to "7",
            views.button8 to "8",
            views.button9 to "9",
        )

    /**
     * Sign-out dialogs use their own tags, so they never replace the passcode dialogs drawn under
     * TAG_CONFIRMATION_DIALOG or TAG_PROGRESS_DIALOG.
     */
    private fun renderSignOut(viewState: SignOutViewState) {
        with(viewState) {
            this@PasscodeActivity.renderConfirmationDialog(
                dialog,
                TAG_SIGN_OUT_ERROR_DIALOG,
            )

            this@PasscodeActivity.renderProgressDialog(progressMessage, TAG_SIGN_OUT_PROGRESS_DIALOG)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the date and time settings, so the
        // biometric button state is refreshed.
        viewModel.syncBiometricState()
    }

    override fun onBackPressed() {
        // Back finishes this activity and the ones below it in the task that share its affinity,
        // instead of returning to the screen behind the passcode.
        finishAffinity()
    }

    override fun onDialogClicked(
        type: DialogButton,
        tag: String?,
    ) {
        // Routing goes by tag alone, so a new sign-out dialog tag must be added here and in
        // onDialogCancelled.
        if (tag == TAG_SIGN_OUT_ERROR_DIALOG || tag == TAG_SIGN_OUT_PROGRESS_DIALOG) {
            signOutViewModel.onDialogClicked(type)
        } else {
            viewModel.onDialogClicked(type)
        }
    }

    override fun onDialogCancelled(tag: String?) {
        // Uses the same tag split as onDialogClicked, so a cancel reaches the same view model that
        // a click would.
        if (tag == TAG_SIGN_OUT_ERROR_DIALOG || tag == TAG_SIGN_OUT_PROGRESS_DIALOG) {
            signOutViewModel.onDialogCancelled()
        } else {
            viewModel.onDialogCancelled()
        }
    }
}

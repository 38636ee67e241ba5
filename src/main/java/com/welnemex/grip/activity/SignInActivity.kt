/*
 * Hosts the whole sign-in, enrollment and account-recovery flow in one activity, swapping a single
 * tagged fragment as the SignInViewModel's view state changes. onCreate reads the recovery extras
 * and builds the view model from them. It then observes the view state, and each emission runs
 * render, which picks the fragment in renderStep, then sets the toolbar, system-bar flags, dialog,
 * exit navigation and any one-shot intent. Two-factor steps get a TwoFactorNavHostFragment whose
 * navigation graph is built here from the step. Fragment callbacks, dialog clicks, back presses
 * and verification results are passed on to the view model or to the decorators that
 * activityDecorators creates and keeps.
 */
package com.welnemex.grip.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.transition.ChangeBounds
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import arrow.core.Either
import com.welnemex.android.auth.twofactor.SignInTwoFactorVerificationCallbacks
import com.welnemex.android.auth.twofactor.TwoFactorDestinations
import com.welnemex.android.auth.twofactor.TwoFactorEntryPoint
import com.welnemex.android.auth.twofactor.TwoFactorNavHostFragment
import com.welnemex.android.auth.twofactor.TwoFactorStartingState
import com.welnemex.android.auth.twofactor.twoFactorNavigation
import com.welnemex.android.common.navigation.toBundle
import com.welnemex.android.common.ui.ColorModeAttribute
import com.welnemex.android.common.ui.Insets
import com.welnemex.android.common.ui.OnSingleClickListener
import com.welnemex.android.common.ui.SmartLockUtil
import com.welnemex.android.common.ui.callPhoneNumber
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.getColorModeFromAttr
import com.welnemex.android.common.ui.launchAuthyAppDownload
import com.welnemex.android.common.ui.launchSendFeedback
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.deeplink.MagicLinkId
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.signin.model.LoginOption
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.verification.model.ChallengeVo
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import com.welnemex.grip.activity.decorator.ActivityDecorator
import com.welnemex.grip.activity.decorator.AppUpdateCheckDecorator
import com.welnemex.grip.activity.decorator.VerificationHandlingDecorator
import com.welnemex.grip.databinding.ActivitySignInBinding
import com.welnemex.grip.login.SignInCredentialsFragment
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory
import com.welnemex.grip.login.option.SignInOptionsFragment
import com.welnemex.grip.login.question.SignInQuestionsFragment
import com.welnemex.grip.password.SignInPasswordManagementFragment
import com.welnemex.grip.signin.SignInIntentToLaunch
import com.welnemex.grip.signin.SignInNavigation
import com.welnemex.grip.signin.SignInStartupFragment
import com.welnemex.grip.signin.SignInStep
import com.welnemex.grip.signin.SignInViewState
import com.welnemex.grip.signin.TwoFactorEntryStep
import com.welnemex.grip.signin.eula.SignInUserAgreementFragment
import com.welnemex.grip.signin.passcode.SignInCreatePasscodeFragment
import com.welnemex.grip.signin.payment.SignInBillPayCredentialsFragment
import com.welnemex.grip.signin.payment.SignInBillPayQueryFragment
import com.welnemex.grip.signin.username.SignInUsernameManagementFragment
import com.welnemex.grip.signin.welcome.SignInWelcomeFragment
import com.welnemex.grip.user.enrollment.EnrollmentCredentialsFragment
import com.welnemex.grip.user.enrollment.UserLookupFragment
import com.welnemex.grip.user.profile.SignInAggregationUserProfileFragment
import com.welnemex.grip.user.recovery.RecoveryLookupByUsernameFragment
import com.welnemex.grip.user.recovery.RecoveryLookupFragment
import com.welnemex.grip.user.recovery.RecoveryMagicLinkChannelSelectionFragment
import com.welnemex.grip.user.recovery.RecoveryMagicLinkSentFragment
import com.welnemex.grip.user.recovery.RecoveryMagicLinkVerifyFragment
import com.welnemex.grip.user.recovery.RecoveryPasswordResetFragment
import com.welnemex.grip.user.recovery.SignInRecoveryLookupModelState
import com.welnemex.grip.util.GooglePlayServicesUtil
import com.google.android.gms.common.api.ResolvableApiException
import java.util.UUID
import javax.inject.Inject

class SignInActivity : BaseActivity(), ViewStateConfirmationDialogFragment.Callbacks, SignInTwoFactorVerificationCallbacks {

    @Inject
    lateinit var googlePlayServicesUtil: GooglePlayServicesUtil

    @Inject
    lateinit var smartLockUtil: SmartLockUtil

    @Inject
    lateinit var viewModelFactory: SignInViewModelFactory

    /**
     * Filled lazily by activityDecorators and reused afterwards. onUpdateApp dereferences it with
     * !!, so it must already have been created by then.
     */
    private var appUpdateCheckDecorator: AppUpdateCheckDecorator<SignInActivity>? = null
    /**
     * Kept so that later calls to activityDecorators return this same instance. The verification
     * callbacks below read it with !!, and the sync-task check in onCreate skips when it is still
     * null.
     */
    private var verificationHandlingDecorator: VerificationHandlingDecorator<SignInActivity>? = null
    private lateinit var viewModel: SignInViewModel
    private val views: ActivitySignInBinding by viewBindings(ActivitySignInBinding::bind)

    /**
     * Lazy, so the theme attribute is read on the first render, when the activity's theme is in
     * place, and only once after that.
     */
    private val toolbarColorMode: ColorModeAttribute by lazy { getColorModeFromAttr(R.attr.status_bar_mode) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
        // A missing extras bundle or a missing key both default to false, so a plain start intent
        // begins at the normal sign-in steps.
        val startAtRecovery = intent?.extras?.getBoolean(KEY_START_AT_RECOVERY)
            ?: false
        // Only set by generateAccountRecoveryMagicLinkIntent. When it is absent this stays null,
        // and the view model is created without a magic link.
        val recoveryMagicLinkId = intent?.extras?.getString(KEY_RECOVERY_MAGIC_LINK_ID)
            ?.let { MagicLinkId(it) }

        setContentView(R.layout.activity_sign_in)
        // The enter transition is set only on a fresh launch. When the activity is recreated from
        // saved state, the window does not animate in again.
        if (savedInstanceState == null) {
            window.enterTransition = ChangeBounds()
        }

        with(views.toolbar.toolbar) {
            setSupportActionBar(this)
            setNavigationIcon(R.drawable.icon_close_button)
            setNavigationIconColor(getColorIntFromAttr(R.attr.toolbar_button_color))
            setNavigationContentDescription(R.string.cancel_adding_profile)
            // Closing the toolbar abandons the sign-in and deletes the partly created local user
            // with the IncompleteSignIn reason.
            setNavigationOnClickListener(
                OnSingleClickListener.onSingleClick {
                    // The listener removes itself on the first click, so a second tap during the
                    // sign-out cannot start a second delete.
                    setNavigationOnClickListener(null) // prevent from being clicked again
                    deleteLocalUser(reason = SignOutReason.IncompleteSignIn)
                }
            )
        }

        this.setTitle(R.string.sign_in)
        views.backgroundImage.clearOverlayColor()

        // Clear a leftover security dialog unless a sync task is currently being handled.
        if (verificationHandlingDecorator?.isHandlingSyncTask() == false) {
            clearSecurityDialogIfExists()
        }

        // ViewModelProvider hands back the existing view model after a configuration change. In
        // that case the factory's recovery arguments only matter on the first creation.
        viewModel = ViewModelProvider(this, viewModelFactory.create(startAtRecovery, recoveryMagicLinkId))[SignInViewModel::class.java]

        viewModel.viewState.observe(this) { render(it) }
        // A non-null sign-out reason from the view model ends the sign-in through the same
        // deleteLocalUser path as the close button.
        viewModel.signOut.observe(this) { it?.let { deleteLocalUser(reason = it) } }
        // The view model emits a ResolvableApiException when saving credentials needs the user's
        // consent. Its result later returns in onActivityResult under
        // RESOLVE_CREDENTIAL_STORAGE_CODE.
        viewModel.startIntentForCredentialStorage.observe(this) {
            it?.let {
                resolveCredentialStorage(it)
            }
        }

        // Applies system-bar insets by hand for the edge-to-edge layout. The toolbar absorbs the
        // top inset as padding, and the side insets become margins on both the toolbar and the
        // fragment frame.
        windowInsetRepository.insets.observe(this) { insets: Insets ->
            views.toolbar.toolbar.setPadding(
                views.toolbar.toolbar.paddingLeft,
                insets.top,
                views.toolbar.toolbar.paddingRight,
                views.toolbar.toolbar.paddingBottom
            )
            (views.toolbar.toolbar.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = insets.left
                rightMargin = insets.right
            }.let { views.toolbar.toolbar.layoutParams = it }

            views.fragmentFrame.let { frameLayout ->
                frameLayout.layoutParams = (frameLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // The frame takes the top inset only when the toolbar is not there to absorb
                    // it. For example, with insets.top = 63, a visible toolbar gets 63 of top
                    // padding and the frame gets margin 0, while a hidden toolbar leaves the frame
                    // with a 63 margin. The visibility is read at the moment the insets arrive.
                    topMargin = if (views.toolbar.toolbar.visibility == View.VISIBLE) 0 else insets.top
                    leftMargin = insets.left
                    rightMargin = insets.right
                }
            }

            views.baseContainer.let { baseContainer ->
                baseContainer.layoutParams = (baseContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Only the base container takes the bottom inset, which keeps all content
                    // above the navigation bar.
                    bottomMargin = insets.bottom
                }
            }
        }

        // The !! requires the view model to have published a view state by the end of onCreate. A
        // missing value throws here.
        val firstStep: SignInStep = viewModel.viewState.value!!.step
        val currentHostFragment = currentFragment() as? TwoFactorNavHostFragment
        // renderStep sets a two-factor graph only when it creates a new host. A host that the
        // fragment manager has restored under the current tag is already of the right type, so its
        // graph is set here instead.
        if (firstStep is SignInStep.TwoFactorFlow && currentHostFragment != null) {
            setTwoFactorFragmentNavigationGraph(firstStep.entryPoint, currentHostFragment)
        }
    }

    override fun onStart() {
        super.onStart()
        // Test runs skip the Play Services check, so no install prompt appears during them.
        if (!(application as GripApplication).isApplicationTestRun) {
            if (!googlePlayServicesUtil.isInstalled(this)) {
                googlePlayServicesUtil.promptToInstall(this)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the credential storage resolution
        if (requestCode == SmartLockUtil.RESOLVE_CREDENTIAL_STORAGE_CODE) {
            smartLockUtil.logCredentialStorageResolutionResult(resultCode)
        }
    }

    /**
     * Chooses the status bar colour from whether the toolbar shows. With the toolbar it is
     * transparent so the toolbar shows through. Without it, it is black at alpha (255 *
     * 0.2).toInt() = 51, which gives 0x33000000, a light scrim over the content.
     */
    private fun statusBarColor(isToolbarShowing: Boolean) = when {
        isToolbarShowing -> Color.TRANSPARENT
        else -> ColorUtils.setAlphaComponent(Color.BLACK, (255 * 0.2).toInt())
    }

    /**
     * Applies one view state in a fixed order: the fragment first, then the bar colours and flags,
     * the dialog, exit navigation and finally any pending external intent. Every part is
     * recomputed from the state on each emission.
     */
    private fun render(viewState: SignInViewState) {
        renderStep(viewState.step, viewState.recoveryLookupState)

        window.statusBarColor = statusBarColor(viewState.showingToolbar)
        when {
            viewState.showingToolbar -> {
                showActionBar()
                // DARK toolbar mode adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which requests dark
                // status-bar icons. Any other mode adds 0, leaving only the edge-to-edge flags.
                views.baseContainer.systemUiVisibility = EDGE_TO_EDGE_VISIBILITY_FLAGS or when (toolbarColorMode) {
                    ColorModeAttribute.DARK -> View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    else -> 0
                }
            }
            else -> {
                hideActionBar()
                views.baseContainer.systemUiVisibility = EDGE_TO_EDGE_VISIBILITY_FLAGS
            }
        }

        // Shows, updates or removes the confirmation dialog under TAG_DIALOG. That tag is what
        // onDialogClicked uses to route clicks back to the view model.
        renderConfirmationDialog(viewState.dialog, TAG_DIALOG)
        when (viewState.finishAndNavigate) {
            // Reaching the dashboard starts MainActivity and finishes this activity with
            // RESULT_OK. EXIT_APP just finishes, and a null or other value does nothing.
            SignInNavigation.DASHBOARD -> onLoginFinished(MainActivity.createIntent(this))
            SignInNavigation.EXIT_APP -> finish()
            else -> Unit
        }

        viewState.intentToLaunch?.let {
            when (it) {
                is SignInIntentToLaunch.SendFeedback -> launchSendFeedback(it.diagnosticReport.supportEmails, it.diagnosticReport.report)
                is SignInIntentToLaunch.CallInstitution -> callPhoneNumber(it.phoneNumber)
                is SignInIntentToLaunch.AuthyDownloadLink -> launchAuthyAppDownload()
            }
            // Tells the view model the intent was launched, so the next render of a state that
            // still holds it does not launch it again.
            viewModel.onIntentToLaunchConsumed()
        }
    }

    /**
     * Maps a sign-in step to its fragment. Each branch replaces the fragment only when the current
     * one has a different type, so re-rendering the same step does nothing. The chosen animation
     * depends on which fragment is being left.
     */
    private fun renderStep(
        step: SignInStep,
        recoveryLookupState: SignInRecoveryLookupModelState,
    ) {
        val currentFragment: Fragment? = this.currentFragment()

        when (step) {
            SignInStep.Startup -> {
                if (currentFragment !is SignInStartupFragment) {
                    // The startup screen is the first one shown, so it appears with no animation.
                    setCurrentFragment(SignInStartupFragment.newInstance(), Animation.NONE)
                }
            }
            SignInStep.Welcome -> {
                if (currentFragment !is SignInWelcomeFragment) {
                    val animation = when {
                        // Leaving the startup screen fades into the welcome screen. Arriving from
                        // anywhere else slides backward, as when returning to the start.
                        currentFragment is SignInStartupFragment -> Animation.FADE
                        else -> Animation.SLIDE_BACKWARD
                    }
                    setCurrentFragment(SignInWelcomeFragment.newInstance(), animation)
                }
            }
            // All three EULA steps share one fragment. Moving between them while it is shown does
            // not replace it.
            SignInStep.PreCredentialsEula,
            SignInStep.EnrollmentEula,
            SignInStep.PostVerificationEula,
            -> if (currentFragment !is SignInUserAgreementFragment) {
                setCurrentFragment(SignInUserAgreementFragment.newInstance())
            }
            SignInStep.Credentials -> {
                if (currentFragment !is SignInCredentialsFragment) {
                    val animation = when {
                        // Welcome or EULA to credentials slides forward. Any other origin, such as
                        // returning from user lookup, slides backward.
                        currentFragment is SignInWelcomeFragment ||
                                currentFragment is SignInUserAgreementFragment -> Animation.SLIDE_FORWARD
                        else -> Animation.SLIDE_BACKWARD
                    }
                    setCurrentFragment(SignInCredentialsFragment.newInstance(), animation)
                }
            }
            // Bill-pay and regular questions share one fragment, and the same holds for the two
            // option steps below. Switching between paired steps keeps the existing fragment.
            SignInStep.BillPayQuestions, SignInStep.Questions ->
                if (currentFragment !is SignInQuestionsFragment) {
                    setCurrentFragment(SignInQuestionsFragment.newInstance())
                }
            is SignInStep.TwoFactorFlow -> {
                // setCurrentFragment commits with commitNow, so the new host is already attached
                // when its navController is read to set the graph on the next line.
                if (currentFragment !is TwoFactorNavHostFragment) {
                    val newHostFragment = TwoFactorNavHostFragment()
                    setCurrentFragment(newHostFragment)
                    setTwoFactorFragmentNavigationGraph(step.entryPoint, newHostFragment)
                }
            }
            SignInStep.PasswordManagement ->
                if (currentFragment !is SignInPasswordManagementFragment) {
                    setCurrentFragment(SignInPasswordManagementFragment.newInstance())
                }
            SignInStep.UsernameManagement ->
                if (currentFragment !is SignInUsernameManagementFragment) {
                    setCurrentFragment(SignInUsernameManagementFragment.newInstance())
                }
            SignInStep.BillPayQuery -> if (currentFragment !is SignInBillPayQueryFragment) {
                setCurrentFragment(SignInBillPayQueryFragment())
            }
            SignInStep.BillPayCredentials -> if (currentFragment !is SignInBillPayCredentialsFragment) {
                setCurrentFragment(SignInBillPayCredentialsFragment())
            }
            SignInStep.Profile ->
                if (currentFragment !is SignInAggregationUserProfileFragment) {
                    setCurrentFragment(SignInAggregationUserProfileFragment.newInstance())
                }
            SignInStep.Passcode ->
                if (currentFragment !is SignInCreatePasscodeFragment) {
                    setCurrentFragment(SignInCreatePasscodeFragment.newInstance())
                }
            SignInStep.BillPayOptions, SignInStep.Options ->
                if (currentFragment !is SignInOptionsFragment) {
                    setCurrentFragment(SignInOptionsFragment.newInstance())
                }
            SignInStep.UserLookup ->
                if (currentFragment !is UserLookupFragment) {
                    val animation = when {
                        currentFragment is SignInCredentialsFragment -> Animation.SLIDE_FORWARD
                        else -> Animation.SLIDE_BACKWARD
                    }
                    setCurrentFragment(UserLookupFragment.newInstance(), animation)
                }
            SignInStep.EnrollmentCredentials ->
                if (currentFragment !is EnrollmentCredentialsFragment) {
                    setCurrentFragment(EnrollmentCredentialsFragment.newInstance())
                }
            SignInStep.RecoveryLookup -> {
                // Lazy, so the fragment comparisons only run when one of the two branches below
                // actually swaps fragments.
                val animation by lazy {
                    if (
                        currentFragment is SignInWelcomeFragment ||
                        currentFragment is SignInUserAgreementFragment ||
                        currentFragment is SignInCredentialsFragment ||
                        currentFragment is RecoveryLookupByUsernameFragment
                    ) {
                        Animation.SLIDE_FORWARD
                    } else {
                        Animation.SLIDE_BACKWARD
                    }
                }
                // Either.Right in the lookup info selects the lookup-by-username screen, and
                // Either.Left selects the general recovery lookup screen. The same step can
                // therefore show either fragment.
                when (recoveryLookupState.lookupInfo) {
                    is Either.Right -> if (currentFragment !is RecoveryLookupByUsernameFragment) {
                        // Built through the fragment manager's FragmentFactory rather than a
                        // newInstance helper. The same factory is used for the magic-link
                        // fragments below.
                        setCurrentFragment(
                            supportFragmentManager.fragmentFactory.instantiate(
                                classLoader,
                                RecoveryLookupByUsernameFragment::class.java.name,
                            ) as RecoveryLookupByUsernameFragment,
                            animation,
                        )
                    }
                    is Either.Left -> if (currentFragment !is RecoveryLookupFragment) {
                        setCurrentFragment(RecoveryLookupFragment.newInstance(), animation)
                    }
                }
            }
            SignInStep.RecoveryMagicLinkChannelSelection -> if (currentFragment !is RecoveryMagicLinkChannelSelectionFragment) {
                val recoveryMagicLinkChannelSelectionFragment =
                    supportFragmentManager.fragmentFactory.instantiate(
                        classLoader,
                        RecoveryMagicLinkChannelSelectionFragment::class.java.name,
                    ) as RecoveryMagicLinkChannelSelectionFragment
                setCurrentFragment(recoveryMagicLinkChannelSelectionFragment)
            }
            SignInStep.RecoveryMagicLinkSent -> if (currentFragment !is RecoveryMagicLinkSentFragment) {
                val recoveryMagicLinkSentFragment =
                    supportFragmentManager.fragmentFactory.instantiate(
                        classLoader,
                        RecoveryMagicLinkSentFragment::class.java.name,
                    ) as RecoveryMagicLinkSentFragment
                setCurrentFragment(recoveryMagicLinkSentFragment)
            }
            SignInStep.RecoveryMagicLinkVerify -> if (currentFragment !is RecoveryMagicLinkVerifyFragment) {
                val recoveryMagicLinkVerifyFragment =
                    supportFragmentManager.fragmentFactory.instantiate(
                        classLoader,
                        RecoveryMagicLinkVerifyFragment::class.java.name,
                    ) as RecoveryMagicLinkVerifyFragment
                setCurrentFragment(recoveryMagicLinkVerifyFragment)
            }
            SignInStep.RecoveryResetPassword ->
                if (currentFragment !is RecoveryPasswordResetFragment) {
                    setCurrentFragment(RecoveryPasswordResetFragment.newInstance())
                }
        }
    }

    /**
     * Turns the view model's two-factor entry step into a starting state for the graph. All three
     * verify-code steps start as VerificationCodeSent with RETURNING_USER and no code. The
     * selection screens start at method selection, and the enrollment steps start at
     * EnrollmentNeeded.
     */
    private fun setTwoFactorFragmentNavigationGraph(twoFactorStep: TwoFactorEntryStep, currentFragment: TwoFactorNavHostFragment) {
        when (twoFactorStep) {
            is TwoFactorEntryStep.NewUserEnrollmentVerifyCode -> {
                setTwoFactorNavigationGraph(
                    currentFragment.navController,
                    TwoFactorStartingState.VerificationCodeSent(
                        twoFactorStep.enrollmentId,
                        twoFactorStep.authMethod,
                        twoFactorStep.deliveryMethod,
                        twoFactorStep.email,
                        twoFactorStep.phone,
                        twoFactorStep.nickname,
                        TwoFactorEntryPoint.RETURNING_USER,
                        null,
                    ),
                )
            }
            is TwoFactorEntryStep.LoginVerifyCode -> {
                setTwoFactorNavigationGraph(
                    currentFragment.navController,
                    TwoFactorStartingState.VerificationCodeSent(
                        twoFactorStep.enrollmentId,
                        twoFactorStep.authMethod,
                        twoFactorStep.deliveryMethod,
                        twoFactorStep.email,
                        twoFactorStep.phone,
                        twoFactorStep.nickname,
                        TwoFactorEntryPoint.RETURNING_USER,
                        null,
                    ),
                )
            }
            is TwoFactorEntryStep.RecoveryVerifyCode -> {
                setTwoFactorNavigationGraph(
                    currentFragment.navController,
                    TwoFactorStartingState.VerificationCodeSent(
                        twoFactorStep.enrollmentId,
                        twoFactorStep.authMethod,
                        twoFactorStep.deliveryMethod,
                        twoFactorStep.email,
                        twoFactorStep.phone,
                        twoFactorStep.nickname,
                        TwoFactorEntryPoint.RETURNING_USER,
                        null,
                    ),
                )
            }
            TwoFactorEntryStep.LoginTwoFactorSelectionScreen,
            TwoFactorEntryStep.NewUserEnrollmentTwoFactorSelectionScreen,
            TwoFactorEntryStep.RecoveryTwoFactorSelectionScreen,
            -> {
                setTwoFactorNavigationGraph(
                    currentFragment.navController,
                    TwoFactorStartingState.VerificationMethodSelection,
                )
            }
            TwoFactorEntryStep.LoginUserTwoFactorEnrollment,
            TwoFactorEntryStep.NewUserEnrollmentTwoFactorEnrollment,
            TwoFactorEntryStep.RecoveryUserTwoFactorEnrollment,
            -> {
                setTwoFactorNavigationGraph(
                    currentFragment.navController,
                    TwoFactorStartingState.EnrollmentNeeded,
                )
            }
        }
    }

    /**
     * The single content fragment is always found by its tag, so this returns null before the
     * first step has been rendered.
     */
    private fun currentFragment(): Fragment? = supportFragmentManager.findFragmentByTag(TAG_CURRENT_FRAGMENT)

    /**
     * Replaces the frame's content with the given fragment under TAG_CURRENT_FRAGMENT, defaulting
     * to a forward slide. commitNow runs synchronously, so currentFragment() already sees the new
     * fragment on the next render.
     */
    private fun setCurrentFragment(fragment: Fragment, animation: Animation = Animation.SLIDE_FORWARD) {
        with(supportFragmentManager.beginTransaction()) {
            // The four resources are the enter, exit, pop-enter and pop-exit animations. NONE
            // falls through to else and sets none.
            when (animation) {
                Animation.SLIDE_FORWARD -> setCustomAnimations(
                    R.anim.signin_slide_in_from_right,
                    R.anim.signin_slide_out_to_left,
                    R.anim.signin_slide_in_from_right,
                    R.anim.signin_slide_out_to_left,
                )
                Animation.SLIDE_BACKWARD -> setCustomAnimations(
                    R.anim.signin_slide_in_from_left,
                    R.anim.signin_slide_out_to_right,
                    R.anim.signin_slide_in_from_left,
                    R.anim.signin_slide_out_to_right,
                )
                Animation.FADE -> setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out,
                )
                else -> Unit
            }
            replace(R.id.fragment_frame, fragment, TAG_CURRENT_FRAGMENT).commitNow()
        }
    }

    override fun coordinator(): CoordinatorLayout = views.baseContainer

    /**
     * The result is set before finish so that the caller of this activity receives RESULT_OK.
     */
    private fun onLoginFinished(intent: Intent) {
        startActivity(intent)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        // Only clicks on the sign-in dialog reach the view model. Other tags go to the base class.
        if (tag == TAG_DIALOG) {
            viewModel.onSignInDialogClicked(type)
        } else {
            super.onDialogClicked(type, tag)
        }
    }

    override fun onDialogCancelled(tag: String?) {
        // Every cancel is passed to the view model, whatever the dialog's tag.
        viewModel.onSignInDialogCancelled()
    }

    /**
     * Creates each decorator once and stores it, so later calls return the same two instances in
     * the same order. Those stored fields are what the verification callbacks and onUpdateApp rely
     * on.
     */
    override fun activityDecorators(): MutableList<ActivityDecorator<*>> {
        val verificationDecorator = verificationHandlingDecorator
            ?: VerificationHandlingDecorator(this, bus)
        val updateDecorator = appUpdateCheckDecorator
            ?: AppUpdateCheckDecorator(this, appUpdateManager, bus, false)

        verificationHandlingDecorator = verificationDecorator
        appUpdateCheckDecorator = updateDecorator
        return mutableListOf(verificationDecorator, updateDecorator)
    }

    /**
     * Whether decorators and the event bus act on events is decided by the view model's current
     * state.
     */
    override fun shouldHandleEvents(): Boolean = viewModel.shouldHandleEvents()

    override fun onTwoFactorVerificationComplete(username: String?) {
        viewModel.onTwoFactorVerificationComplete(username)
    }

    override fun onTwoFactorSuccessHideToolbar() {
        viewModel.onTwoFactorSuccessHideToolbar()
    }

    override fun existingUserFound(localId: UUID) {
        viewModel.onTwoFactorExistingUserFound(localId)
    }

    override fun onTwoFactorNeedsHighRiskAuth() {
        viewModel.handleTwoFactorHighRiskAuthResponse()
    }

    override fun onTwoFactorUserUnAuthorized() {
        viewModel.handleTwoFactorUnauthorizedUser()
    }

    override fun onResume() {
        super.onResume()
        // The view model's nuDetectManager listeners are registered on resume and released on
        // pause. Bus registration follows the same cycle, and registerForReplay also delivers
        // events posted while the activity was away.
        viewModel.nuDetectManager.registerNuDetectListeners(this)
        bus.registerForReplay(this)
    }

    public override fun onPause() {
        super.onPause()
        viewModel.nuDetectManager.unregisterNuDetectListeners()
        bus.unregister(this)
    }

    /**
     * Back first goes to the two-factor host's navigation back stack. Only when there is no host,
     * or the pop returns false at the graph's start, does the view model handle it. For example,
     * on the second two-factor screen back returns to the first, and on the first screen it
     * reaches the view model.
     */
    override fun onBackPressed() {
        val currentHostFragment = currentFragment() as? TwoFactorNavHostFragment
        val didPopBackStack = currentHostFragment?.navController?.popBackStack() ?: false
        if (!didPopBackStack) {
            viewModel.onBackPressed()
        }
    }

    /**
     * The base class runs first and the verification decorator second. The !! requires
     * activityDecorators to have created the decorator, which also applies to the two overrides
     * below.
     */
    override fun onQuestionsAnswered(taskId: String, challenges: List<ChallengeVo>) {
        super.onQuestionsAnswered(taskId, challenges)
        verificationHandlingDecorator!!.onQuestionsAnswered(taskId, challenges)
    }

    override fun onOptionSelected(taskId: String, selectedOption: LoginOption) {
        super.onOptionSelected(taskId, selectedOption)
        verificationHandlingDecorator!!.onOptionSelected(taskId, selectedOption)
    }

    override fun onPasswordVerified(
        taskId: String,
        username: String,
        password: String,
        institutionId: InstitutionId,
    ) {
        super.onPasswordVerified(taskId, username, password, institutionId)
        verificationHandlingDecorator!!.onPasswordVerified(taskId, username, password, institutionId)
    }

    override fun onUpdateApp() {
        appUpdateCheckDecorator!!.updateApp()
    }

    private fun resolveCredentialStorage(exception: ResolvableApiException) {
        smartLockUtil.resolveCredentialStorage(this, exception)
    }

    /**
     * Builds the two-factor graph in code with id two_factor_nav_graph and the shared start
     * destination, filled by twoFactorNavigation. It then installs that graph with routing
     * arguments as the start destination's bundle.
     */
    private fun setTwoFactorNavigationGraph(navController: NavController, twoFactorStartingState: TwoFactorStartingState) {
        val startDestination = TwoFactorDestinations.startingDestinationId
        val innerNavGraph: NavGraph = navController.navigatorProvider.run {
            NavGraphBuilder(this, R.id.two_factor_nav_graph, startDestination)
                .apply { twoFactorNavigation() }
                .build()
        }
        val routingArgs = when (twoFactorStartingState) {
            // Enrollment and method selection carry no code details, so the six leading fields are
            // null and only the entry point differs.
            TwoFactorStartingState.EnrollmentNeeded -> TwoFactorDestinations.TwoFactorRoutingScreen.Args(
                null, null, null, null, null, null,
                TwoFactorEntryPoint.ENROLLMENT,
                null,
            )
            TwoFactorStartingState.VerificationMethodSelection -> TwoFactorDestinations.TwoFactorRoutingScreen.Args(
                null, null, null, null, null, null,
                TwoFactorEntryPoint.RETURNING_USER_METHOD_SELECTION,
                null,
            )
            is TwoFactorStartingState.VerificationCodeSent -> {
                // The code-sent state forwards its enrollment, method, delivery and contact
                // fields. It always uses the RETURNING_USER entry point, and only this case passes
                // the state's authentication code.
                TwoFactorDestinations.TwoFactorRoutingScreen.Args(
                    twoFactorStartingState.enrollmentId,
                    twoFactorStartingState.authMethod,
                    twoFactorStartingState.deliveryMethod,
                    twoFactorStartingState.email,
                    twoFactorStartingState.phone,
                    twoFactorStartingState.nickname,
                    TwoFactorEntryPoint.RETURNING_USER,
                    twoFactorStartingState.authenticationCode,
                )
            }
        }
        // setGraph replaces any graph the host already had, which resets its back stack to the
        // start destination.
        navController.setGraph(innerNavGraph, routingArgs.toBundle())
    }

    /**
     * NONE matches no branch in setCurrentFragment and so runs the replace without animations.
     */
    private enum class Animation {
        SLIDE_FORWARD,
        SLIDE_BACKWARD,
        FADE,
        NONE,
    }

    companion object {
        /**
         * Public, so other code can recognise the sign-in dialog by this tag.
         */
        const val TAG_DIALOG = "signInDialog"
        private const val TAG_CURRENT_FRAGMENT = "currentFragment"
        /**
         * Lays content out behind the system bars. render adds the light-status-bar flag to these
         * only while the toolbar shows.
         */
        private const val EDGE_TO_EDGE_VISIBILITY_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION

        @JvmStatic
        fun generateStartIntent(context: Context): Intent {
            return Intent(context, SignInActivity::class.java)
        }

        /**
         * Sets KEY_START_AT_RECOVERY to true, which onCreate passes to the view model factory as
         * startAtRecovery.
         */
        fun generateAccountRecoveryIntent(context: Context) =
            Intent(context, SignInActivity::class.java).putExtra(KEY_START_AT_RECOVERY, true)

        /**
         * Builds on the recovery intent, so a magic-link start also sets startAtRecovery to true
         * along with the link id.
         */
        fun generateAccountRecoveryMagicLinkIntent(context: Context, magicLinkId: MagicLinkId) =
            generateAccountRecoveryIntent(context).putExtra(KEY_RECOVERY_MAGIC_LINK_ID, magicLinkId.id)

        private const val KEY_START_AT_RECOVERY = "startAtRecovery"
        private const val KEY_RECOVERY_MAGIC_LINK_ID = "recoveryMagicLinkId"
    }
}

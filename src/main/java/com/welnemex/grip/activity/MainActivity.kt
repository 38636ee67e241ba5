/*
 * Hosts the signed-in app around a navigation graph built in code. It implements the feature
 * modules' navigation interfaces, so each request becomes a safeNavigate call with an
 * AppDestinations action id and the destination's Args. onCreate installs the nav host and its
 * graph. It then links LiveData from the drawer's view model and from the auth, EULA and
 * app-review view models to navigation, dialogs and snackbars. Deep links arrive as a Parcelable
 * intent extra, read on a fresh start and on every new intent. Verification and app-update
 * callbacks go to the decorators that activityDecorators creates and keeps.
 */
package com.welnemex.grip.activity

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import arrow.core.Either
import arrow.generic.coproduct3.Coproduct3
import arrow.generic.coproduct3.fold
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.account.navigation.AccountProcessContainerProcessType
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.alertconfig.navigation.AlertConfigDestinations
import com.welnemex.android.auth.presentation.UserAuthViewModel
import com.welnemex.android.auth.presentation.UserAuthViewModelFactory
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SmartLockUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.openPlayStore
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.conversations.noun.NounDetailsDialogFragment
import com.welnemex.android.conversations.noun.account.AccountNounSearchDialogFragment
import com.welnemex.android.conversations.noun.payment.PaymentNounDialogFragment
import com.welnemex.android.conversations.noun.transaction.TransactionNounSearchDialogFragment
import com.welnemex.android.dashboard.navigation.DashboardDestinations
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.deposit.model.DepositId
import com.welnemex.android.deposit.navigation.DepositDestinations
import com.welnemex.android.document.navigation.DocumentDestinations
import com.welnemex.android.ensenta.navigation.EnsentaDestinations
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.navigation.InstitutionDestinations
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institutionlink.navigation.InstitutionLinkDestinations
import com.welnemex.android.membertransfer.navigation.MemberTransferDestinations
import com.welnemex.android.message.model.MessageId
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.android.message.view.MessageDualPaneFragment
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.payment.navigation.PaymentsStartDestination
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.navigation.PaymentCardDestinations
import com.welnemex.android.paymentcard.navigation.TravelNoticesDestinations
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.signin.model.LoginOption
import com.welnemex.android.smallbusiness.navigation.SmallBusinessDestinations
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.android.transfer.navigation.TransferDestinations
import com.welnemex.android.transfer.navigation.TransferEntryPoint
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.user.view.SwitchUserBottomSheetDialogFragment
import com.welnemex.android.user.view.UserNavigation
import com.welnemex.android.verification.model.ChallengeVo
import com.welnemex.android.zelle.navigation.ZelleActions
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.conversation.ConversationFragment
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import com.welnemex.grip.activity.decorator.ActivityDecorator
import com.welnemex.grip.activity.decorator.AppUpdateCheckDecorator
import com.welnemex.grip.activity.decorator.VerificationHandlingDecorator
import com.welnemex.grip.appreview.AppReviewDialogFragment
import com.welnemex.grip.appreview.AppReviewViewModel
import com.welnemex.grip.eula.EulaDialogFragment
import com.welnemex.grip.eula.EulaViewModel
import com.welnemex.grip.institution.cardselection.toParcelable
import com.welnemex.grip.manager.PasscodeManager
import com.welnemex.grip.navigation.AccountNavigation
import com.welnemex.grip.navigation.AchBatchNavigation
import com.welnemex.grip.navigation.DashboardNavigation
import com.welnemex.grip.navigation.DepositNavigation
import com.welnemex.grip.navigation.EnsentaNavigation
import com.welnemex.grip.navigation.InstitutionNavigation
import com.welnemex.grip.navigation.MemberTransferNavigation
import com.welnemex.grip.navigation.MessageNavigation
import com.welnemex.grip.navigation.PaymentsNavigation
import com.welnemex.grip.navigation.SettingNavigation
import com.welnemex.grip.navigation.TransferNavigation
import com.welnemex.grip.navigation.WebviewNavigation
import com.welnemex.grip.navigation.WelnemexMobileNavHostFragment
import com.welnemex.grip.navigation.WireNavigation
import com.welnemex.grip.navigation.ZelleNavigation
import com.welnemex.grip.navigation.drawer.navigateToPaymentsLanding
import com.welnemex.grip.navigation.dsl.AppDestinations
import com.welnemex.grip.navigation.dsl.setWelnemexMobileNavigationGraph
import com.welnemex.grip.util.GooglePlayServicesUtil
import com.welnemex.grip.util.WebsiteUtil
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.ActionBarViewState
import com.welnemex.zelle.ui.Hidden
import com.welnemex.zelle.ui.ZelleActivityCallbacks
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import java.util.UUID
import javax.inject.Inject

/**
 * The signed-in main screen: the navigation drawer around the app's navigation graph, which starts
 * at the dashboard. It opens every destination the drawer and the screens ask for, and handles the
 * deep link it was started with.
 */
class MainActivity : NavigationDrawerActivity(),
    UserNavigation,
    AccountNavigation,
    DashboardNavigation,
    MessageNavigation,
    SettingNavigation,
    TransferNavigation,
    DepositNavigation,
    MemberTransferNavigation,
    ZelleNavigation,
    InstitutionNavigation,
    WebviewNavigation,
    WireNavigation,
    AchBatchNavigation,
    EnsentaNavigation,
    PaymentsNavigation,
    ZelleActivityCallbacks,
    ConversationFragment.Callbacks,
    AccountNounSearchDialogFragment.Callbacks,
    TransactionNounSearchDialogFragment.Callbacks,
    PaymentNounDialogFragment.Callbacks,
    NounDetailsDialogFragment.Callbacks,
    EulaDialogFragment.Callbacks,
    AppReviewDialogFragment.Callbacks {

    /**
     * Field-injected by activityComponent.inject at the top of onCreate; none are set before that
     * call.
     */
    @Inject lateinit var googlePlayServicesUtil: GooglePlayServicesUtil
    @Inject lateinit var websiteUtil: WebsiteUtil
    @Inject lateinit var smartLockUtil: SmartLockUtil
    @Inject lateinit var passcodeManager: PasscodeManager
    @Inject lateinit var appReviewViewModelFactory: AppReviewViewModel.Factory
    @Inject lateinit var userAuthViewModelFactory: UserAuthViewModelFactory
    @Inject lateinit var eulaViewModelFactory: EulaViewModel.Factory
    @Inject lateinit var developerOptionsManager: DeveloperOptionsManager

    /**
     * Layout handed to the drawer base class; it contains the fragment_frame container that the
     * nav host fills.
     */
    override val navigationDrawerLayoutResourceId: Int = R.layout.main_activity_navigation_drawer_view

    /**
     * Each factory is read only on the view model's first access, which happens in onCreate after
     * injection, so the lateinit factories are set by then.
     */
    private val userAuthViewModel: UserAuthViewModel by viewModels { userAuthViewModelFactory.create() }
    private val eulaViewModel: EulaViewModel by viewModels { eulaViewModelFactory.create() }
    private val appReviewViewModel: AppReviewViewModel by viewModels { appReviewViewModelFactory.create() }

    /**
     * Kept so the verification and update callbacks below reach the same instances that
     * activityDecorators returned; both are null until activityDecorators first runs.
     */
    private var verificationHandlingDecorator: VerificationHandlingDecorator<MainActivity>? = null
    private var appUpdateCheckDecorator: AppUpdateCheckDecorator<MainActivity>? = null

    /**
     * panes comes from the base class. More than one pane counts as a tablet, which decides the
     * graph variant and whether the camera hides the toolbar.
     */
    private val isTablet: Boolean get() = panes > 1

    /**
     * Looked up on each access rather than cached, so it always resolves the controller of the
     * host now in fragment_frame.
     */
    private val navController: NavController get() = findNavController(R.id.fragment_frame)

    /**
     * The user session's bindings, plus this activity as the conversation screen's callbacks.
     */
    override val kodein: Kodein = Kodein.lazy {
        // Everything bound in the application's Kodein resolves here as well; only the
        // conversation callbacks are added.
        extend((application as KodeinAware).kodein)
        // provider builds a new MainActivityKodeinProvider for each request, each wrapping this
        // activity.
        bind<ConversationFragment.Callbacks>() with provider(MainActivityKodeinProvider(this@MainActivity))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before the base classes create themselves, as they inject their own fields.
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)
        (application as GripApplication).onMainActivityCreate()

        // The graph is built in code, so it is set again after a recreation; the host restores
        // its back stack onto it.
        val navHost = supportFragmentManager.findFragmentById(R.id.fragment_frame) as? WelnemexMobileNavHostFragment
            ?: WelnemexMobileNavHostFragment().also {
                // commitNow attaches the host synchronously, so its navController can take the
                // graph right after. As the primary navigation fragment it receives back presses
                // first.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_frame, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        // The pane count chosen by isTablet is passed into the graph built for this host.
        navHost.navController.setWelnemexMobileNavigationGraph(isTablet)

        // Each event holds one of three cases: a NavDslDirection, a Uri, or a back request. fold
        // hands it to the matching handler, and a null event is ignored.
        viewModel.navigation.observe(this) {
            it?.fold(OnNavDirection(this), OnUriNavigation(this), OnNavigateBack(this))
        }
        // A message, alert or conversation id that the drawer's view model has fetched opens the
        // matching details screen.
        viewModel.navigateToMessageItem.observe(this) { showMessageDetails(it) }
        // The drawer's institution links: card selection, the JavaScript bridge web view, or a custom tab.
        viewModel.navigateToCardSelectionForInstitutionLink.observe(this) { (link, cards) ->
            navigate(
                AppDestinations.toInstitutionLinkCardSelections,
                InstitutionLinkDestinations.CardSelection.Args(link.id.id, link.title, cards.map { it.toParcelable() }),
            )
        }
        // The event pair is title then url; showJavascriptBridgeWebview takes url first.
        viewModel.navigateToInstitutionLinkUrl.observe(this) { (title, url) -> showJavascriptBridgeWebview(url, title) }
        // Opened through websiteUtil instead of the nav graph; the title is not needed there.
        viewModel.launchInstitutionLinkUrl.observe(this) { (_, url) -> websiteUtil.visitWebsite(this, url) }
        // Pushes the progress destination while the view model fetches a deep link's target.
        viewModel.showProgressForDeepLink.observe(this) {
            navigateTo(NavDslDirection(AppDestinations.toDeepLinkProgress, AppDestinations.DeepLinkProgress.Args))
        }
        viewModel.dismissProgressForDeepLink.observe(this) {
            // Pops only when the progress screen is on top, so a user who has already moved
            // elsewhere is not sent back a screen.
            if (navController.currentDestination?.id == AppDestinations.DeepLinkProgress.id) {
                navController.popBackStack()
            }
        }
        // Every deep-link fetch failure shows the same generic snackbar.
        viewModel.showErrorSnackbarForDeepLink.observe(this) {
            makeSnackbar(R.string.oops_something_went_wrong_please_try_again_later, R.attr.toast_background_color, R.attr.toast_text_color)
                .show()
        }

        // Each showPasscode event launches PasscodeActivity.
        userAuthViewModel.showPasscode.observe(this) { promptPasscodeActivity() }

        // The EULA dialog is shown only if acceptance is pending, no confirmation dialog is wanted
        // and no fragment is attached under TAG_EULA. The tag check stops a second copy when the
        // restored dialog is still attached after recreation.
        eulaViewModel.viewState.observe(this) { state ->
            if (state.promptUserToAcceptEula && state.confirmationDialog == null &&
                supportFragmentManager.findFragmentByTag(TAG_EULA) == null
            ) {
                (supportFragmentManager.fragmentFactory.instantiate(classLoader, EulaDialogFragment::class.java.name) as EulaDialogFragment)
                    .show(supportFragmentManager, TAG_EULA)
            }
            // Called for every state, including states with no confirmation; button presses on
            // that dialog come back through onDialogClicked with TAG_EULA_CONFIRMATION.
            renderConfirmationDialog(state.confirmationDialog, TAG_EULA_CONFIRMATION)
        }

        appReviewViewModel.viewState.observe(this) { state ->
            val prompt = supportFragmentManager.findFragmentByTag(TAG_APP_REVIEW) as? AppReviewDialogFragment
            // Example: shouldShowDialog true with no prompt attached shows one. True with a prompt
            // already attached does nothing. False dismisses any attached prompt.
            if (state.shouldShowDialog && prompt == null) {
                AppReviewDialogFragment.newInstance().show(supportFragmentManager, TAG_APP_REVIEW)
            } else if (!state.shouldShowDialog) {
                prompt?.dismiss()
            }
        }
        // Opens the store listing for this app's own package name.
        appReviewViewModel.openPlayStore.observe(this) { openPlayStore(packageName) }

        // After recreation the intent's deep link was already handled, so it is processed only on
        // a fresh start.
        if (savedInstanceState == null) {
            intent.deepLink()?.let { processDeepLink(it) }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A deep link sent to the running activity is processed every time, with no saved-state
        // check.
        intent.deepLink()?.let { processDeepLink(it) }
    }

    /**
     * Opens what the deep link names. Messages, alerts, conversations, deposits and institution
     * links are first fetched by the drawer's view model, which then navigates.
     */
    fun processDeepLink(deepLink: DeepLink) {
        // Account and transaction ids arrive as strings and are wrapped into AccountId or
        // TransactionId here. The other kinds either navigate directly or ask the drawer's view
        // model first.
        when (deepLink) {
            is DeepLink.AddConnection -> showAddConnection()
            is DeepLink.AddRemoteDepositAccount -> showAddDepositAccount()
            is DeepLink.Alert -> viewModel.onGetAlerts(deepLink.alertId)
            is DeepLink.Conversation -> viewModel.onGetConversation(deepLink.conversationId)
            is DeepLink.Dashboard -> showDashboard()
            is DeepLink.Documents -> navigate(AppDestinations.toDocuments, DocumentDestinations.Documents.Args(deepLink.accountId))
            is DeepLink.InstitutionLink -> viewModel.onNavigateToInstitutionLink(deepLink.institutionLinkId)
            is DeepLink.MemberTransfer -> showMemberTransfer()
            is DeepLink.Message -> viewModel.onGetMessages(deepLink.messageId)
            is DeepLink.Messages -> showMessageList()
            is DeepLink.OrganizeDashboard -> navigate(AppDestinations.toOrganizeDashboard, DashboardDestinations.OrganizeDashboardFlow.Args)
            is DeepLink.Payments -> navigateToPaymentsLanding()
            is DeepLink.RemoteDeposits -> viewModel.onNavigateToDeposits()
            is DeepLink.StartConversation -> startNewConversation()
            is DeepLink.Support -> showInstitutionSupport()
            is DeepLink.Transfers -> showTransfer()
            is DeepLink.TravelNotices -> showTravelNotices()
            is DeepLink.UserProfile -> showUserProfile()
            is DeepLink.Account -> showAccount(AccountId(deepLink.accountId))
            is DeepLink.StartTransfer -> startTransfer(TransferEntryPoint.fromAccount(deepLink.accountId))
            is DeepLink.StartPayment -> navigate(
                AppDestinations.toPayments,
                PaymentDestinations.Payments.Args(PaymentsStartDestination.PaymentProcess()),
            )
            is DeepLink.Transaction -> showTransaction(AccountId(deepLink.accountId), TransactionId(deepLink.transactionId))
            is DeepLink.Zelle -> showZelleActions()
        }
    }

    /**
     * Every destination method below reaches this through navigate.
     */
    fun navigateTo(direction: NavDslDirection) {
        navController.safeNavigate(direction)
    }

    fun navigateTo(uri: Uri) {
        navController.safeNavigate(uri)
    }

    /**
     * Pairs an action id from AppDestinations with the Args of its target destination.
     */
    private fun navigate(actionId: Int, args: Parcelable) = navigateTo(NavDslDirection(actionId, args))

    override fun onNavigationDrawerOpened() {
        // Hides the soft keyboard so it does not stay over the opened drawer.
        ViewUtil.hideKeyboard(drawer)
    }

    override fun onNavigationDrawerClosed() = Unit

    override fun showBackgroundImage() {
        backgroundImage.visibility = View.VISIBLE
        // Removes any tint that showBackgroundImageAsSecondaryPage set.
        backgroundImage.clearOverlayColor()
    }

    override fun hideBackgroundImage() {
        backgroundImage.visibility = View.GONE
    }

    /**
     * Secondary pages show the background under the secondary theme colour.
     */
    override fun showBackgroundImageAsSecondaryPage() {
        backgroundImage.visibility = View.VISIBLE
        backgroundImage.setOverlayColor(R.attr.secondary_theme_background_color)
    }

    /**
     * The session's prompts over every screen (verification and account events, app updates and
     * migrations), as on the sign-in screen; created once and reused, as the callbacks below use them.
     */
    override fun activityDecorators(): MutableList<ActivityDecorator<*>> {
        // Creates each decorator only once. Later calls return the same instances that the
        // forwarding callbacks below use.
        val verificationDecorator = verificationHandlingDecorator ?: VerificationHandlingDecorator(this, bus)
        val updateDecorator = appUpdateCheckDecorator ?: AppUpdateCheckDecorator(this, appUpdateManager, bus, false)
        verificationHandlingDecorator = verificationDecorator
        appUpdateCheckDecorator = updateDecorator
        return mutableListOf(verificationDecorator, updateDecorator)
    }

    override fun onQuestionsAnswered(taskId: String, challenges: List<ChallengeVo>) {
        super.onQuestionsAnswered(taskId, challenges)
        // Forwarded after the base class's own handling, to the decorator kept by
        // activityDecorators.
        verificationHandlingDecorator!!.onQuestionsAnswered(taskId, challenges)
    }

    override fun onOptionSelected(taskId: String, selectedOption: LoginOption) {
        super.onOptionSelected(taskId, selectedOption)
        verificationHandlingDecorator!!.onOptionSelected(taskId, selectedOption)
    }

    override fun onPasswordVerified(taskId: String, username: String, password: String, institutionId: InstitutionId) {
        super.onPasswordVerified(taskId, username, password, institutionId)
        verificationHandlingDecorator!!.onPasswordVerified(taskId, username, password, institutionId)
    }

    override fun onUpdateApp() {
        // Handled by the update decorator kept by activityDecorators, not by the base class.
        appUpdateCheckDecorator!!.updateApp()
    }

    // region AppReviewDialogFragment.Callbacks

    override fun onRateNowClicked() = appReviewViewModel.onRateNow()

    /**
     * Each button maps to one view model action. The onCreate observer then dismisses the prompt
     * once the view state stops asking for it.
     */
    override fun onNoThanksClicked() = appReviewViewModel.onNoThanks()

    override fun onRemindMeLaterClicked() = appReviewViewModel.onRemindMeLater()

    /**
     * This no-argument overload is the app-review callback, separate from the tagged
     * onDialogCancelled below.
     */
    override fun onDialogCancelled() = appReviewViewModel.onCancelled()

    // endregion

    private fun promptPasscodeActivity() {
        // Both flags are read when the passcode screen is launched and passed in its Arguments.
        startActivity(
            PasscodeActivity.newIntent(
                this,
                PasscodeActivity.Arguments(
                    passcodeManager.shouldShowUserSelectionList(),
                    passcodeManager.consumeShouldAutoPromptBiometric(),
                ),
            ),
        )
    }

    // region EULA

    override fun onEulaAccepted() {
        // Acceptance goes to the view model, whose new state the onCreate observer renders.
        eulaViewModel.onAcceptEula()
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        // Only the EULA confirmation's tag is handled here; every other dialog result goes to the
        // base class.
        if (tag == TAG_EULA_CONFIRMATION) {
            eulaViewModel.onEulaDialogClicked(type)
        } else {
            super.onDialogClicked(type, tag)
        }
    }

    override fun onDialogCancelled(tag: String?) {
        // Same tag routing as onDialogClicked.
        if (tag == TAG_EULA_CONFIRMATION) {
            eulaViewModel.onEulaDialogCancelled()
        } else {
            super.onDialogCancelled(tag)
        }
    }

    // endregion

    // region UserNavigation

    override fun promptSwitchUser() {
        (supportFragmentManager.fragmentFactory.instantiate(classLoader, SwitchUserBottomSheetDialogFragment::class.java.name) as SwitchUserBottomSheetDialogFragment)
            .show(supportFragmentManager, TAG_PROMPT_SWITCH_USER)
    }

    /**
     * Switching, prompting for the passcode and adding users are done by the application object,
     * not by this activity.
     */
    override fun switchUser(localUserId: UUID) {
        (application as GripApplication).switchUser(localUserId)
    }

    override fun switchUser() {
        (application as GripApplication).switchUser()
    }

    override fun promptPasscode() {
        (application as GripApplication).promptPasscode()
    }

    /**
     * Signs out the current user, whose id the sign-out view model takes from the session.
     */
    override fun deleteUserFromSettings(reason: SignOutReason) {
        deleteLocalUser(null, reason)
    }

    /**
     * Removes the given local user, whereas deleteUserFromSettings passes null for the current
     * one.
     */
    override fun deleteUser(localUserId: UUID, reason: SignOutReason) {
        deleteLocalUser(localUserId, reason)
    }

    override fun addUser() {
        (application as GripApplication).addUser()
    }

    // endregion

    // region DashboardNavigation

    override fun showDashboard() = navigate(AppDestinations.toDashboard, DashboardDestinations.Dashboard.Args)

    /**
     * Both are aliases for the transfer and Zelle entry points defined further down.
     */
    override fun showTransfers() = showTransfer()

    override fun showZelle() = showZelleActions()

    // endregion

    // region AccountNavigation

    override fun showRenameAccount(
        accountId: AccountId,
        currentName: String,
        accountNameCharacterLimit: Int,
        startedFromSettings: Boolean,
    ) = navigate(
        AppDestinations.toRenameAccount,
        AccountDestinations.RenameAccount.Args(accountId.id, currentName, accountNameCharacterLimit, startedFromSettings),
    )

    override fun showAccount(accountId: AccountId) =
        navigate(AppDestinations.toAccountDetails, AccountDestinations.AccountDetails.Args(accountId.id))

    override fun showTransaction(accountId: AccountId, transactionId: TransactionId) = navigate(
        AppDestinations.toTransactionDetails,
        TransactionDestinations.TransactionDetails.Args(accountId.id, transactionId.id),
    )

    /**
     * The three account flows share one container destination and differ only in the process type.
     */
    override fun showAddUser() = showAccountProcess(AccountProcessContainerProcessType.ADD_USER)

    override fun showAddConnection() = showAccountProcess(AccountProcessContainerProcessType.ADD_CONNECTION)

    override fun showOpenAccount() = showAccountProcess(AccountProcessContainerProcessType.OPEN_ACCOUNT)

    private fun showAccountProcess(processType: AccountProcessContainerProcessType) = navigate(
        AppDestinations.toAccountProcessContainer,
        AccountDestinations.AccountProcessContainer.Args(processType),
    )

    /**
     * Takes the account id as a raw string, unlike showAccount, which unwraps an AccountId.
     */
    override fun showManageAlertsForAccount(accountId: String) = navigate(
        AppDestinations.toAccountAlertCategoriesList,
        AlertConfigDestinations.AccountAlertCategoriesList.Args(accountId),
    )

    override fun showAllAccounts() = navigate(AppDestinations.toAccountList, AccountDestinations.AccountList.Args())

    override fun showCardAlertsAndProtections(cardId: CardId) = navigate(
        AppDestinations.toCardAlertsAndProtections,
        PaymentCardDestinations.CardAlertsAndProtections.Args(cardId.id),
    )

    // endregion

    // region MessageNavigation

    override fun showMessageList() = navigate(AppDestinations.toMessagesList, MessageDestinations.MessageList.Args)

    /**
     * fold picks one of three mappers, according to which id the union holds, and each mapper
     * yields the matching details direction.
     */
    override fun showMessageDetails(messageItemId: Coproduct3<MessageId, AlertId, ConversationId>) = navigateTo(
        messageItemId.fold(MessageIdToMessageDetails, AlertIdToAlertDetails, ConversationIdToConversationDetails),
    )

    /**
     * Handed to the drawer's view model instead of navigating directly.
     */
    override fun startNewConversation() = viewModel.onStartANewConversation()

    // endregion

    // region ConversationFragment.Callbacks

    override val cameraRequestCode: Int = REQUEST_CODE_CONVERSATIONS_CAMERA

    /**
     * Request codes 3001 and 3002 are kept distinct so the conversation screen can tell camera
     * results from storage results.
     */
    override val readExternalStorageRequestCode: Int = REQUEST_CODE_CONVERSATIONS_READ_STORAGE

    /**
     * In dual pane the messages pane shows the start-a-conversation screen again; in single pane the conversation closes.
     */
    override fun navigateBackFromConversation() {
        // Looks at the nav host's primary child fragment, which is the screen currently shown.
        val shown = supportFragmentManager.findFragmentById(R.id.fragment_frame)?.childFragmentManager?.primaryNavigationFragment
        if (shown is MessageDualPaneFragment) shown.navigateBackFromConversation() else navController.popBackStack()
    }

    /**
     * Anchored to the caller's view rather than the activity's default.
     */
    override fun showSnackbar(view: View, message: String) =
        makeSnackbar(message, R.attr.toast_background_color, R.attr.toast_text_color, view = view).show()

    /**
     * An out-of-date app prompt sends the user to the store listing.
     */
    override fun showAppUpdatePrompt() = openPlayStore(packageName)

    /**
     * The camera takes the whole screen in single pane.
     */
    override fun shouldHideToolbarForCamera(): Boolean = !isTablet

    /**
     * Authenticated forms reuse the JavaScript bridge web view, with the form name as its title.
     */
    override fun showAuthenticatedForm(url: String, formName: String) = showJavascriptBridgeWebview(url, formName)

    /**
     * Only nounId is given to the details dialog.
     */
    override fun showNounDetails(nounId: String, referenceId: String, type: String, source: String) =
        showDialog<NounDetailsDialogFragment> { setArgs(nounId) }

    override fun showImageDetailsFragment(attachmentId: AttachmentId) = navigate(
        AppDestinations.toConversationImageDetails,
        MessageDestinations.ConversationImageDetails.Args(attachmentId.id),
    )

    /**
     * type must equal Account, Transaction or Payment exactly; any other value opens nothing.
     */
    override fun showNounSelection(type: String, conversationId: ConversationId) = when (type) {
        "Account" -> showDialog<AccountNounSearchDialogFragment> { setArgs(conversationId) }
        "Transaction" -> showDialog<TransactionNounSearchDialogFragment> { setArgs(conversationId) }
        "Payment" -> showDialog<PaymentNounDialogFragment> { setArgs(conversationId) }
        else -> Unit
    }

    /**
     * Created through the fragment factory, given its arguments, and shown under its class name as
     * the tag.
     */
    private inline fun <reified T : DialogFragment> showDialog(args: T.() -> Unit) =
        (supportFragmentManager.fragmentFactory.instantiate(classLoader, T::class.java.name) as T).apply(args)
            .show(supportFragmentManager, T::class.java.name)

    // endregion

    // region Conversation noun dialogs

    /** The pickers open from, and close into, their button on the conversation's bar. */
    override val searchAccountAnimationStartingPoint: Point get() = nounButtonPoint("Account")

    /**
     * Same lookup as the account picker, for the transaction and payment pickers.
     */
    override fun getSearchTransactionAnimationStartingPoint() = nounButtonPoint("Transaction")

    override fun getPaymentAnimationStartingPoint() = nounButtonPoint("Payment")

    /**
     * Falls back to the top-left corner when no conversation screen is attached.
     */
    private fun nounButtonPoint(type: String) =
        supportFragmentManager.findConversation()?.getNounButtonCoordinates(type) ?: Point(0, 0)

    /**
     * Depth-first search through fragments and their child managers; returns the first
     * ConversationFragment found, or null.
     */
    private fun FragmentManager.findConversation(): ConversationFragment? =
        fragments.firstNotNullOfOrNull { it as? ConversationFragment ?: it.childFragmentManager.findConversation() }

    override fun onOpenAccountDetailsClicked(accountId: AccountId) = showAccount(accountId)

    /**
     * The pair holds the account id first and the transaction id second.
     */
    override fun onOpenTransactionDetailsClicked(transaction: Pair<AccountId, TransactionId>) =
        showTransaction(transaction.first, transaction.second)

    /**
     * Opens payments directly at this payment's details instead of the landing screen.
     */
    override fun onOpenPaymentDetailsClicked(payment: PaymentId) = navigate(
        AppDestinations.toPayments,
        PaymentDestinations.Payments.Args(PaymentsStartDestination.PaymentDetails(payment.id)),
    )

    // endregion

    // region SettingNavigation

    override fun showSettings() = navigate(AppDestinations.toSettingsList, SettingsDestinations.SettingsList.Args)

    /**
     * Institutions that require a user profile keep it in the aggregation profile screen.
     */
    override fun showUserProfile() =
        if (viewModel.viewState.value.requiresUserProfile) {
            navigate(AppDestinations.toAggUserProfile, SettingsDestinations.AggUserProfile.Args)
        } else {
            navigate(AppDestinations.toCoreUserProfile, SettingsDestinations.CoreUserProfile.Args)
        }

    override fun showExternalTransferAccounts() = navigate(
        AppDestinations.toExternalTransferAccountsList,
        ExternalTransferAccountDestinations.ExternalTransferAccountList.Args,
    )

    /**
     * Exactly one Args id is set: a verified account fills the first, a pending one the second,
     * and the other stays null.
     */
    override fun showExternalTransferAccount(
        externalTransferAccountId: Either<ExternalTransferAccountId, PendingExternalTransferAccountId>,
    ) = navigate(
        AppDestinations.toExternalTransferAccountDetails,
        ExternalTransferAccountDestinations.ExternalTransferAccountDetailsFlow.Args(
            (externalTransferAccountId as? Either.Left)?.value?.id,
            (externalTransferAccountId as? Either.Right)?.value?.id,
        ),
    )

    /**
     * Args written without parentheses take no arguments.
     */
    override fun showDevices() = navigate(AppDestinations.toSettingsDevices, SettingsDestinations.Devices.Args)

    override fun showTravelNotices() = navigate(AppDestinations.toTravelNotices, TravelNoticesDestinations.TravelNotices.Args)

    override fun showUserAlerts() = navigate(AppDestinations.toUserAlerts, AlertConfigDestinations.UserAlertsList.Args)

    // endregion

    // region TransferNavigation

    override fun showTransfer() =
        navigate(AppDestinations.toTransferProcessContainer, TransferDestinations.TransferProcessContainer.Args())

    /**
     * Same container as showTransfer, started at the given entry point instead of default Args.
     */
    override fun startTransfer(entryPoint: TransferEntryPoint) =
        navigate(AppDestinations.toTransferProcessContainer, TransferDestinations.TransferProcessContainer.Args(entryPoint))

    override fun startTransferAccountSetup() = navigate(
        AppDestinations.toExternalTransferAccountSetup,
        ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.Args,
    )

    // endregion

    // region DepositNavigation

    override fun showDeposit() =
        navigate(AppDestinations.toDepositProcessContainer, DepositDestinations.DepositProcessContainer.Args())

    /**
     * All deposit paths share one container. startProcess, depositId or startAddAccount in Args
     * decide where it opens.
     */
    override fun startDeposit() = navigate(
        AppDestinations.toDepositProcessContainer,
        DepositDestinations.DepositProcessContainer.Args(startProcess = true),
    )

    override fun showDepositDetails(depositId: DepositId) = navigate(
        AppDestinations.toDepositProcessContainer,
        DepositDestinations.DepositProcessContainer.Args(depositId = depositId.id),
    )

    override fun showAddDepositAccount() = navigate(
        AppDestinations.toDepositProcessContainer,
        DepositDestinations.DepositProcessContainer.Args(startAddAccount = true),
    )

    override fun showEnsentaHistory() =
        navigate(AppDestinations.toEnsentaHistory, EnsentaDestinations.EnsentaHistoryFlow.Args)

    // endregion

    // region ZelleActivityCallbacks

    override fun closeZelle() = navController.safeNavigate(AppDestinations.closeZelle, EmptyArgs)

    /**
     * The Zelle flow's first screens and confirmations show the drawer icon, the steps inside it the up arrow.
     */
    override fun renderActionBar(viewState: ActionBarViewState) = toolbarViewModel.updateToolbarConfiguration(
        when (viewState) {
            is ActionBar -> ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForString(viewState.title),
                navigationIcon = if (viewState.isStartDestination) NavigationIcon.Drawer else NavigationIcon.UpArrow,
            )
            // Hidden is a single object, so it is matched by value, not by type.
            Hidden -> ToolbarConfiguration.HiddenToolbar
        },
    )

    // endregion

    // region other destinations

    override fun showMemberTransfer() =
        navigate(AppDestinations.toMemberTransfer, MemberTransferDestinations.MemberTransfer.Args)

    /**
     * A null accountId passes no account id to the Zelle flow.
     */
    override fun showZelleActions(accountId: AccountId?) = navigate(
        AppDestinations.toZelle,
        ZelleDestinations.MainFlow.Args(ZelleActions.showAllActions(), accountId = accountId?.id),
    )

    /**
     * Opens the Zelle flow at its activity shortcut instead of the full list of actions.
     */
    override fun showZelleActivity() =
        navigate(AppDestinations.toZelle, ZelleDestinations.MainFlow.Args(ZelleActions.shortcutToActivity()))

    override fun showInstitutionSupport() =
        navigate(AppDestinations.toInstitutionSupport, InstitutionDestinations.Support.Args)

    override fun showInstitutionLocations() =
        navigate(AppDestinations.toInstitutionLocations, InstitutionDestinations.Locations.Args)

    override fun showJavascriptBridgeWebview(url: String, title: String) = navigate(
        AppDestinations.toJavascriptBridgeWebview,
        InstitutionLinkDestinations.JavascriptBridgeWebView.Args(url, title),
    )

    override fun showWires() = navigate(AppDestinations.toWire, SmallBusinessDestinations.Wires.Args)

    override fun showAchBatch() = navigate(AppDestinations.toAchBatch, SmallBusinessDestinations.Ach.Args)

    /**
     * The batch list and bill pay reuse the ACH route and the payments landing.
     */
    override fun showAchBatchList() = showAchBatch()

    override fun showBillPay() = navigateToPaymentsLanding()

    // endregion

    companion object {
        // Key of the Parcelable deep-link extra, written by createIntentForDeepLink and read by
        // deepLink().
        private const val KEY_DEEP_LINK = "MainActivity.deepLink"
        // Fragment tags used to find dialogs again after recreation and to route dialog results
        // back.
        private const val TAG_EULA = "MainActivity.eula"
        private const val TAG_EULA_CONFIRMATION = "MainActivity.eulaConfirmation"
        private const val TAG_PROMPT_SWITCH_USER = "MainActivity.promptSwitchUser"
        private const val TAG_APP_REVIEW = "MainActivity.appReview"
        // Request codes given to the conversation screen through its callbacks.
        private const val REQUEST_CODE_CONVERSATIONS_CAMERA = 3001
        private const val REQUEST_CODE_CONVERSATIONS_READ_STORAGE = 3002

        fun createIntent(context: Context): Intent = Intent(context, MainActivity::class.java)

        // The extra is stored as a Parcelable, which DeepLink must therefore be.
        fun createIntentForDeepLink(context: Context, deepLink: DeepLink): Intent =
            createIntent(context).putExtra(KEY_DEEP_LINK, deepLink)

        // Null when the intent has no deep link, in which case nothing is processed.
        private fun Intent.deepLink(): DeepLink? = getParcelableExtra(KEY_DEEP_LINK)
    }
}

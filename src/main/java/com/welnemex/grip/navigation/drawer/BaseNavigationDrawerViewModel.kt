/*
 * Keeps the render state for a navigation drawer in one non-null LiveData and changes it only by
 * applying functions from old state to new state. One-shot SingleLiveEvents carry navigation
 * targets, deep-link progress, error signals and card lists to the view. The init block starts
 * three observers: drawer content in viewModelScope, failed attachment uploads, and the
 * developer-options flag. Institution-link taps and deep links fetch URLs, cards or sync results
 * off the main thread and return to it before touching state or events. Rx subscriptions are
 * collected in one CompositeDisposable, which is disposed in onCleared along with three use cases.
 */
package com.welnemex.grip.navigation.drawer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.none
import arrow.generic.coproduct3.Coproduct3
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.alert.usecase.ObserveAlertsUseCase
import com.welnemex.android.alert.usecase.SyncAlertsUseCase
import com.welnemex.android.common.ui.BuildTimeLibraryConfiguration
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationDrawerObject
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.conversations.usecase.ObserveUnreadMessageCountUseCase
import com.welnemex.android.database.conversation.ConversationsDao
import com.welnemex.android.deposit.navigation.DepositDestinations
import com.welnemex.android.ensenta.navigation.EnsentaDestinations
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.model.RdcProvider
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.model.InstitutionLinkCard
import com.welnemex.android.institutionlink.usecase.InstitutionLinkCardResult
import com.welnemex.android.institutionlink.usecase.InstitutionLinkService
import com.welnemex.android.institutionlink.usecase.InstitutionLinkUrlResult
import com.welnemex.android.message.asMessageItemId
import com.welnemex.android.message.model.MessageId
import com.welnemex.android.message.usecase.ObserveMessagesUseCase
import com.welnemex.android.message.usecase.SyncMessagesUseCase
import com.welnemex.android.sync.usecase.SyncInstitution
import com.welnemex.android.sync.usecase.SyncResult
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.persistence.UserRepository
import com.welnemex.android.user.view.UserNavigation
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.usecase.ObserveFailedAttachmentsUseCase
import com.welnemex.conversations.common.usecase.execute
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.DehydratedConversation
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.conversation.usecase.SyncConversationUseCase
import com.welnemex.grip.navigation.SettingNavigation
import com.welnemex.grip.navigation.dsl.AppDestinations
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Several dependencies are internal rather than private, which lets module-level code handed this
 * instance read them, such as the helpers given this@BaseNavigationDrawerViewModel.
 */
class BaseNavigationDrawerViewModel constructor(
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    userRepository: UserRepository,
    localUserId: UUID,
    observeMessagesUseCase: ObserveMessagesUseCase,
    internal val syncMessagesUseCase: SyncMessagesUseCase,
    internal val syncAlertsUseCase: SyncAlertsUseCase,
    observeAlertsUseCase: ObserveAlertsUseCase,
    observeUnreadMessageCount: ObserveUnreadMessageCountUseCase,
    private val schedulers: SchedulerProvider,
    private val createNewConversationUseCase: CreateNewConversationUseCase,
    private val observeFailedAttachmentsUseCase: ObserveFailedAttachmentsUseCase,
    private val syncConversationUseCase: SyncConversationUseCase,
    private val conversationsDao: ConversationsDao,
    private val institutionLinkService: InstitutionLinkService,
    private val buildTimeLibraryConfiguration: BuildTimeLibraryConfiguration,
    internal val getPrimaryInstitutionUseCase: GetPrimaryInstitutionUseCase,
    internal val syncInstitution: SyncInstitution,
    internal val dispatchers: DispatcherProvider,
    private val developerOptionsManager: DeveloperOptionsManager,
) : ViewModel(), NavigationDrawerViewModel {
    /**
     * The view sees this placeholder, with empty lists, null fields and false flags, until the
     * first update from the drawer observer replaces it.
     */
    private val modelState = NonNullMutableLiveData(
        NavigationDrawerModelState(emptyList(), emptyList(), null, null, false, null, false, false)
    )
    /**
     * Carries exactly one of a message, alert or conversation id; every path here builds it with
     * asMessageItemId.
     */
    override val navigateToMessageItem = SingleLiveEvent<Coproduct3<MessageId, AlertId, ConversationId>>()
    override val navigateToCardSelectionForInstitutionLink = SingleLiveEvent<Pair<InstitutionLink, List<InstitutionLinkCard>>>()
    override val showFailedAttachmentUploads = SingleLiveEvent<List<Attachment>>()
    override val showProgressForDeepLink = SingleLiveEvent<Unit>()
    override val dismissProgressForDeepLink = SingleLiveEvent<Unit>()
    override val showErrorSnackbarForDeepLink = SingleLiveEvent<Unit>()
    override val launchInstitutionLinkUrl = SingleLiveEvent<Pair<String, String>>() //first is the InstitutionLink title, 2nd is the URL
    /**
     * Links whose requiresJavascriptBridge() is true go through this event; all other links, and
     * the single-card credit card path, use launchInstitutionLinkUrl.
     */
    override val navigateToInstitutionLinkUrl = SingleLiveEvent<Pair<String, String>>() //first is the InstitutionLink title, 2nd is the URL
    override val navigation = NavigationLiveEvent()

    /**
     * This is the same object as modelState, so every write made through performUpdate or
     * applyUpdate reaches view observers.
     */
    override val viewState: NonNullMutableLiveData<NavigationDrawerModelState> = modelState
    /**
     * Holds the subscriptions for link URLs, card lists and conversation deep links, so onCleared
     * can stop their callbacks from firing after the view model is gone.
     */
    private val disposable = CompositeDisposable()

    init {
        // Runs for the life of viewModelScope, so clearing the view model cancels it without any
        // extra cleanup in onCleared.
        viewModelScope.launch {
            observeDrawerState(
                this@BaseNavigationDrawerViewModel, observePrimaryInstitutionUseCase, observeMessagesUseCase, observeAlertsUseCase,
                userRepository, localUserId, observeUnreadMessageCount
            )
        }

        observeFailedAttachmentsUseCase.execute { failedAttachments ->
            if (failedAttachments.isNotEmpty()) {
                showFailedAttachmentUploads.value = failedAttachments
            }
        }

        // Each emission of the developer-options flag is folded into the state instead of being
        // kept in a separate field.
        developerOptionsManager.observeDeveloperOptionsEnabled().observeWithViewModel(this, dispatchers) {
            modelState.update(DevOptionsEnabledUpdate(it))
        }
    }

    /**
     * Updates model state properties responsibly necessary to just render state in the view.  Should not
     * perform any actions needed to react to taps on a specific UI element.  For those use
     * [performUpdate] and an action lambda passed as a parameter or defined in this file.
     */
    internal fun performUpdateState(
        institution: PrimaryInstitution,
        unreadMessagesCount: Int,
        unreadAlertsCount: Int,
        unreadConversationsCount: Int,
        activeUser: Option<UserManager.UserEntry>,
        hasMultipleSignedInUsers: Boolean
    ): (NavigationDrawerModelState) -> NavigationDrawerModelState =
        updateState(
            institution, unreadMessagesCount, unreadAlertsCount, unreadConversationsCount, activeUser, hasMultipleSignedInUsers,
            ::onInstitutionLinkSelected, ::onCreditCardFeaturesSelected, buildTimeLibraryConfiguration
        )

    /**
     * Passed to updateState as a function reference, so drawer items built there call back into
     * this method when tapped; the deep-link path reaches it through navigateToInstitutionLink.
     */
    private fun onInstitutionLinkSelected(institutionLink: InstitutionLink, navigationItem: SelectableNavigationItem) {
        performUpdate(InstitutionLinkSelectedUpdate)

        // The event is chosen before the request starts and handed to the success handler, which
        // fires whichever one was picked.
        val liveEventToUse = if (institutionLink.requiresJavascriptBridge()) {
            Logs.logMessage("sso", "Opening PowerOn link type: ${institutionLink.type}")
            navigateToInstitutionLinkUrl
        } else {
            launchInstitutionLinkUrl
        }

        // The request runs on the io scheduler and its result is delivered on the ui scheduler,
        // because the handlers below set LiveData values.
        institutionLinkService.getInstitutionLinkUrl(institutionLink.id)
            .observeOn(schedulers.ui())
            .subscribeOn(schedulers.io())
            .subscribeByDefault {
                when (it) {
                    is InstitutionLinkUrlResult.Success -> onInstitutionLinkUrlResultSuccess(institutionLink.title, it.url, navigationItem, liveEventToUse)
                    is InstitutionLinkUrlResult.Failure -> onInstitutionLinkUrlResultFailure()
                }
            }
            .addTo(disposable)
    }

    private fun onInstitutionLinkUrlResultSuccess(
        title: String,
        url: String,
        navigationItem: SelectableNavigationItem,
        successLiveEvent: SingleLiveEvent<Pair<String, String>>
    ) {
        // The state change is written before the event fires, so an observer reacting to the event
        // already sees the updated state.
        performUpdate(InstitutionLinkUrlResultSuccessUpdate(navigationItem))
        successLiveEvent.value = title to url
    }

    /**
     * URL failures, card-list failures (through onCreditCardFeaturesFailure) and failed
     * institution-link deep links all end in this one state change.
     */
    private fun onInstitutionLinkUrlResultFailure() {
        performUpdate(InstitutionLinkUrlResultFailureUpdate)
    }

    private fun onCreditCardFeaturesSelected(institutionLink: InstitutionLink, navigationItem: SelectableNavigationItem) {
        performUpdate(CreditCardFeaturesSelectedUpdate)
        institutionLinkService.getCardsForLink(institutionLink.id)
            .observeOn(schedulers.ui())
            .subscribeOn(schedulers.io())
            .subscribeByDefault {
                when (it) {
                    is InstitutionLinkCardResult.Success -> onCreditCardFeaturesSuccess(institutionLink, it.cards, navigationItem)
                    is InstitutionLinkCardResult.Failure -> onCreditCardFeaturesFailure()
                }
            }
            .addTo(disposable)
    }

    private fun onCreditCardFeaturesSuccess(institutionLink: InstitutionLink, cards: List<InstitutionLinkCard>, navigationItem: SelectableNavigationItem) {
        // With 0 cards the state shows a dialog; with exactly 1, that card's accountId is used to
        // fetch a URL directly; with 3 cards the else branch marks the item and sends the link and
        // all 3 cards to a selection screen.
        when (cards.size) {
            0 -> performUpdate(CreditCardFeaturesSuccessDialogUpdate(institutionLink))
            1 -> {
                // This second request always emits on launchInstitutionLinkUrl, whatever
                // requiresJavascriptBridge would return for the link.
                institutionLinkService.getInstitutionLinkUrl(institutionLink.id, cards[0].accountId)
                    .observeOn(schedulers.ui())
                    .subscribeOn(schedulers.io())
                    .subscribeByDefault {
                        when (it) {
                            is InstitutionLinkUrlResult.Success -> onInstitutionLinkUrlResultSuccess(institutionLink.title, it.url, navigationItem, launchInstitutionLinkUrl)
                            is InstitutionLinkUrlResult.Failure -> onInstitutionLinkUrlResultFailure()
                        }
                    }
                    .addTo(disposable)
            }
            else -> {
                performUpdate(CreditCardFeaturesSuccessNavigationUpdate(navigationItem))
                navigateToCardSelectionForInstitutionLink.value = institutionLink to cards
            }
        }
    }

    private fun onCreditCardFeaturesFailure() {
        onInstitutionLinkUrlResultFailure()
    }

    override fun setSelectedItem(selectedItem: SelectableNavigationItem) {
        // updateSelectedItem returns the transition, and performUpdate applies it to the current
        // state.
        performUpdate(updateSelectedItem(selectedItem))
    }

    override fun onNavigate(navigationObject: NavigationDrawerObject<*>, callbacks: NavigationDrawerCallbacks) {
        // The item is marked selected only when the object asks for it, and before navigation, so
        // the drawer shows the new selection as it closes.
        if (navigationObject.selectItemOnNavigate) {
            setSelectedItem(navigationObject.selectableNavigationItem)
        }
        callbacks.navigate(navigationObject)
        callbacks.closeNavigationDrawer()
    }

    override fun onSwitchUser(userNavigation: UserNavigation) {
        userNavigation.switchUser()
    }

    /**
     * Adding a user takes the same route as any drawer tap, so selection and drawer closing follow
     * the rules in onNavigate.
     */
    override fun onAddUser(callbacks: NavigationDrawerCallbacks) {
        onNavigate(
            NavigationDrawerObject(
                selectableNavigationItem = SelectableNavigationItem.AddUser,
                navigator = ShowAddUserAction
            ), callbacks)
    }

    /**
     * Opening the profile leaves the selected item unchanged, unlike onNavigate.
     */
    override fun onProfilePhotoClicked(callbacks: NavigationDrawerCallbacks, settingNavigation: SettingNavigation) {
        settingNavigation.showUserProfile()
        callbacks.closeNavigationDrawer()
    }

    override fun onStartANewConversation() {
        // The id of the newly created conversation is wrapped and emitted, so the view opens it
        // like any other message item.
        createNewConversationUseCase.execute { conversationId ->
            navigateToMessageItem.value = conversationId.asMessageItemId()
        }
    }

    override fun onGetAlerts(alertId: String) {
        // Progress appears before the sync starts and is dismissed before the result is checked,
        // so the indicator closes whatever the outcome.
        showProgressForDeepLink.call()
        viewModelScope.launch {
            val result = withContext(dispatchers.io) {
                syncAlertsResult(this@BaseNavigationDrawerViewModel)
            }
            dismissProgressForDeepLink.call()
            // Success is matched by equality and Failure by type; only Success navigates, using
            // the raw alertId from the deep link.
            if (result == SyncAlertsUseCase.Result.Success) {
                navigateToMessageItem.value = AlertId(alertId).asMessageItemId()
            } else if (result is SyncAlertsUseCase.Result.Failure) {
                showErrorSnackbarForDeepLink.call()
            }
        }
    }

    override fun onGetMessages(messageId: String) {
        showProgressForDeepLink.call()
        viewModelScope.launch {
            // The sync runs on Dispatchers.IO, and the code after withContext resumes on
            // viewModelScope's dispatcher, where the events are set.
            val result = withContext(Dispatchers.IO) {
                syncMessagesResult(this@BaseNavigationDrawerViewModel)
            }
            dismissProgressForDeepLink.call()
            if (result == SyncMessagesUseCase.Result.Success) {
                navigateToMessageItem.value = MessageId(messageId).asMessageItemId()
            } else if (result is SyncMessagesUseCase.Result.Failure) {
                showErrorSnackbarForDeepLink.call()
            }
        }
    }

    override fun onGetConversation(conversationId: String) {
        showProgressForDeepLink.call()
        // Conversation deep links use Rx rather than coroutines: the local row is ensured on io,
        // then the history sync starts from the ui scheduler.
        Single.fromCallable { ensureConversation(conversationId) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeByDefault { syncConversationHistory(it) }
            .addTo(disposable)
    }

    // Stores an empty open conversation locally when none exists yet for the id.
    private fun ensureConversation(conversationId: String) =
            when (conversationsDao.getConversationSync(conversationId)) {
                is None -> {
                    // The placeholder has no draft, a zero draft timestamp and unread count, Open
                    // status, and no last-read date or starter.
                    conversationsDao.saveConversation(DehydratedConversation(
                        conversationId = ConversationId(conversationId),
                        draftMessage = none(),
                        draftTimestamp = 0L,
                        unreadCount = 0,
                        status = ConversationStatus.Open,
                        lastReadDate = null,
                        isPendingReadMarkSync = false,
                        startedBy = null
                    ))
                }
                is Some -> {}
            }.let {
                // The when runs only for its effect; let discards its value and returns the id
                // string, which the Single emits to syncConversationHistory.
                conversationId
            }

    private fun syncConversationHistory(conversationId: String) {
        val id = ConversationId(conversationId)
        // Progress is dismissed first in both branches; a Right result opens the conversation and
        // a Left result shows the error snackbar.
        syncConversationUseCase.execute(id) { result ->
            dismissProgressForDeepLink.call()
            when (result) {
                is Either.Right -> {
                    navigateToMessageItem.value = id.asMessageItemId()
                }
                is Either.Left -> {
                    showErrorSnackbarForDeepLink.call()
                }
            }
        }
    }

    override fun onNavigateToDeposits() {
        viewModelScope.launch {
            // Progress is shown inside the coroutine, so it appears once the launched block starts
            // running on viewModelScope.
            showProgressForDeepLink.call()

            val institution = withContext(dispatchers.io) {
                DepositsPrimaryInstitutionLookup(this@BaseNavigationDrawerViewModel)()
            }
            dismissProgressForDeepLink.call()
            // A null institution from the lookup counts as failure and shows the error snackbar
            // instead of navigating.
            if (institution != null) {
                val rdcProvider = institution.abilities.rdcProvider
                val navTo =
                    if (rdcProvider == RdcProvider.ENSENTA && buildTimeLibraryConfiguration.isEnsentaEnabled)
                        NavDslDirection(AppDestinations.toEnsentaHistory, EnsentaDestinations.EnsentaHistoryFlow.Args)
                    else
                        NavDslDirection(AppDestinations.toDepositProcessContainer, DepositDestinations.DepositProcessContainer.Args())
                navigation.navigate(navTo)
            } else {
                showErrorSnackbarForDeepLink.call()
            }
        }
    }

    override fun onNavigateToInstitutionLink(linkId: String) {
        // This state change is applied at once, before the institution sync starts, through
        // applyUpdate rather than performUpdate.
        modelState.applyUpdate(InstitutionLinkStateUpdate)
        viewModelScope.launch {
            val syncSuccessResult = withContext(dispatchers.io) {
                InstitutionSyncRunner(this@BaseNavigationDrawerViewModel).invoke()
            }

            // A failed sync goes straight to the failure state; on success the primary institution
            // is read again on io before the link is searched for.
            when (syncSuccessResult) {
                is SyncResult.Failed -> onInstitutionLinkUrlResultFailure()
                is SyncResult.Success -> withContext(dispatchers.io) {
                    LinkPrimaryInstitutionLookup(this@BaseNavigationDrawerViewModel)()
                }?.institutionLinks?.singleOrNull { it.id.id == linkId }?.let {
                    navigateToInstitutionLink(it)
                } ?: onInstitutionLinkUrlResultFailure()
            }
        }
    }

    private fun navigateToInstitutionLink(link: InstitutionLink) {
        // A link type with no matching drawer item falls back to Dashboard, so a selectable item
        // can always be passed on.
        val matchingNavItem = link.type.toNavigationItem() ?: SelectableNavigationItem.Dashboard
        onInstitutionLinkSelected(link, matchingNavItem)
    }

    override fun onDialogClicked(button: DialogButton) {
        // The button is ignored; every click is handled exactly like a cancel.
        onDialogCancelled()
    }

    override fun onDialogCancelled() {
        performUpdate(DialogCancelledUpdate)
    }

    internal fun performUpdate(action: (NavigationDrawerModelState) -> NavigationDrawerModelState) {
        // The transition reads the current value and writes its result with no locking; in this
        // class it is called from view callbacks, from results observed on schedulers.ui(), or
        // from coroutines in viewModelScope.
        modelState.value = action(modelState.value)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing here stops pending link, card and conversation callbacks, and the three clear
        // calls cover the use cases whose execute is called in this class.
        disposable.dispose()
        createNewConversationUseCase.clear()
        observeFailedAttachmentsUseCase.clear()
        syncConversationUseCase.clear()
    }
}

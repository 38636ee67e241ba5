/*
 * Defines the contract between the navigation drawer screen and its view model. It exposes live
 * view state, one-shot events for navigation, deep-link progress and errors, and handlers for user
 * actions. Factory hides how an instance is obtained. BaseFactory keeps every dependency and
 * builds a BaseNavigationDrawerViewModel through a ViewModelProvider scoped to the given activity,
 * so repeated create calls for one activity share an instance while that activity's ViewModelStore
 * lives.
 */
package com.welnemex.grip.navigation.drawer

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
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
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.conversations.usecase.ObserveUnreadMessageCountUseCase
import com.welnemex.android.database.conversation.ConversationsDao
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.model.InstitutionLinkCard
import com.welnemex.android.institutionlink.usecase.InstitutionLinkService
import com.welnemex.android.message.model.MessageId
import com.welnemex.android.message.usecase.ObserveMessagesUseCase
import com.welnemex.android.message.usecase.SyncMessagesUseCase
import com.welnemex.android.sync.usecase.SyncInstitution
import com.welnemex.android.user.persistence.UserRepository
import com.welnemex.android.user.view.UserNavigation
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.usecase.ObserveFailedAttachmentsUseCase
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.conversation.usecase.SyncConversationUseCase
import com.welnemex.grip.navigation.SettingNavigation
import java.util.UUID

interface NavigationDrawerViewModel {
  /**
   * The out projection lets callers read the state as NavigationDrawerViewState but not set values
   * through this interface.
   */
  val viewState: NonNullMutableLiveData<out NavigationDrawerViewState>
  /**
   * A Coproduct3 holds exactly one of the three id types, so a single event covers message, alert
   * and conversation targets.
   */
  val navigateToMessageItem: SingleLiveEvent<Coproduct3<MessageId, AlertId, ConversationId>>
  val navigateToInstitutionLinkUrl: SingleLiveEvent<Pair<String, String>>
  val launchInstitutionLinkUrl: SingleLiveEvent<Pair<String, String>>
  val navigation: NavigationLiveEvent
  val showFailedAttachmentUploads: SingleLiveEvent<List<Attachment>>
  /**
   * These events carry Unit because only the fact that they fired matters.
   */
  val showProgressForDeepLink: SingleLiveEvent<Unit>
  val dismissProgressForDeepLink: SingleLiveEvent<Unit>
  val showErrorSnackbarForDeepLink: SingleLiveEvent<Unit>
  /**
   * The event pairs a link with the cards the user can pick from for it.
   */
  val navigateToCardSelectionForInstitutionLink: SingleLiveEvent<Pair<InstitutionLink, List<InstitutionLinkCard>>>


  /**
   * These handlers take raw String ids, while navigateToMessageItem emits typed ids, so
   * implementations must do that conversion.
   */
  fun onGetMessages(messageId: String)
  fun onGetAlerts(alertId: String)
  fun onGetConversation(conversationId: String)
  fun onNavigateToInstitutionLink(linkId: String)
  fun onStartANewConversation()
  fun onNavigateToDeposits()
  fun onProfilePhotoClicked(callbacks: NavigationDrawerCallbacks, settingNavigation: SettingNavigation)
  fun onSwitchUser(userNavigation: UserNavigation)
  fun onAddUser(callbacks: NavigationDrawerCallbacks)
  fun onNavigate(navigationObject: NavigationDrawerObject<*>, callbacks: NavigationDrawerCallbacks)
  fun onDialogCancelled()
  fun onDialogClicked(button: DialogButton)
  fun setSelectedItem(selectedItem: SelectableNavigationItem)

  /**
   * Because this is a fun interface, a lambda can act as a Factory.
   */
  fun interface Factory {
    fun create(activity: FragmentActivity): NavigationDrawerViewModel
  }

  /**
   * This factory only stores its arguments. Note that localUserId is passed third to the view
   * model, after userRepository, so the order must match BaseNavigationDrawerViewModel's
   * constructor and not this one.
   */
  class BaseFactory(
    private val localUserId: UUID,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val userRepository: UserRepository,
    private val observeMessagesUseCase: ObserveMessagesUseCase,
    private val syncMessagesUseCase: SyncMessagesUseCase,
    private val syncAlertsUseCase: SyncAlertsUseCase,
    private val observeAlertsUseCase: ObserveAlertsUseCase,
    private val observeUnreadMessageCount: ObserveUnreadMessageCountUseCase,
    private val schedulers: SchedulerProvider,
    private val createNewConversationUseCase: CreateNewConversationUseCase,
    private val observeFailedAttachmentsUseCase: ObserveFailedAttachmentsUseCase,
    private val syncConversationUseCase: SyncConversationUseCase,
    private val conversationsDao: ConversationsDao,
    private val institutionLinkService: InstitutionLinkService,
    private val buildTimeLibraryConfiguration: BuildTimeLibraryConfiguration,
    private val getPrimaryInstitutionUseCase: GetPrimaryInstitutionUseCase,
    private val syncInstitution: SyncInstitution,
    private val dispatchers: DispatcherProvider,
    private val developerOptionsManager: DeveloperOptionsManager
  ) : Factory {
    /**
     * ViewModelProvider calls the anonymous factory only when the activity's store has no
     * BaseNavigationDrawerViewModel yet. Otherwise it returns the stored instance, and the
     * dependencies held here are unused.
     */
    override fun create(activity: FragmentActivity): NavigationDrawerViewModel =
      ViewModelProvider(
        activity,
        object : ViewModelProvider.Factory {
          // modelClass is ignored; the cast matches because the get call below asks for
          // BaseNavigationDrawerViewModel.
          @Suppress("UNCHECKED_CAST")
          override fun <T : ViewModel> create(modelClass: Class<T>) =
            BaseNavigationDrawerViewModel(
              observePrimaryInstitutionUseCase,
              userRepository,
              localUserId,
              observeMessagesUseCase,
              syncMessagesUseCase,
              syncAlertsUseCase,
              observeAlertsUseCase,
              observeUnreadMessageCount,
              schedulers,
              createNewConversationUseCase,
              observeFailedAttachmentsUseCase,
              syncConversationUseCase,
              conversationsDao,
              institutionLinkService,
              buildTimeLibraryConfiguration,
              getPrimaryInstitutionUseCase,
              syncInstitution,
              dispatchers,
              developerOptionsManager,
            ) as T
        }).get(BaseNavigationDrawerViewModel::class.java)
  }
}

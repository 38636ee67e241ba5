/*
 * Drives one conversation screen: it holds a ConversationViewState and turns user events into use
 * case calls, state updates or one-shot SingleLiveEvents for the view. At construction it loads
 * the draft and starts long-lived subscriptions: conversation items, supported nouns, typing
 * agents, draft attachments, institution details and websocket sync. Each subscription callback
 * writes into the shared state through updateViewState. Typing goes through userTypingSubject to a
 * use case that notifies typing. The draft is saved on leaving the screen unless the archive flow
 * has set skipSavingDraft first, and onCleared releases the use cases.
 */
package com.welnemex.conversations.conversation

import android.net.Uri
import arrow.core.Either
import arrow.generic.coproduct3.select
import com.welnemex.conversations.attachable.model.asAttachable
import com.welnemex.conversations.attachable.model.attachableId
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachable.usecase.AddCurrentAttachablesToConversationUseCase
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase
import com.welnemex.conversations.attachment.model.AttachmentFileInfo
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.model.StoredFile
import com.welnemex.conversations.attachment.model.ValidatedAttachmentFileInfo
import com.welnemex.conversations.attachment.usecase.DownloadAttachmentUseCase
import com.welnemex.conversations.attachment.usecase.GetAttachmentFileUseCase
import com.welnemex.conversations.attachment.usecase.RetryAttachmentUploadUseCase
import com.welnemex.conversations.attachment.usecase.ValidateAttachmentFilesUseCase
import com.welnemex.conversations.attachment.usecase.ValidateFileError
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormElementId
import com.welnemex.conversations.authenticatedForms.usecase.LoadAuthenticatedFormUrlFromConversationUseCase
import com.welnemex.conversations.authenticatedForms.usecase.LoadAuthenticatedFormUrlResult
import com.welnemex.conversations.author.usecase.GetAgentsTypingUseCase
import com.welnemex.conversations.common.usecase.execute
import com.welnemex.conversations.common.util.OptionSideEffects
import com.welnemex.conversations.common.viewmodel.BaseViewModel
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.conversations.conversation.mapper.toViewState
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.usecase.ArchiveConversationUseCase
import com.welnemex.conversations.conversation.usecase.GetConversationItemsUseCase
import com.welnemex.conversations.conversation.usecase.GetConversationUseCase
import com.welnemex.conversations.conversation.usecase.GetFileInfoUseCase
import com.welnemex.conversations.conversation.usecase.MarkConversationAsReadUseCase
import com.welnemex.conversations.conversation.usecase.NotifyUserTypingUseCase
import com.welnemex.conversations.conversation.usecase.ObserveSupportedNounsUseCase
import com.welnemex.conversations.conversation.usecase.SaveDraftUseCase
import com.welnemex.conversations.conversation.usecase.SyncConversationWhileConnectedToWebsocketUseCase
import com.welnemex.conversations.institution.model.InstitutionDetails
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase
import com.welnemex.conversations.message.usecase.EnqueueMessageUseCase
import com.welnemex.conversations.noun.model.NounInfo
import com.example.conversations.R
import io.reactivex.subjects.PublishSubject

/**
 * Every use case is scoped to the single conversationId given here, which stays fixed for the
 * lifetime of the view model.
 */
class ConversationViewModel(
  private val syncInstitutionDetailsUseCase: SyncInstitutionDetailsUseCase,
  private val getConversationItemsUseCase: GetConversationItemsUseCase,
  private val enqueueMessageUseCase: EnqueueMessageUseCase,
  private val syncConversationWhileConnectedToWebsocketUseCase: SyncConversationWhileConnectedToWebsocketUseCase,
  private val getConversationUseCase: GetConversationUseCase,
  private val saveDraftUseCase: SaveDraftUseCase,
  private val archiveConversationUseCase: ArchiveConversationUseCase,
  private val markConversationAsReadUseCase: MarkConversationAsReadUseCase,
  private val getAgentsTypingUseCase: GetAgentsTypingUseCase,
  private val notifyUserTypingUseCase: NotifyUserTypingUseCase,
  private val addCurrentAttachablesToConversationUseCase: AddCurrentAttachablesToConversationUseCase,
  private val downloadAttachmentUseCase: DownloadAttachmentUseCase,
  private val getAttachmentFileUseCase: GetAttachmentFileUseCase,
  private val retryAttachmentUploadUseCase: RetryAttachmentUploadUseCase,
  private val getAttachablesUseCase: GetAttachablesUseCase,
  private val removeAttachableUseCase: RemoveAttachableUseCase,
  private val getFileInfoUseCase: GetFileInfoUseCase,
  private val validateAttachmentFilesUseCase: ValidateAttachmentFilesUseCase,
  private val addAttachableUseCase: AddAttachableUseCase,
  private val observeSupportedNounsUseCase: ObserveSupportedNounsUseCase,
  private val observeInstitutionDetailsUseCase: ObserveInstitutionDetailsUseCase,
  private val loadAuthenticatedFormUrlUseCase: LoadAuthenticatedFormUrlFromConversationUseCase,
  private val conversationId: ConversationId,
) : BaseViewModel<ConversationViewState>(defaultViewState), OptionSideEffects {

  private companion object {
    /**
     * This lives in the companion object because the superclass constructor argument is evaluated
     * before any instance member exists.
     */
    val defaultViewState = ConversationViewState()
  }

  /* used to avoid saving draft when leaving screen after a user navigates to conversation list via archive flow */
  private var skipSavingDraft = false

  // The one-shot events below fire through call() when they carry no data, or by setting value
  // when they carry a payload for the view.
  val navigateToConversationList = SingleLiveEvent<Unit>()
  val promptAttachmentSelection = SingleLiveEvent<Unit>()
  val showFileValidationErrors = SingleLiveEvent<List<Pair<AttachmentFileInfo, ValidateFileError>>>()
  val showDuplicateFilesError = SingleLiveEvent<List<AttachmentFileInfo>>()
  val shareFile = SingleLiveEvent<StoredFile>()
  val openAttachmentFileNotFound = SingleLiveEvent<String>()
  val verifyReadExternalStoragePermission = SingleLiveEvent<Unit>()
  val openImageAttachmentSheet = SingleLiveEvent<Unit>()
  val openConversationDetailsSheet = SingleLiveEvent<Unit>()
  val showNounSelection = SingleLiveEvent<String>()
  val showAuthenticatedFormRenderer = SingleLiveEvent<LoadAuthenticatedFormUrlResult>()

  // Emits the conversation id on every accepted text change, and observeUserTyping hands the
  // stream to notifyUserTypingUseCase. A PublishSubject only reaches subscribers present at
  // emission time, so init subscribes before any input can arrive.
  private val userTypingSubject = PublishSubject.create<ConversationId>()

  init {
    // This runs first so the draft text request and the item subscription start before the other
    // observers.
    loadConversation(conversationId)

    observeSupportedNouns()
    observeAgents()
    observeUserTyping()
    observeDraftAttachments()
    observeInstitutionDetails()
    syncConversationMessages()
  }

  fun onInputTextChanged(text: String) {
    // Unchanged text returns early, so setting the same value again sends no typing notification.
    // Text that differs also closes the attachment bar if it is open.
    if (viewState.value.currentInput == text) return
    if (viewState.value.showBottomBar)
      hideBottomBar()

    updateViewState { oldState -> oldState.copy(currentInput = text) }

    userTypingSubject.onNext(conversationId)
  }

  fun onSendClicked() {
    // sendMessage reads currentInput, so it must run before the state update below clears it.
    // Input of "   " sends no message, but the attachments are still sent.
    if (viewState.value.currentInput.isNotBlank()) sendMessage(conversationId)
    sendAttachments()
    // Chips are cleared locally at once. observeDraftAttachments can refill them if the attachable
    // stream emits again.
    updateViewState { it.copy(currentInput = "", attachmentChips = emptyList()) }
  }

  fun onShowAttachmentsClicked() {
    // Toggles the bar, and the helpers below swap the icon between a plus when it is closed and a
    // close icon when it is open.
    if (viewState.value.showBottomBar)
      hideBottomBar()
    else
      showBottomBar()
  }

  private fun hideBottomBar() {
    updateViewState { it.copy(showBottomBar = false, showAttachmentsIcon = R.drawable.icon_plus_circle_menu) }
  }

  private fun showBottomBar() {
    updateViewState { it.copy(showBottomBar = true, showAttachmentsIcon = R.drawable.icon_close_circle_solid) }
  }

  fun onRetryAttachmentUpload(attachmentId: AttachmentId) {
    retryAttachmentUploadUseCase.execute(attachmentId)
  }

  fun onOpenAttachment(attachmentId: AttachmentId, filename: String) {
    val params = GetAttachmentFileUseCase.Params(attachmentId, filename)
    getAttachmentFileUseCase.execute(params) { result ->
      when (result) {
        is Either.Right -> shareFile.value = result.value
        is Either.Left -> {
          // A missing file shows feedback and then resubscribes to the conversation items, so the
          // rows are rebuilt from fresh data.
          showFileNotFoundFeedback(filename)
          reloadConversation()
        }
      }
    }
  }

  /**
   * No app could open the shared attachment; the user is told which file.
   */
  fun onOpenAttachmentFailed(filename: String) {
    showFileNotFoundFeedback(filename)
  }

  fun onAddAttachmentClicked() {
    promptAttachmentSelection.call()
  }

  fun onAttachmentsSelected(uris: List<Uri>) {
    // The pipeline runs from URIs to file info, then validation in validateFiles, then the valid
    // files are stored as attachables. They come back through observeDraftAttachments as chips.
    getFileInfoUseCase.execute(uris) { validateFiles(it) }
  }

  private fun validateFiles(fileInfos: List<AttachmentFileInfo>) {
    validateAttachmentFilesUseCase.execute(fileInfos) { result ->
      addAttachableUseCase.execute(
        AddAttachableUseCase.Params(conversationId, result.validFiles.map(ValidatedAttachmentFileInfo::asAttachable)),
      )
      // This is set on every validation result, even an empty one, and the view decides whether to
      // show anything.
      showFileValidationErrors.value = result.invalidFiles
    }
  }

  fun onArchiveConversationClicked() = updateViewState { it.copy(showArchiveConfirmation = true) }

  fun onConversationDetailsClicked() {
    openConversationDetailsSheet.call()
  }

  fun onArchiveConversationConfirmed() {
    // Inside the callback, skipSavingDraft is set before the navigation event, so the
    // onLeavingScreen call triggered by leaving does not save a draft for the archived
    // conversation.
    archiveConversationUseCase.execute(conversationId) {
      hideArchiveConfirmation()
      skipSavingDraft = true
      navigateToConversationList.call()
    }
  }

  fun onArchiveConversationCancelled() {
    hideArchiveConfirmation()
  }

  fun onAgentAvatarClick() {
    openConversationDetailsSheet.call()
  }

  // The left side is a noun and the right side is a validated file. attachableId gives the id used
  // for removal either way.
  fun onRemoveAttachment(attachable: Either<NounInfo, ValidatedAttachmentFileInfo>) {
    removeAttachableUseCase.execute(
      RemoveAttachableUseCase.Params(conversationId, attachable.attachableId),
    )
  }

  fun onDownloadAttachmentClicked(attachmentId: AttachmentId) {
    downloadAttachmentUseCase.execute(attachmentId)
  }

  fun onLeavingScreen() {
    saveDraftIfNeeded()
  }

  fun onNewConversationItemsRendered() {
    markConversationAsReadUseCase.execute(conversationId)
  }

  fun onAddImageAttachmentClicked() {
    verifyReadExternalStoragePermission.call()
  }

  fun onReadExternalPermissionResult(result: RequestPermissionResult) {
    when (result) {
      RequestPermissionResult.Denied -> Unit
      RequestPermissionResult.Granted -> openImageAttachmentSheet.call()
      // Denied does nothing, so the user can ask again. Only a permanent denial shows the
      // rationale, and either rationale action hides it again.
      RequestPermissionResult.PermanentlyDenied -> updateViewState { it.copy(showRequiredPermissionRationale = true) }
    }
  }

  fun onAddNounClicked(type: String) {
    showNounSelection.value = type
  }

  fun onPermissionRationaleSettings() {
    hideRequiredPermissionRationale()
  }

  fun onPermissionRationaleCancelled() {
    hideRequiredPermissionRationale()
  }

  fun onAuthenticatedFormClicked(authenticatedFormElementId: AuthenticatedFormElementId) {
    loadAuthenticatedFormUrlUseCase.execute(authenticatedFormElementId) { result ->
      showAuthenticatedFormRenderer.value = result
    }
  }

  override fun onCleared() {
    // Clears every use case held by this view model, which releases the subscriptions started in
    // init and any calls still running.
    syncInstitutionDetailsUseCase.clear()
    observeInstitutionDetailsUseCase.clear()
    getConversationItemsUseCase.clear()
    enqueueMessageUseCase.clear()
    archiveConversationUseCase.clear()
    getConversationUseCase.clear()
    getAgentsTypingUseCase.clear()
    notifyUserTypingUseCase.clear()
    syncConversationWhileConnectedToWebsocketUseCase.clear()
    markConversationAsReadUseCase.clear()
    addCurrentAttachablesToConversationUseCase.clear()
    downloadAttachmentUseCase.clear()
    getAttachmentFileUseCase.clear()
    getAttachablesUseCase.clear()
    addAttachableUseCase.clear()
    removeAttachableUseCase.clear()
    retryAttachmentUploadUseCase.clear()
    getFileInfoUseCase.clear()
    validateAttachmentFilesUseCase.clear()
    observeSupportedNounsUseCase.clear()
    loadAuthenticatedFormUrlUseCase.clear()
    saveDraftUseCase.clear()
  }

  private fun sendAttachments() = addCurrentAttachablesToConversationUseCase.execute(conversationId)

  // The filename is nullable here, although both callers pass a non-null String.
  private fun showFileNotFoundFeedback(filename: String?) {
    openAttachmentFileNotFound.value = filename
  }

  private fun hideArchiveConfirmation() = updateViewState { it.copy(showArchiveConfirmation = false) }

  private fun hideRequiredPermissionRationale() {
    updateViewState { it.copy(showRequiredPermissionRationale = false) }
  }

  private fun syncInstitutionDetails() = syncInstitutionDetailsUseCase.execute()

  private fun loadConversation(conversationId: ConversationId) {
    loadDraft(conversationId)
    observeConversationElements(conversationId)
  }

  private fun loadDraft(conversationId: ConversationId) {
    // When no conversation is found, nothing happens. The draft is optional, and its first
    // component is the text, so a missing draft gives an empty input.
    getConversationUseCase.execute(conversationId) { maybeConversation ->
      maybeConversation.runIfSome { conversation ->
        val draftText = conversation.draftMessage.fold(
          ifEmpty = { "" },
          ifSome = { it.first },
        )
        updateViewState { it.copy(currentInput = draftText) }
      }
    }
  }

  private fun reloadConversation() {
    // The old item subscription is cleared first, so the old stream stops updating rows before the
    // new one starts.
    getConversationItemsUseCase.clear()
    observeConversationElements(conversationId)
  }

  private fun observeConversationElements(conversationId: ConversationId) {
    // Each emission with no items triggers another institution details sync. The details button is
    // shown only when there are items, for example hidden with 0 rows and shown with 3.
    getConversationItemsUseCase.execute(conversationId) { conversationItems ->
      val hasItems = conversationItems.hasItems()
      if (!hasItems) syncInstitutionDetails()
      updateViewState { it.copy(conversationRowItems = conversationItems, showConversationDetailsButton = hasItems) }
    }
  }

  private fun observeSupportedNouns() = observeSupportedNounsUseCase.execute { supportedNouns ->
    updateViewState { it.copy(nounConfigurations = supportedNouns) }
  }

  private fun observeDraftAttachments() = getAttachablesUseCase.execute(conversationId) { attachments ->
    updateViewState { it.copy(attachmentChips = attachments) }
  }

  private fun observeInstitutionDetails() = observeInstitutionDetailsUseCase.execute { fetchDetailsResponse ->
    updateViewState { it.copy(institutionDetails = fetchDetailsResponse.select<InstitutionDetails>().toViewState()) }
  }

  private fun observeAgents() = getAgentsTypingUseCase.execute(conversationId) { typingAgents ->
    updateViewState { it.copy(typingAgents = typingAgents.filter { it.conversationId == conversationId }.filter { !it.agent.firstName.isNullOrEmpty() }.map { it.agent }) }
  }

  private fun observeUserTyping() = notifyUserTypingUseCase.execute(userTypingSubject)

  private fun sendMessage(conversationId: ConversationId) {
    // The text is trimmed, so "  hi " is sent as "hi". Blank input never reaches this method.
    val message = viewState.value.currentInput.trim()
    enqueueMessageUseCase.execute(EnqueueMessageUseCase.Params(conversationId, message))
  }

  private fun saveDraftIfNeeded() {
    if (!skipSavingDraft) {
      // Saves the raw, untrimmed input, so the restored draft matches what was typed.
      saveDraftUseCase.execute(SaveDraftUseCase.Params(conversationId, viewState.value.currentInput))
    }
  }

  private fun syncConversationMessages() {
    // The sync runs for this conversation, and onCleared clears it.
    syncConversationWhileConnectedToWebsocketUseCase.execute(conversationId)
  }
}

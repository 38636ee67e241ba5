/*
 * Shows one conversation by tying a message list, attachment chips, a text input, a send button
 * and a bottom bar of actions to a ConversationViewModel that is keyed by the conversation id from
 * the fragment arguments. User actions and platform results (the file picker, the storage
 * permission request, the camera child fragment and the dialog callbacks) are sent to view-model
 * methods. The view model's streams come back as full render passes or as one-off navigation and
 * snackbar events handled through the injected Callbacks. Dialogs are driven by state: each render
 * looks them up by tag and then shows or dismisses them, so repeated renders never stack copies.
 * New rows scroll the list down only when its last row was already visible.
 */
package com.welnemex.conversations.conversation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.ImageView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import arrow.core.toOption

import com.welnemex.conversations.attach.AttachImageFragmentDialog
import com.welnemex.conversations.attachment.model.AttachmentFileInfo
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.usecase.ValidateAttachmentFilesUseCase
import com.welnemex.conversations.attachment.usecase.ValidateFileError
import com.welnemex.conversations.attachment.usecase.ValidateFileError.FileTooLarge
import com.welnemex.conversations.attachment.usecase.ValidateFileError.InvalidFileType
import com.welnemex.conversations.camera.CameraFragment
import com.welnemex.conversations.common.fragment.InjectedFragment
import com.welnemex.conversations.common.network.Environment
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.conversations.common.util.getColorIntFromAttr
import com.welnemex.conversations.common.util.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.conversations.common.util.IntentUtil
import com.welnemex.conversations.conversation.composer.AttachmentChipController
import com.welnemex.conversations.conversation.composer.BottomBarController
import com.welnemex.conversations.conversation.list.ConversationRecyclerController
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.details.ConversationDetailsFragmentDialog
import com.welnemex.conversations.di.NounConfigurationStorage
import com.welnemex.conversations.di.NounTextsProvider
import com.example.conversations.R
import com.example.conversations.databinding.ConversationFragmentBinding

import kotlin.math.max

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance

/**
 * Implements the callback interfaces of the archive dialog, the image-attach sheet, the permission
 * rationale dialog, the camera child fragment and the details sheet. Each callback either goes to
 * the view model or is handled locally.
 */
class ConversationFragment :
    InjectedFragment(),
    ArchiveConversationDialogFragment.Callbacks,
    AttachImageFragmentDialog.Callbacks,
    RequiredFilePermissionDialogFragment.Callbacks,
    CameraFragment.Callbacks,
    ConversationDetailsFragmentDialog.Callbacks {

    /**
     * Read only inside the viewModels factory lambda, so it is resolved when the view model is
     * first created.
     */
    private val conversationViewModelFactory: ConversationViewModelFactory by instance()
    internal val views: ConversationFragmentBinding by viewBindings(ConversationFragmentBinding::bind)
    /**
     * Host callbacks come from the Kodein container, not from a cast of the activity.
     */
    private val callbacks: Callbacks by instance()
    private val environment: Environment by instance()
    /**
     * Resource id handed to the message list controller.
     */
    private val appIconResource: Int by instance(tag = "appIcon")
    private val nounTextsProvider: NounTextsProvider by instance()
    private val intentUtil: IntentUtil by instance()
    /**
     * Used to build the FileProvider authority "<applicationId>.attachment.provider" when sharing
     * a downloaded file.
     */
    private val applicationId: String by instance(tag = "applicationId")
    /**
     * When true, the scroll delay and the minimum smooth-scroll duration both drop to zero, so
     * tests do not wait on animations.
     */
    private val isTestRun: Boolean by instance(tag = "isTestRun")
    private val nounConfigurationStorage: NounConfigurationStorage by instance()

    /**
     * Lazy and force-unwrapped, so a fragment created without newInstance throws on first access
     * instead of at construction.
     */
    val conversationId: ConversationId by lazy {
        ConversationId(arguments?.getString(KEY_CONVERSATION_ID)!!)
    }
    /**
     * Scoped to this fragment, so the instance survives configuration changes. The factory runs
     * only when no view model exists yet.
     */
    private val conversationViewModel: ConversationViewModel by viewModels {
        conversationViewModelFactory.create(conversationId)
    }

    /**
     * Replaced in every onViewCreated. It is read in onDestroyView and render, which must
     * therefore run only while a view exists.
     */
    internal lateinit var messagesRecyclerController: ConversationRecyclerController
    private lateinit var attachmentChipsController: AttachmentChipController
    private lateinit var bottomBarController: BottomBarController
    /**
     * Holds the pending auto-scroll so that a newer insertion can cancel it. At most one scroll is
     * queued at a time.
     */
    internal var scrollJob: Job? = null
    /**
     * One observer instance for the fragment's lifetime, so the object unregistered in
     * onDestroyView is the same one that was registered.
     */
    private val adapterDataObserver: RecyclerView.AdapterDataObserver by lazy {
        StayScrolledAtBottomAdapterObserver()
    }

    override val cameraRequestCode: Int
        get() = callbacks.cameraRequestCode

    /**
     * Builds the fragment's Kodein module with overriding disabled, so a clashing binding raises
     * an error instead of replacing another. It also binds this fragment so the imported module's
     * bindings can depend on it.
     */
    override fun kodeinFragmentModule() =
        Kodein.Module(allowSilentOverride = false) {
            import(conversationFragmentModule(), allowOverride = false)
            bind<ConversationFragment>() with instance(this@ConversationFragment)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag, the framework never calls the options-menu methods below.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.conversation_fragment, container, false)

    /**
     * Builds a fresh set of controllers for each new view. They are recreated when the view is
     * recreated, while the view model is kept.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The chip controller is given a callback built around the view model; the rest of the
        // chip list is set up below.
        attachmentChipsController = AttachmentChipController(RemoveAttachmentCallback(conversationViewModel))

        views.chipsContainer.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        views.chipsContainer.adapter = attachmentChipsController.adapter

        // Clicks that change conversation state go to the view model. Clicks that open other
        // screens (image details, noun details, the update prompt) go straight to the host
        // callbacks.
        messagesRecyclerController =
            ConversationRecyclerController(
                nounConfigurationStorage = nounConfigurationStorage,
                environment = environment,
                appIconResource = appIconResource,
                nounTextsProvider = nounTextsProvider,
                agentAvatarClickListener = {
                    conversationViewModel.onAgentAvatarClick()
                },
                attachmentDownloadClickListener = {
                    conversationViewModel.onDownloadAttachmentClicked(it)
                },
                openAttachmentClickListener = { attachmentId, fileName ->
                    conversationViewModel.onOpenAttachment(attachmentId, fileName)
                },
                inlinedImageClickListener = {
                    callbacks.showImageDetailsFragment(it)
                },
                retryAttachmentUploadClickListener = {
                    conversationViewModel.onRetryAttachmentUpload(it)
                },
                openNounDetailsClickListener = { nounId, referenceId, type, source ->
                    callbacks.showNounDetails(nounId, referenceId, type, source)
                },
                chooseNounClickListener = { type ->
                    conversationViewModel.onAddNounClicked(type)
                },
                updateAppClickListener = {
                    callbacks.showAppUpdatePrompt()
                },
                authenticatedFormClickListener = {
                    conversationViewModel.onAuthenticatedFormClicked(it)
                }
            )
        // Uses the custom manager below, which stacks rows from the bottom and enforces a minimum
        // smooth-scroll time.
        views.messages.layoutManager = ConversationsLayoutManager(requireContext())
        views.messages.adapter = messagesRecyclerController.adapter
        // Registered on the new adapter each time the view is created, and removed in
        // onDestroyView. Without the removal, the old adapter would keep calling into a destroyed
        // view.
        messagesRecyclerController.adapter.registerAdapterDataObserver(adapterDataObserver)
        // Sends the whole text to the view model after every edit. renderInputState later writes
        // the state's text back into the same field.
        views.input.addTextChangedListener(InputTextWatcher(conversationViewModel))
        views.send.setOnClickListener {
            conversationViewModel.onSendClicked()
        }
        views.showAttachments.setOnClickListener {
            conversationViewModel.onShowAttachmentsClicked()
        }

        bottomBarController = BottomBarController(
            nounClickListener = { type ->
                conversationViewModel.onAddNounClicked(type)
            },
            attachImageListener = {
                conversationViewModel.onAddImageAttachmentClicked()
            },
            attachFileListener = {
                conversationViewModel.onAddAttachmentClicked()
            }
        )
        // A horizontal bar that is not reversed, so position 0 is the leftmost action.
        // getImageAnimationFocusPoint relies on that position.
        views.bottomBar.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        views.bottomBar.adapter = bottomBarController.adapter
    }

    override fun onDestroyView() {
        // Runs before super so that the observer is detached while the binding is still valid.
        messagesRecyclerController.adapter.unregisterAdapterDataObserver(adapterDataObserver)
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.conversation, menu)
    }

    /**
     * Reads the current state directly. render calls invalidateOptionsMenu after every state,
     * which runs this again, so the info item follows showConversationDetailsButton.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.info).isVisible =
            conversationViewModel.viewState.value.showConversationDetailsButton
    }

    /**
     * Returns true only for the two items handled here. Any other item returns false so other
     * handlers can take it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.archive -> {
                conversationViewModel.onArchiveConversationClicked()
                true
            }
            R.id.info -> {
                conversationViewModel.onConversationDetailsClicked()
                true
            }
            else -> false
        }
    }

    /**
     * All subscriptions use viewLifecycleOwner, so they are dropped when the view is destroyed and
     * added again with the next view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        conversationViewModel.apply {
            // Every emitted state goes through one full render pass.
            viewState.observe(viewLifecycleOwner) { render(it) }
            navigateToConversationList.observe(viewLifecycleOwner) {
                callbacks.navigateBackFromConversation()
            }
            // The chooser wraps the multi-select picker intent. Its result comes back in
            // onActivityResult under ATTACHMENT_REQUEST_CODE.
            promptAttachmentSelection.observe(viewLifecycleOwner) {
                startActivityForResult(
                    Intent.createChooser(
                        selectAttachmentIntent(),
                        getString(R.string.select_attachment),
                    ),
                    ATTACHMENT_REQUEST_CODE,
                )
            }
            // Null emissions are ignored. A failure reported by shareFile is sent back to the view
            // model as an open failure.
            shareFile.observe(viewLifecycleOwner) { file ->
                file?.let {
                    intentUtil.shareFile(requireContext(), "$applicationId.attachment.provider", it.file, it.mimeType) {
                        conversationViewModel.onOpenAttachmentFailed(it)
                    }
                }
            }
            showFileValidationErrors.observe(viewLifecycleOwner) { errors ->
                errors?.let {
                    showFileValidationFailures(it)
                }
            }
            showDuplicateFilesError.observe(viewLifecycleOwner) {
                it?.let { files ->
                    showDuplicateFilesAttached(files)
                }
            }
            openAttachmentFileNotFound.observe(viewLifecycleOwner) {
                it?.let { filename ->
                    showOpenAttachmentFileNotFoundFeedback(filename)
                }
            }
            // If the permission is already granted, Granted is reported at once with no prompt.
            // Otherwise the system prompt runs, and its answer arrives in
            // onReadExternalStoragePermission.
            verifyReadExternalStoragePermission.observe(viewLifecycleOwner) {
                when {
                    hasReadExternalStoragePermission() -> conversationViewModel.onReadExternalPermissionResult(RequestPermissionResult.Granted)
                    else -> requestReadExternalStoragePermission()
                }
            }
            openImageAttachmentSheet.observe(viewLifecycleOwner) { showImageAttachmentSheet() }
            openConversationDetailsSheet.observe(viewLifecycleOwner) { showConversationDetailsSheet() }

            showNounSelection.observe(viewLifecycleOwner) { type ->
                type?.let {
                    callbacks.showNounSelection(it, conversationId)
                }
            }

            // The non-null result is destructured into a URL and a form name for the host.
            showAuthenticatedFormRenderer.observe(viewLifecycleOwner) { result ->
                result?.let {
                    val (url, formName) = it
                    callbacks.showAuthenticatedForm(url, formName)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen leaves the foreground.
        hideKeyboard()
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, including when another app or the picker covers the screen, not only
        // when leaving the conversation.
        conversationViewModel.onLeavingScreen()
    }

    override fun onArchiveConfirmed() {
        conversationViewModel.onArchiveConversationConfirmed()
    }

    override fun onArchiveCancelled() {
        conversationViewModel.onArchiveConversationCancelled()
    }

    /**
     * Opens the system settings for this app first, then tells the view model the rationale was
     * answered.
     */
    override fun onPermissionRationaleSettings() {
        intentUtil.openAppSettings(requireContext())
        conversationViewModel.onPermissionRationaleSettings()
    }

    override fun onPermissionRationaleCancelled() {
        conversationViewModel.onPermissionRationaleCancelled()
    }

    /**
     * Uses the first bottom-bar item as the animation origin if it is laid out. Otherwise it uses
     * the bar itself.
     */
    override fun getImageAnimationFocusPoint(): Point {
        val view: View = views.bottomBar.findViewHolderForAdapterPosition(0)?.itemView
            ?: views.bottomBar
        return getOpeningPointForBottomSheet(view)
    }

    /**
     * With no view (before creation or after destruction), this gives (0, 0). Otherwise it gives
     * the bottom centre of the fragment view in the view's own coordinates, not window coordinates
     * like getOpeningPointForBottomSheet. For example, a 1080×1920 view gives (540, 1920).
     */
    override val conversationDetailsFocusPoint: Point
        get() = view.toOption().fold(
            ifEmpty = { Point(0, 0) },
            ifSome = { Point(it.width / 2, it.height) }
        )

    /**
     * An index of -1 means the type has no button, and a null view holder means the button is not
     * laid out (for example, scrolled off). Both cases fall back to the bar's own position.
     */
    fun getNounButtonCoordinates(type: String): Point {
        val index = bottomBarController.indexOfNounTypeButton(type)
        val view: View =
            if (index == -1) {
                views.bottomBar
            } else {
                views.bottomBar.findViewHolderForAdapterPosition(index)?.itemView
                    ?: views.bottomBar
            }
        return getOpeningPointForBottomSheet(view)
    }

    override fun onCameraClicked() {
        // Puts the camera into the child container, replacing whatever is there. The tag is how
        // onCameraFinished and onBackPressed find it again.
        childFragmentManager.commit {
            val cameraFragment = CameraFragment.newInstance(conversationId)
            replace(R.id.fragment_container, cameraFragment, TAG_CAMERA_FRAGMENT)
        }
    }

    override fun onCameraFinished() {
        // Does nothing if the camera is not present. The removal is committed asynchronously.
        childFragmentManager.findFragmentByTag(TAG_CAMERA_FRAGMENT)?.run {
            this@ConversationFragment.childFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    override fun onCameraFinishedWithError(error: Pair<AttachmentFileInfo, ValidateFileError>) {
        // Closes the camera before showing the error. A list of one makes
        // showFileValidationFailures use the message with the file name.
        onCameraFinished()
        showFileValidationFailures(listOf(error))
    }

    override fun shouldHideToolbarForCamera() = callbacks.shouldHideToolbarForCamera()

    /**
     * Returns true whenever the camera is showing, because it consumes back. If the camera's own
     * handler returns false, the camera is removed. Returns false when there is no camera, so the
     * host handles back.
     */
    fun onBackPressed(): Boolean {
        val cameraFragment = childFragmentManager.findFragmentByTag(TAG_CAMERA_FRAGMENT) as CameraFragment?
        return if (cameraFragment == null) {
            false
        } else {
            if (!cameraFragment.onBackPressed()) {
                childFragmentManager.commit {
                    remove(cameraFragment)
                }
            }
            true
        }
    }

    private fun hideKeyboard() {
        // failures to hide the keyboard are ignored
        try {
            // requireContext throws when the fragment is detached, which is one of the failures
            // the catch swallows.
            val imm = requireContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(views.input.windowToken, 0)
        } catch (e: Exception) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles only an OK picker result that carries data. Cancelled picks and every other
        // request code go to super.
        if (requestCode == ATTACHMENT_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val uris = getUrisFromIntent(data)
            conversationViewModel.onAttachmentsSelected(uris)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * A multi-select result lists its items in clipData, while a single pick uses intent.data.
     * With neither, the list is empty. For example, 3 picked files give a clipData with itemCount
     * 3 and so 3 URIs.
     */
    private fun getUrisFromIntent(intent: Intent): List<Uri> =
        intent.clipData?.let { clipData ->
            (0 until clipData.itemCount).map { itemIndex ->
                clipData.getItemAt(itemIndex).uri
            }
        } ?: listOfNotNull(intent.data)

    private fun selectAttachmentIntent() =
        Intent()
            .apply {
                action = Intent.ACTION_GET_CONTENT
                type = "*/*"
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                val mimeTypes =
                    ValidateAttachmentFilesUseCase.validFileTypes.mapNotNull {
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
                    }
                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
            }

    /**
     * Each sub-render sets views straight from the state, so applying the same state twice leaves
     * the same result.
     */
    private fun render(viewState: ConversationViewState) {
        renderAgentsEmptyState(viewState)
        renderTypingBarState(viewState)
        renderInputState(viewState)
        renderArchiveConversationDialog(viewState)
        renderShowRequiredPermissionRationale(viewState)
        renderChips(viewState)
        renderMessages(viewState)
        renderSupportedNouns(viewState)

        // update menu options if needed
        activity?.invalidateOptionsMenu()
    }

    private fun renderMessages(viewState: ConversationViewState) {
        // The comparison must run before the assignment below; after it, the two values would
        // always be equal. The view model is notified only when the row list really changed, by
        // structural equality.
        if (messagesRecyclerController.data != viewState.conversationRowItems) {
            conversationViewModel.onNewConversationItemsRendered()
        }
        messagesRecyclerController.data = viewState.conversationRowItems
        messagesRecyclerController.typingAgents = viewState.typingAgents
        // Only the types of the configured nouns are passed on, as a set.
        messagesRecyclerController.enabledNounTypes = viewState.nounConfigurations.map { it.type }.toSet()
    }

    private fun renderAgentsEmptyState(viewState: ConversationViewState) {
        // Three cases: no institution details hides the empty state; details with no rows shows it
        // and renders the details; details with rows hides it.
        viewState.institutionDetails.fold(
            ifEmpty = {
                views.agentsEmptyState.visibility = View.GONE
            },
            ifSome = { institutionDetails ->
                if (viewState.conversationRowItems.isEmpty()) {
                    views.agentsEmptyState.visibility = View.VISIBLE
                    views.agentsEmptyState.render(institutionDetails)
                } else {
                    views.agentsEmptyState.visibility = View.GONE
                }
            }
        )
    }

    private fun renderTypingBarState(viewState: ConversationViewState) {
        // isEnabled must be set before tintInlineButton, because the tint colour is chosen from
        // isEnabled.
        views.send.isEnabled = viewState.isSendEnabled()
        views.send.setImageResource(viewState.getSendIcon())
        views.send.tintInlineButton()

        views.showAttachments.setImageResource(viewState.showAttachmentsIcon)
        views.showAttachments.tintInlineButton()
        // The bottom bar is removed from layout, not just hidden, when showBottomBar is false.
        views.bottomBar.visibility = if (viewState.showBottomBar) View.VISIBLE else View.GONE
    }

    private fun renderInputState(state: ConversationViewState) {
        // The input text is still updated while the input is disabled.
        views.input.isEnabled = !state.disableInput
        views.input.setTextIfChangedAndSetCursorAtEnd(state.currentInput)
    }

    private fun renderArchiveConversationDialog(state: ConversationViewState) {
        // Dialog visibility is driven by state. A dialog is shown only if none with this tag
        // exists, and dismissed only if one exists. This keeps one copy across repeated renders
        // and across dialogs the fragment manager restores.
        val fragment: ArchiveConversationDialogFragment? =
            findDialogFragment(TAG_ARCHIVE_CONFIRMATION_DIALOG)
        if (state.showArchiveConfirmation) {
            if (fragment == null) {
                ArchiveConversationDialogFragment().show(
                    childFragmentManager,
                    TAG_ARCHIVE_CONFIRMATION_DIALOG,
                )
            }
        } else {
            fragment?.dismiss()
        }
    }

    private fun renderShowRequiredPermissionRationale(state: ConversationViewState) {
        // Same show-or-dismiss-by-tag pattern as the archive dialog, driven by
        // showRequiredPermissionRationale.
        val fragment: RequiredFilePermissionDialogFragment? =
            findDialogFragment(TAG_REQUIRED_PERMISSION_DIALOG)
        if (state.showRequiredPermissionRationale) {
            if (fragment == null) {
                RequiredFilePermissionDialogFragment().show(
                    childFragmentManager,
                    TAG_REQUIRED_PERMISSION_DIALOG,
                )
            }
        } else {
            fragment?.dismiss()
        }
    }

    private fun renderChips(viewState: ConversationViewState) {
        // The chip row takes no space when there are no chips.
        attachmentChipsController.chips = viewState.attachmentChips
        views.chipsContainer.visibility = if (viewState.attachmentChips.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun renderSupportedNouns(viewState: ConversationViewState) {
        bottomBarController.nounConfigurations = viewState.nounConfigurations
    }

    private fun showOpenAttachmentFileNotFoundFeedback(filename: String) {
        val message = requireContext().getString(R.string.file_could_not_be_opened, filename)
        showSnackbar(message)
    }

    /**
     * An empty list shows nothing. Exactly one error gives a message naming the file. Two or more
     * give a message with counts.
     */
    private fun showFileValidationFailures(validationErrors: List<Pair<AttachmentFileInfo, ValidateFileError>>) {
        if (validationErrors.isNotEmpty()) {
            if (validationErrors.count() == 1) {
                handleSingleFileValidationError(validationErrors.first())
            } else {
                handleMultipleFileValidationErrors(validationErrors)
            }
        }
    }

    private fun handleSingleFileValidationError(attachedFileError: Pair<AttachmentFileInfo, ValidateFileError>) {
        val (fileInfo, error) = attachedFileError
        // As an expression, this when has to cover every ValidateFileError case, and it does so
        // with just these two.
        val message = when (error) {
            FileTooLarge -> {
                getString(R.string.filename_could_not_be_attached_too_large, fileInfo.filename)
            }
            InvalidFileType -> {
                getString(R.string.filename_could_not_be_attached_invalid_type, fileInfo.filename)
            }
        }
        showSnackbar(message)
    }

    /**
     * Example: 3 errors, all FileTooLarge, give the "too large" message with 3. Two too large plus
     * one invalid type give the generic message with 3. Both "only" flags cannot be true for a
     * non-empty list, so the order of the branches does not matter.
     */
    private fun handleMultipleFileValidationErrors(validationErrors: List<Pair<AttachmentFileInfo, ValidateFileError>>) {
        val numberOfFileTooLargeFailures = validationErrors.count { it.second is FileTooLarge }
        val numberOfInvalidFileTypeFailures = validationErrors.count { it.second is InvalidFileType }
        val areFailuresOnlyFileTooLarge = validationErrors.none { it.second is InvalidFileType }
        val areFailuresOnlyInvalidFileType = validationErrors.none { it.second is FileTooLarge }
        val message = when {
            areFailuresOnlyFileTooLarge -> {
                getString(
                    R.string.multiple_files_could_not_be_attached_too_large,
                    numberOfFileTooLargeFailures,
                )
            }
            areFailuresOnlyInvalidFileType -> {
                getString(
                    R.string.multiple_files_could_not_be_attached_invalid_type,
                    numberOfInvalidFileTypeFailures,
                )
            }
            else -> {
                getString(R.string.multiple_files_could_not_be_attached, validationErrors.size)
            }
        }
        showSnackbar(message)
    }

    /**
     * One duplicate gives a message with its file name; two or more give a message with the count.
     * An empty list shows nothing.
     */
    private fun showDuplicateFilesAttached(duplicateFiles: List<AttachmentFileInfo>) {
        if (duplicateFiles.isNotEmpty()) {
            if (duplicateFiles.count() == 1) {
                val fileInfo = duplicateFiles.first()
                val message =
                    getString(R.string.filename_has_already_been_attached, fileInfo.filename)
                showSnackbar(message)
            } else {
                val message = getString(
                    R.string.multiple_files_have_already_been_attached,
                    duplicateFiles.count(),
                )
                showSnackbar(message)
            }
        }
    }

    private fun showImageAttachmentSheet() {
        // Shown on the parent fragment manager, with this fragment set as target so the sheet can
        // call back into it.
        val dialog = AttachImageFragmentDialog.newInstance(conversationId)
        dialog.setTargetFragment(this, 0)
        dialog.show(requireFragmentManager(), TAG_IMAGE_FRAGMENT_DIALOG)
    }

    private fun showConversationDetailsSheet() {
        // Same parent-manager and target-fragment setup as the image sheet.
        val dialog = ConversationDetailsFragmentDialog.newInstance(conversationId)
        dialog.setTargetFragment(this, 0)
        dialog.show(requireFragmentManager(), TAG_CONVERSATION_DETAILS_DIALOG)
    }

    /*Returns the coordinates to reveal the bottom sheet with - using the X center coordinate of the view,
     * assuming the Y top of the view*/
    private fun getOpeningPointForBottomSheet(view: View): Point {
        // Window coordinates of the view's top-left corner. For example, a view at (100, 1800)
        // with a measured width of 200 gives (200, 1800).
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return Point(location[0] + view.measuredWidth / 2, location[1])
    }

    /**
     * registerForActivityResult must be called before the fragment is created, which this property
     * initializer satisfies. The answer arrives in onReadExternalStoragePermission.
     */
    private val requestExternalStoragePermission: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            onReadExternalStoragePermission(isGranted)
        }

    private fun requestReadExternalStoragePermission() {
        requestExternalStoragePermission.launch(
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )
    }

    /**
     * Granted maps straight to Granted. A denial where the platform says no rationale should be
     * shown (as after "don't ask again") maps to PermanentlyDenied. Any other denial maps to
     * Denied.
     */
    private fun onReadExternalStoragePermission(isGranted: Boolean) {
        val result = when {
            isGranted -> RequestPermissionResult.Granted
            !shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) -> RequestPermissionResult.PermanentlyDenied
            else -> RequestPermissionResult.Denied
        }
        conversationViewModel.onReadExternalPermissionResult(result)
    }

    /**
     * A synchronous check with no prompt.
     */
    private fun hasReadExternalStoragePermission(): Boolean =
        ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE,
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Public, so other code can post messages. The snackbar is anchored to this screen's
     * coordinator, but the host shows it.
     */
    fun showSnackbar(message: String) {
        callbacks.showSnackbar(views.snackbarCoordinator, message)
    }

    /**
     * For a generic T, the cast can only check the erased bound, so each tag must belong to
     * exactly one dialog class.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : AppCompatDialogFragment> findDialogFragment(tag: String): T? =
        childFragmentManager.findFragmentByTag(tag) as? T

    /**
     * Resolves one of two theme colours from isEnabled at call time and applies it as a
     * single-colour tint to every state.
     */
    private fun ImageView.tintInlineButton() {
        val colorRes = if (isEnabled) {
            requireContext().getColorIntFromAttr(R.attr.link_button_text_color)
        } else {
            requireContext().getColorIntFromAttr(R.attr.link_button_text_disabled_color)
        }
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(colorRes))
    }

    /**
     * Host-side operations. The fragment resolves them from Kodein rather than from its activity.
     */
    interface Callbacks {
        val cameraRequestCode: Int
        val readExternalStorageRequestCode: Int
        fun navigateBackFromConversation()
        fun showSnackbar(view: View, message: String)
        fun showAppUpdatePrompt()
        fun shouldHideToolbarForCamera(): Boolean
        fun showAuthenticatedForm(url: String, formName: String)
        fun showNounDetails(nounId: String, referenceId: String, type: String, source: String)
        fun showImageDetailsFragment(attachmentId: AttachmentId)
        fun showNounSelection(type: String, conversationId: ConversationId)
    }

    companion object {
        /**
         * Matched in onActivityResult to pick out the file-picker result.
         */
        private const val ATTACHMENT_REQUEST_CODE = 1000
        private const val TAG_ARCHIVE_CONFIRMATION_DIALOG = "ArchiveConfirmationDialog"
        private const val TAG_REQUIRED_PERMISSION_DIALOG = "RequiredFilePermissionDialog"
        private const val TAG_CAMERA_FRAGMENT = "CameraFragment"
        private const val TAG_IMAGE_FRAGMENT_DIALOG = "AttachImageFragmentDialog"
        private const val TAG_CONVERSATION_DETAILS_DIALOG = "ConversationDetailsFragmentDialog"
        /**
         * The argument key under which newInstance stores the id string.
         */
        private const val KEY_CONVERSATION_ID = "ConversationId.value"
        /**
         * Milliseconds passed to scrollMessagesToBottom for an auto-scroll. Test runs use zero
         * instead.
         */
        private const val SCROLL_DELAY = 120L
        // lower bound, in milliseconds, for the duration of a smooth scroll
        private const val MINIMUM_SCROLL_DURATION = 120

        /**
         * Stores only the id string in the arguments, which survive fragment recreation.
         * conversationId rebuilds the id from it.
         */
        fun newInstance(conversationId: ConversationId): ConversationFragment {
            return ConversationFragment().apply {
                val bundle = Bundle()
                bundle.putString(KEY_CONVERSATION_ID, conversationId.id)
                arguments = bundle
            }
        }
    }

    /**
     * stackFromEnd lays rows out from the bottom, so a short conversation sits just above the
     * input instead of at the top.
     */
    private inner class ConversationsLayoutManager(private val context: Context) : LinearLayoutManager(context) {
        init {
            this.orientation = LinearLayoutManager.VERTICAL
            this.stackFromEnd = true
        }

        /**
         * Swaps the default smooth scroller for one with a minimum duration. The target position
         * is unchanged.
         */
        override fun smoothScrollToPosition(
            recyclerView: RecyclerView,
            state: RecyclerView.State,
            position: Int
        ) {
            val smoothScroller = ConversationsSmoothScroller(context).apply {
                targetPosition = position
            }
            startSmoothScroll(smoothScroller)
        }
    }

    private inner class ConversationsSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        /**
         * Example: if the base class computes 40 ms for a short step, this returns 120. If it
         * computes 500, this returns 500. In test runs the floor is 0, so the base value is used
         * as is.
         */
        override fun calculateTimeForScrolling(dx: Int): Int {
            return max(if (isTestRun) 0 else MINIMUM_SCROLL_DURATION, super.calculateTimeForScrolling(dx))
        }
    }

    /**
     * A static nested class. It holds only the view model, not the fragment or its views.
     */
    private class InputTextWatcher(val conversationViewModel: ConversationViewModel) : TextWatcher {
        /**
         * Only the final text after each change is forwarded.
         */
        override fun afterTextChanged(text: Editable) {
            text.let {
                conversationViewModel.onInputTextChanged(it.toString())
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // nothing to do here
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // nothing to do here
        }
    }

    /**
     * Reacts only to insertions, so changed or removed rows never trigger scrolling.
     */
    internal inner class StayScrolledAtBottomAdapterObserver :
        RecyclerView.AdapterDataObserver() {
        /**
         * Example: with rows 0..9 and row 9 visible, an insert at 10 gives 9 == 10 - 1, so it
         * scrolls. If the user has scrolled up to row 6, nothing happens. On an empty list,
         * findLastVisibleItemPosition gives -1, so a first insert at 0 also scrolls.
         */
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            val lm = views.messages.layoutManager as LinearLayoutManager
            val lastVisibleItemPosition = lm.findLastVisibleItemPosition()

            // only scroll if a new message arrives when we are already at the end
            if (lastVisibleItemPosition == positionStart - 1) {
                // no potential races: coroutine runs on main thread
                scrollJob?.cancel()
                val scrollDelay = if (isTestRun) 0L else SCROLL_DELAY
                // Tied to the view lifecycle, so a pending scroll is cancelled automatically when
                // the view is destroyed.
                scrollJob = viewLifecycleOwner.lifecycleScope.launch {
                    scrollMessagesToBottom(scrollDelay, this@ConversationFragment)
                }
            }
        }
    }
}

/*
 * Shows a bottom-sheet grid of images for one conversation and passes the user's picks and camera
 * taps to AttachImageViewModel. The fragment then observes that view model to redraw the grid,
 * show or hide the camera-permission rationale, ask for or confirm the CAMERA permission, open the
 * camera, or toast a file validation error. Opening the camera is handed to the target fragment
 * through Callbacks, after which this dialog closes. The host must be set as target fragment,
 * implement Callbacks, and create the dialog through newInstance so the conversation id argument
 * exists.
 */
package com.welnemex.conversations.attach

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.welnemex.conversations.attachment.usecase.ValidateFileError
import com.welnemex.conversations.common.fragment.InjectedBottomSheetDialogFragment
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.conversations.common.util.BottomSheetAnimator
import com.welnemex.conversations.common.util.IntentUtil
import com.welnemex.conversations.common.util.getColorIntFromAttr
import com.welnemex.conversations.common.util.getStringOrThrow
import com.welnemex.conversations.conversation.RequestPermissionResult
import com.welnemex.conversations.conversation.RequiredCameraPermissionDialogFragment
import com.welnemex.conversations.conversation.model.ConversationId
import com.example.conversations.R
import com.example.conversations.databinding.AttachmentImageSheetBinding
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

/**
 * A dialog that lets the user select an image to attach.
 * The user can either open the camera and take a photo
 * or select an existing photo.
 */
@Suppress("TooManyFunctions")
class AttachImageFragmentDialog : InjectedBottomSheetDialogFragment(),
    RequiredCameraPermissionDialogFragment.Callbacks, BottomSheetAnimator {

    /**
     * Implemented by the target fragment; the callbacks property casts targetFragment to this
     * type, so an absent target or one of another type makes that cast throw.
     */
    interface Callbacks {
        val cameraRequestCode: Int
        fun getImageAnimationFocusPoint(): Point
        fun onCameraClicked()
    }

    private val attachImageViewModelFactory: AttachImageViewModelFactory by instance()

    private val views: AttachmentImageSheetBinding by viewBindings(AttachmentImageSheetBinding::bind)

    private val intentUtil: IntentUtil by instance()

    /**
     * Read lazily from the arguments written by newInstance, so the lookup happens when the view
     * model factory first needs it.
     */
    private val conversationId by lazy {
        ConversationId(getStringOrThrow(KEY_CONVERSATION_ID))
    }
    /**
     * Activity result launchers must be registered before the fragment reaches STARTED, so this is
     * done as a field initializer; the grant flag is turned into a RequestPermissionResult by
     * onCameraPermissionRequest.
     */
    private val requestCameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onCameraPermissionRequest(isGranted)
        }

    /**
     * The lambdas only touch attachImageViewModel when invoked, so building the controller here
     * does not create the view model during construction.
     */
    private val controller = ImagesController(
        { attachImageViewModel.onCameraClicked() },
        { attachImageViewModel.onSelectedImage(it) }
    )
    private val callbacks: Callbacks
        get() = targetFragment as Callbacks

    /**
     * Created on first access with a factory bound to this conversation's id.
     */
    private val attachImageViewModel by viewModels<AttachImageViewModel> {
        attachImageViewModelFactory.create(conversationId)
    }

    override fun kodeinFragmentModule() = Kodein.Module {
        import(attachImageFragmentModule())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.attachment_image_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = views.run {
        content.setDarkModeOverlay()
        val columns = resources.getInteger(R.integer.gallery_sheet_column_count)
        controller.spanCount = columns

        // The back key is consumed on both down and up so the system never closes the dialog
        // directly; only ACTION_UP starts the circle dismiss animation, so one press animates
        // once.
        requireDialog().setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) {
                    animateCircleDismiss(view, callbacks::getImageAnimationFocusPoint, requireDialog())
                }
                true
            } else {
                false
            }
        }
        // The peek height is applied when the dialog is shown, with the sheet's parent view passed
        // as the view that the bottom-sheet behaviour drives.
        requireDialog().setOnShowListener {
            animateCircleReveal(view, callbacks::getImageAnimationFocusPoint)
            val maxHeight = requireContext().resources.getDimension(R.dimen.gallery_sheet_peek_height).toInt()
            headerAnimatorBottomSheetBehaviorCallback(
                view = view.parent as View,
                appBarLayout = appBar,
                dialog = it,
                peekHeight = maxHeight
            )
        }

        // Uses the same column count given to the controller, so the span lookup and the grid
        // agree on row width.
        val gridLayoutManager = GridLayoutManager(content.context, columns).apply {
            spanSizeLookup = controller.spanSizeLookup
        }
        content.layoutManager = gridLayoutManager

        content.adapter = controller.adapter

        toolbar.setNavigationIcon(R.drawable.icon_outline_chevrondown_24)
        toolbar.setNavigationIconColor(toolbar.context.getColorIntFromAttr(R.attr.body_text_secondary_color))
        toolbar.setNavigationOnClickListener {
            // Taps are ignored unless the app bar is fully opaque, so a header still fading in or
            // out does not trigger a dismiss.
            if (appBar.alpha == 1f) {
                animateCircleDismiss(view, callbacks::getImageAnimationFocusPoint, requireDialog())
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        attachImageViewModel.run {
            val owner: LifecycleOwner = this@AttachImageFragmentDialog
            viewState.observe(owner) { render(it) }
            // If CAMERA is already granted, Granted goes straight back to the view model without
            // prompting; otherwise the runtime request is launched and its answer arrives via
            // onCameraPermissionRequest.
            verifyCameraPermission.observe(owner) {
                if (hasCameraPermission()) {
                    attachImageViewModel.onCameraPermissionResult(RequestPermissionResult.Granted)
                } else {
                    requestCameraPermission()
                }
            }
            openCamera.observe(owner) { this@AttachImageFragmentDialog.openCamera() }
            // The event pairs a file with its ValidateFileError; null events are skipped, and the
            // when covers both error kinds to build a message naming the file.
            showValidationError.observe(owner) { error ->
                if (error != null) {
                    val message = when (error.second) {
                        ValidateFileError.FileTooLarge -> getString(
                            R.string.filename_could_not_be_attached_too_large,
                            error.first.filename
                        )
                        ValidateFileError.InvalidFileType -> getString(
                            R.string.filename_could_not_be_attached_invalid_type,
                            error.first.filename
                        )
                    }
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the sheet also closes when it comes back to the foreground
        // after the permission has been revoked.
        if (!hasReadExternalPermission()) {
            // Image selection requires the READ_EXTERNAL_STORAGE permission
            postDismiss()
        }
    }

    /**
     * Opens the system settings for this app before telling the view model, which can then update
     * the rationale state.
     */
    override fun onPermissionRationaleSettings() {
        intentUtil.openAppSettings(requireContext())
        attachImageViewModel.onPermissionRationaleSettings()
    }

    override fun onPermissionRationaleCancelled() {
        attachImageViewModel.onPermissionRationaleCancelled()
    }

    private fun render(viewState: AttachImageViewState) {
        renderImages(viewState)
        renderShowRequiredPermissionRationale(viewState)
    }

    private fun renderImages(attachImageViewState: AttachImageViewState) {
        controller.data = attachImageViewState
    }

    /**
     * The rationale dialog is looked up by tag in the child fragment manager, so repeated renders
     * of the same state show at most one copy, and a copy restored after recreation is reused
     * rather than duplicated.
     */
    private fun renderShowRequiredPermissionRationale(viewState: AttachImageViewState) {
        val dialog = childFragmentManager.findFragmentByTag(TAG_REQUIRED_PERMISSION_DIALOG)
        val rationaleExists = dialog is RequiredCameraPermissionDialogFragment
        if (viewState.showRequiredPermissionRationale) {
            if (!rationaleExists) {
                RequiredCameraPermissionDialogFragment().show(childFragmentManager, TAG_REQUIRED_PERMISSION_DIALOG)
            }
        } else {
            if (rationaleExists) {
                (dialog as RequiredCameraPermissionDialogFragment).dismiss()
            }
        }
    }

    /**
     * For example, a denial while the rationale can still be shown maps to Denied, while a denial
     * after the user chose not to be asked again makes shouldShowRequestPermissionRationale return
     * false and maps to PermanentlyDenied.
     */
    private fun onCameraPermissionRequest(isGranted: Boolean) {
        val result = when {
            isGranted -> RequestPermissionResult.Granted
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> RequestPermissionResult.Denied
            else -> RequestPermissionResult.PermanentlyDenied
        }
        attachImageViewModel.onCameraPermissionResult(result)
    }

    private fun hasReadExternalPermission() = hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)

    private fun hasCameraPermission() = hasPermission(Manifest.permission.CAMERA)

    private fun hasPermission(permission: String) =
        ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    private fun requestCameraPermission() = requestCameraPermission.launch(Manifest.permission.CAMERA)

    /**
     * The host is notified before dismiss, while targetFragment can still be reached through
     * callbacks.
     */
    private fun openCamera() {
        callbacks.onCameraClicked()
        dismiss()
    }

    private fun postDismiss() {
        // Posted with a delay of 100 milliseconds on the fragment's view; if there is no view yet,
        // nothing is posted and the dialog stays open.
        view?.postDelayed({ dismiss() }, 100)
    }

    companion object {

        /**
         * Stores the id under KEY_CONVERSATION_ID, where the lazy conversationId reads it back.
         */
        fun newInstance(conversationId: ConversationId) = AttachImageFragmentDialog().apply {
            arguments = Bundle().apply {
                putString(KEY_CONVERSATION_ID, conversationId.id)
            }
        }

        private const val TAG_REQUIRED_PERMISSION_DIALOG = "RequiredCameraPermissionDialog"
        private const val KEY_CONVERSATION_ID = "ConversationId.value"
    }
}

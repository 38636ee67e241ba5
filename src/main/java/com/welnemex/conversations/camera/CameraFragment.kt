/*
 * Shows a live camera view, captures a photo into memory on a background thread and passes the
 * bytes to a view model created for one conversation. The view model's state switches the screen
 * between camera and preview, and its navigation and failure events are forwarded to the parent
 * fragment through Callbacks. The parent fragment must implement Callbacks, and the view model
 * must be created in onCreate before the view observers, resume checks or back handling use it.
 */
package com.welnemex.conversations.camera

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import arrow.core.None
import arrow.core.Some
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.utils.Logs
import com.welnemex.conversations.attachment.model.AttachmentFileInfo
import com.welnemex.conversations.attachment.usecase.ValidateFileError
import com.welnemex.conversations.common.fragment.InjectedFragment
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.conversations.common.util.getStringOrThrow
import com.welnemex.conversations.common.util.OptionSideEffects
import com.welnemex.conversations.conversation.model.ConversationId
import com.example.conversations.R
import com.example.conversations.databinding.AttachmentCameraBinding
import java.io.ByteArrayOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.Pair
import org.kodein.di.Kodein
import org.kodein.di.instance

class CameraFragment : InjectedFragment(), OptionSideEffects {

    private val cameraViewModelFactory: CameraViewModelFactory by instance()

    /**
     * Assigned in onCreate; onViewCreated, onResume and onBackPressed read it, so they rely on
     * onCreate having run first.
     */
    private lateinit var cameraViewModel: CameraViewModel

    private val views: AttachmentCameraBinding by viewBindings(AttachmentCameraBinding::bind)

    /**
     * Lazy, so the id is read from the arguments that newInstance stores under KEY_CONVERSATION_ID
     * only on first use.
     */
    private val conversationId: ConversationId by lazy {
        ConversationId(getStringOrThrow(KEY_CONVERSATION_ID))
    }

    private val callbacks: Callbacks by lazy {
        // The cast throws on first use if there is no parent fragment or it does not implement
        // Callbacks.
        parentFragment as Callbacks
    }

    override fun kodeinFragmentModule(): Kodein.Module = Kodein.Module(allowSilentOverride = false) {
        import(cameraFragmentModule())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory gets the fragment itself along with the conversation id.
        cameraViewModel = cameraViewModelFactory.createViewModel(this, conversationId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.attachment_camera, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = views.run {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view's lifecycle rather than the fragment's, so the camera follows the
        // view's creation and destruction.
        camera.bindToLifecycle(viewLifecycleOwner)

        shutter.setOnSingleClickListener { takePhoto() }
        attach.setOnClickListener { cameraViewModel.onSendPressed() }

        cameraViewModel.viewState.observe(viewLifecycleOwner) { viewState: CameraViewState -> render(viewState) }

        cameraViewModel.navigateToConversation.observe(viewLifecycleOwner) { callbacks.onCameraFinished() }

        // The observer's parameter is nullable, so only a non-null error pair reaches the parent.
        cameraViewModel.navigateToConversationWithError.observe(viewLifecycleOwner) { error: Pair<AttachmentFileInfo, ValidateFileError>? ->
            if (error != null) {
                callbacks.onCameraFinishedWithError(error)
            }
        }

        // A save failure shows a toast and then finishes through onCameraFinished, not the error
        // callback.
        cameraViewModel.toastFailure.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.failed_to_save_image, Toast.LENGTH_SHORT).show()
            callbacks.onCameraFinished()
        }
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume, so a permission withdrawn while the fragment was paused is
        // reported to the view model.
        if (!hasCameraPermission()) {
            cameraViewModel.onCameraPermissionRevoked()
        }

        // The toolbar stays hidden only between onResume and onPause, where it is shown again
        // before super.onPause.
        if (callbacks.shouldHideToolbarForCamera()) {
            hideToolbar()
        }
    }

    override fun onPause() {
        if (callbacks.shouldHideToolbarForCamera()) {
            showToolbar()
        }
        super.onPause()
    }

    fun onBackPressed(): Boolean = cameraViewModel.onBackPressed()

    override fun onDestroy() {
        super.onDestroy()
        // Reading the lazy executor here creates one even if no photo was taken, and then shuts it
        // down.
        executor.shutdown()
    }

    // region Toolbar
    private fun hideToolbar() {
        supportActionBar?.hide()
    }

    private fun showToolbar() {
        supportActionBar?.show()
    }
    // endregion

    // region Render
    private fun render(cameraViewState: CameraViewState) {
        // None shows the live camera; Some shows the captured photo in the preview.
        when (cameraViewState.photo) {
            is None -> showCamera()
            is Some<Photo> -> showPreview(cameraViewState)
        }
    }

    private fun showCamera() = views.run {
        preview.visibility = View.INVISIBLE

        camera.visibility = View.VISIBLE
        attach.visibility = View.INVISIBLE
        shutter.visibility = View.VISIBLE

        // Clears the previous photo so it is not kept in the hidden preview.
        preview.setImageBitmap(null)
    }

    private fun showPreview(viewState: CameraViewState) = views.run {
        preview.visibility = View.VISIBLE

        camera.visibility = View.INVISIBLE
        attach.visibility = View.VISIBLE
        shutter.visibility = View.INVISIBLE

        preview.setImageURI(
            viewState.photo.map { it.uri }.orNull()
        )
    }
    // endregion

    private val executor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor()
    }

    private fun takePhoto() {
        // The image is written into this in-memory stream, and its bytes are read only after
        // onImageSaved.
        val photoOutputStream = ByteArrayOutputStream()
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoOutputStream).build()

        views.camera.takePicture(
            outputOptions,
            executor,
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // Runs on the executor's thread, not the main thread, so the view model
                    // receives the bytes off the main thread.
                    cameraViewModel.onPhotoTaken(photoOutputStream.toByteArray())
                }

                override fun onError(exception: ImageCaptureException) {
                    Logs.logException(exception)
                    // The exception is logged here, and the view model is only told that the
                    // capture failed.
                    cameraViewModel.onPhotoError()
                }
            }
        )
    }

    // region Permissions
    private fun hasCameraPermission() =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    // endregion

    // region Args
    companion object {
        private const val KEY_CONVERSATION_ID = "ConversationId.value"

        /**
         * The conversation id is stored as a string in the arguments and wrapped in ConversationId
         * again when first read.
         */
        fun newInstance(conversationId: ConversationId) = CameraFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_CONVERSATION_ID, conversationId.id)
            }
        }
    }
    // endregion

    // region Callbacks
    interface Callbacks {
        fun shouldHideToolbarForCamera(): Boolean

        // Tells the parent Fragment that this Fragment is finished.
        fun onCameraFinished()
        /**
         * Receives the file info together with the validation error that ended the camera flow.
         */
        fun onCameraFinishedWithError(error: Pair<AttachmentFileInfo, ValidateFileError>)
    }
    // endregion
}

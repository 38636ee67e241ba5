/*
 * Captures one photo for a transaction into a file the view model supplies, shows it for
 * confirmation and passes confirmation, dialog, back and permission events to the view model. A
 * shutter click starts a capture whose callbacks run on a single background thread; each result is
 * posted back to the main thread before the view model hears of it. The view model's LiveData
 * decide which controls are visible, whether the saved file is shown as a preview, which progress
 * or error dialog is on screen, navigation and a failure toast. The capture executor is only
 * created on the first capture and is shut down in onDestroy.
 */
package com.welnemex.android.transaction.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.databinding.FragmentCameraBinding
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.android.transaction.presentation.camera.TransactionCameraViewModel
import com.welnemex.android.transaction.presentation.camera.TransactionCameraViewModelFactory
import com.welnemex.android.utils.Logs
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.util.concurrent.Executors

class TransactionCameraFragment(
    factory: TransactionCameraViewModelFactory
) : Fragment(R.layout.fragment_camera), NavigationOverride, ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * The `!!` throws if the bundle has no value under this key or holds another type, so the
     * fragment must be created with these arguments.
     */
    private val args: TransactionDestinations.TransactionCamera.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? TransactionDestinations.TransactionCamera.Args)!!
    }

    /**
     * Lazy, so the arguments are only read when the view model factory first needs the id.
     */
    val transactionId by lazy { TransactionId(args.transactionId) }

    val views by viewBindings(FragmentCameraBinding::bind)

    /**
     * The producer runs when the view model is first created, so the view model is built for this
     * fragment's transaction id.
     */
    val viewModel by viewModels<TransactionCameraViewModel>(
        factoryProducer = { factory.create(transactionId) }
    )

    /**
     * Lazy, so Glide is only bound to the preview view once the binding exists.
     */
    private val requestManager: RequestManager by lazy { Glide.with(views.preview) }

    /**
     * Capture results are delivered on this thread; it is shut down in onDestroy.
     */
    private val executor by lazy { Executors.newSingleThreadExecutor() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        views.shutter.setOnSingleClickListener {
            // The photo is written to the view model's destination file, the same file the preview
            // later loads.
            views.camera.takePicture(
                ImageCapture.OutputFileOptions.Builder(viewModel.destinationFile).build(),
                executor,
                object : ImageCapture.OnImageSavedCallback {
                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        // Capture callbacks arrive on the executor thread, so posting to the root
                        // view moves the view model call onto the main thread.
                        views.root.post {
                            viewModel.onImageCaptured()
                        }
                    }

                    override fun onError(e: ImageCaptureException) {
                        Logs.logException(e)
                        views.root.post {
                            viewModel.onFailure()
                        }
                    }
                }
            )
        }

        views.attach.setOnSingleClickListener {
            viewModel.onImageConfirmed()
        }

        views.camera.bindToLifecycle(viewLifecycleOwner)

        // Every emission re-renders both dialogs under separate tags. The progress message is null
        // whenever no upload is in progress.
        viewModel.dialogState.observe(viewLifecycleOwner) { dialogState ->
            renderProgressDialog(
                message = if (dialogState.showUploadImageProgress) R.string.uploading_image else null,
                tag = TAG_PROGRESS
            )
            renderConfirmationDialog(
                viewState = dialogState.uploadImageError,
                tag = TAG_DIALOG
            )
        }

        // Preview and attach appear together and the shutter only without a preview, so a new
        // capture cannot start while a photo is awaiting confirmation.
        viewModel.showPreview.observe(viewLifecycleOwner) { showPreview ->
            views.preview.isVisible = showPreview
            views.attach.isVisible = showPreview
            views.shutter.isVisible = showPreview.not()

            // Clearing first cancels any earlier load. Both caches are skipped so the file is
            // decoded again on each load, and a photo rewritten at the same path is not shown from
            // an old cached copy.
            requestManager.clear(views.preview)
            if (showPreview) {
                requestManager.load(viewModel.destinationFile)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(views.preview)
            }
        }

        viewModel.navigation.observeWith(this)

        viewModel.toastFailure.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.failed_to_save_image, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The tag is ignored, so cancelling either dialog is handled the same way.
     */
    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogDismissed()
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogButtonClicked(type)
    }

    /**
     * Cancels any pending preview load.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        requestManager.clear(views.preview)
    }

    /**
     * The executor stops accepting new capture work.
     */
    override fun onDestroy() {
        super.onDestroy()
        executor.shutdown()
    }

    override fun onResume() {
        super.onResume()

        // The check runs on every resume because the permission can be revoked while the app is in
        // the background. The early return also leaves the toolbar untouched.
        if (hasCameraPermission().not()) {
            viewModel.onPermissionRevoked()
            return
        }

        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.HiddenToolbar
        )
    }

    private fun hasCameraPermission() = ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * Back and up both return true after handing off to the view model, which decides what happens
     * next.
     */
    override fun navigateBack(): Boolean {
        viewModel.onBackPressed()
        return true
    }

    override fun navigateUp(): Boolean {
        viewModel.onBackPressed()
        return true
    }

    companion object {
        private const val TAG_DIALOG = "DIALOG"
        private const val TAG_PROGRESS = "PROGRESS"
    }
}

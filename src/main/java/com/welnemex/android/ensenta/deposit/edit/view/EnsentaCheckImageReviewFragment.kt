/*
 * Shows one side of a check in a dialog and lets the user capture that side again. The side comes
 * from the navigation args. The dialog shows the image already captured in the edit-check flow
 * view model if there is one, otherwise the stored check images from its view state. A tap checks
 * the camera permission and requests it if needed before launching the capture. A successful
 * capture is written to the edit flow view model, applied, and shown; a denied permission leads to
 * the camera-access-denied destination.
 */
package com.welnemex.android.ensenta.deposit.edit.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navGraphViewModels
import coil.ImageLoader
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.coil.buildByteArrayLoadRequest
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.common.view.CheckImageView
import com.welnemex.android.ensenta.common.view.CheckSide
import com.welnemex.android.ensenta.common.view.buildCheckImageLoadRequest
import com.welnemex.android.ensenta.databinding.FragmentEnsentaCheckImageDetailsBinding
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModel
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModelFactory
import com.welnemex.android.ensenta.deposit.common.presentation.getOrException
import com.welnemex.android.ensenta.deposit.edit.presentation.EnsentaDepositEditCheckFlowViewModel
import com.welnemex.android.ensenta.deposit.edit.presentation.EnsentaDepositEditCheckFlowViewModelFactory
import com.welnemex.android.ensenta.navigation.EnsentaDestinations
import com.welnemex.android.misnap.MiSnapCaptureCheckImage
import com.welnemex.android.utils.Logs
import com.welnemex.android.misnap.CheckSide as CaptureSide

/**
 * Dialog of the edit-check flow that shows one side of the check being edited. Tapping the image
 * captures that side again; the new image replaces the shown one and is handed to the edit flow.
 */
class EnsentaCheckImageReviewFragment(
    private val depositFlowViewModelFactory: EnsentaDepositFlowViewModelFactory,
    private val imageLoader: ImageLoader,
) : BaseDialogFragment() {

    /**
     * The args are read from the bundle under this key. If the key is missing or holds another
     * type, the safe cast yields null and !! throws NullPointerException.
     */
    private val args: EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow.ImageReview.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow.ImageReview.Args)!!
    }

    /**
     * isCheckBack true maps to Back and false to Front; every later branch on the side goes
     * through this value.
     */
    private val checkSide: CheckSide by lazy { if (args.isCheckBack) CheckSide.Back else CheckSide.Front }

    /**
     * Scoped to the deposit flow navigation graph, so this dialog shares the instance with the
     * other destinations of that graph.
     */
    private val mainFlowViewModel: EnsentaDepositFlowViewModel by navGraphViewModels(EnsentaDestinations.EnsentaDepositFlow.id) {
        depositFlowViewModelFactory.create()
    }

    /**
     * The edit check screen below this dialog created the instance already; the factory here only
     * mirrors its seed.
     */
    private val editFlowViewModel: EnsentaDepositEditCheckFlowViewModel by navGraphViewModels(EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow.id) {
        // Reads the check with args.checkId from the main flow's current state to seed the amount
        // and images.
        val checkToEdit = mainFlowViewModel.flowState.value.checks.getOrException(args.checkId)
        EnsentaDepositEditCheckFlowViewModelFactory().create(checkToEdit.checkAmount, checkToEdit.checkImages)
    }

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var views: FragmentEnsentaCheckImageDetailsBinding

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, as AndroidX requires for registerForActivityResult.
     */
    private val captureCheckImage = registerForActivityResult(MiSnapCaptureCheckImage()) { result ->
        when (result) {
            is MiSnapCaptureCheckImage.Result.Success -> {
                when (checkSide) {
                    CheckSide.Front -> editFlowViewModel.onNewCheckFrontImageCaptured(result.imageData)
                    CheckSide.Back -> editFlowViewModel.onNewCheckBackImageCaptured(result.imageData)
                }
                // Called right after storing the captured side, so each successful capture is
                // applied on its own.
                editFlowViewModel.applyNewImages()
                // Shows the captured bytes directly rather than going through loadStoredImage.
                showImage(result.imageData)
            }
            MiSnapCaptureCheckImage.Result.Cancelled -> Unit
            is MiSnapCaptureCheckImage.Result.Error -> {
                val throwable = result.throwable
                // Logs the message alone when the error carries no throwable, otherwise logs it
                // together with the throwable.
                if (throwable == null) Logs.logMessage(result.message) else Logs.logException(result.message, throwable)
            }
        }
    }

    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                launchCapture()
            } else {
                // With the permission denied, the flow moves to the camera access denied
                // destination and no capture starts.
                findNavController().safeNavigate(
                    EnsentaDestinations.EnsentaDepositFlow.showCameraAccessDenied,
                    EnsentaDestinations.EnsentaDepositFlow.CameraAccessDenied.Args
                )
            }
        }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog exists: full width, with height wrapping the content.
        // When there is no dialog, the safe calls do nothing.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // false because the fragment's host adds the returned root itself.
        views = FragmentEnsentaCheckImageDetailsBinding.inflate(inflater, container, false)
        return views.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.label.setText(
            when (checkSide) {
                CheckSide.Front -> R.string.check_front
                CheckSide.Back -> R.string.check_back
            }
        )
        // A side captured again in this flow is shown as captured; otherwise the stored image.
        val capturedImage = when (checkSide) {
            CheckSide.Front -> editFlowViewModel.checkFrontImage.value
            CheckSide.Back -> editFlowViewModel.checkBackImage.value
        }
        if (capturedImage != null) {
            showImage(capturedImage)
        } else {
            loadStoredImage()
        }
        // Try again reloads the stored image for this side.
        views.image.setOnTryAgainClickListener { loadStoredImage() }
        views.image.setOnClickCheckImageListener {
            // If the permission is already granted, the capture starts at once. Otherwise the
            // result arrives in requestPermissionLauncher, which starts the capture only if
            // permission is granted.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                launchCapture()
            } else {
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    private fun launchCapture() {
        // The view's CheckSide and the capture library's CheckSide are separate types, so the side
        // is mapped here.
        captureCheckImage.launch(
            when (checkSide) {
                CheckSide.Front -> CaptureSide.FRONT
                CheckSide.Back -> CaptureSide.BACK
            }
        )
    }

    private fun loadStoredImage() {
        // Loads this side from the check images in the edit flow's current view state into the
        // check image view.
        imageLoader.execute(
            buildCheckImageLoadRequest(
                this,
                views.image,
                editFlowViewModel.viewState.value.checkImages,
                checkSide,
            )
        )
    }

    private fun showImage(imageData: ByteArray) {
        imageLoader.execute(buildByteArrayLoadRequest(imageData, views.image.checkImage))
        // The state is set to Success directly here, not by the load request.
        views.image.state = CheckImageView.State.Success
    }
}

/*
 * Drives a camera screen that captures a photo into a cache file, shows a preview, then on
 * confirmation scales and encodes the photo and attaches it to a transaction through the edit use
 * case. The screen observes dialogState, showPreview, navigation and toastFailure. Capture and
 * confirm calls move it from camera to preview to upload. An upload error or back from the preview
 * returns it to the camera with an emptied capture file. destinationFile is shared by every step,
 * is created on first access by its lazy initializer, and is deleted in onCleared.
 */
package com.welnemex.android.transaction.presentation.camera

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.usecase.EditTransactionUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.Logs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TransactionCameraViewModel(
    private val transactionId: TransactionId,
    private val editTransactionUseCase: EditTransactionUseCase,
    private val application: Application,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

  // Fresh, empty file in the cache dir that the camera captures into
  val destinationFile: File by lazy {
    // The name is fixed, so every instance of this view model uses the same cache path; deleting
    // first means a capture never starts from an earlier photo.
    val file = File(application.cacheDir, "_temp_transaction.jpg")
    if (file.exists()) file.delete()
    file.createNewFile()
    file
  }

  /**
   * Starts with no progress and no error; uploadImage sets both fields and resetCamera clears the
   * error.
   */
  val dialogState = NonNullMutableLiveData(TransactionCameraDialogViewState(false, null))
  val showPreview = NonNullMutableLiveData(false)
  val navigation = NavigationLiveEvent()

  /**
   * Fired by onFailure just before the screen navigates back.
   */
  val toastFailure = SingleLiveEvent<Unit>()

  fun onPermissionRevoked() {
    navigation.navigateBack()
  }

  fun onFailure() {
    toastFailure.call()
    navigation.navigateBack()
  }

  fun onImageCaptured() { showPreview.value = true }

  /**
   * compress the image for upload
   */
  fun onImageConfirmed() {
    // Loading and encoding run on the io dispatcher; the upload then continues in viewModelScope,
    // so it is cancelled if the view model is cleared.
    viewModelScope.launch {
      val imageBytes = withContext(dispatchers.io) {
        try {
          // submit().get() blocks this io thread until Glide returns a bitmap fitted by
          // centerInside within the configured width and height; both caches are skipped so a
          // recapture at the same path is never served from an older load.
          val bitmap = Glide.with(application)
            .asBitmap()
            .load(destinationFile)
            .centerInside()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .override(
              application.resources.getInteger(R.integer.transaction_image_capture_width),
              application.resources.getInteger(R.integer.transaction_image_capture_height))
            .submit()
            .get()
          val stream = ByteArrayOutputStream()
          bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)
          stream.toByteArray()
        } catch (e: Exception) {
          Logs.logException(e)
          null
        }
      }
      if (imageBytes != null) {
        uploadImage(imageBytes)
      } else {
        onFailure()
      }
    }
  }

  private suspend fun uploadImage(imageBytes: ByteArray) {
    val usecaseParams = Pair(transactionId, EditTransactionUseCase.EditType.AddImage(imageBytes))
    // showUploadImageProgress stays true only while the use case runs, whichever result comes back.
    dialogState.update { it.copy(showUploadImageProgress = true) }
    val result = editTransactionUseCase.run(usecaseParams)
    dialogState.update { it.copy(showUploadImageProgress = false) }
    // Only SUCCESS closes the screen; FAILURE keeps it open with an error dialog whose button or
    // dismissal leads to resetCamera; any other result leaves the state unchanged.
    when (result) {
      EditTransactionUseCase.Result.SUCCESS -> navigation.navigateBack()
      EditTransactionUseCase.Result.FAILURE ->
          dialogState.update {
            it.copy(
                uploadImageError =
                    ConfirmationDialogViewState(
                        title = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_on_our_end),
                        message = StringProvider.stringProviderForResource(R.string.please_try_again),
                        positiveButtonText = StringProvider.stringProviderForResource(R.string.ok)))
          }
      else -> {}
    }
  }

  fun onDialogButtonClicked(button: DialogButton) {
    when (button) {
      DialogButton.POSITIVE -> resetCamera()
      else -> {} // Other buttons do nothing
    }
  }

  fun onDialogDismissed() {
    resetCamera()
  }

  /**
   * Clears the error, hides the preview and empties the capture file so the camera can capture
   * again into the same path.
   */
  private fun resetCamera() {
    dialogState.update { it.copy(uploadImageError = null) }
    showPreview.value = false
    destinationFile.delete()
    destinationFile.createNewFile()
  }

  /**
   * From the preview, back discards the photo and returns to the camera, like resetCamera but
   * without touching the error; from the camera, it leaves the screen.
   */
  fun onBackPressed() {
    if (showPreview.value) {
      showPreview.value = false
      destinationFile.delete()
      destinationFile.createNewFile()
    } else {
      navigation.navigateBack()
    }
  }

  /**
   * If destinationFile was never accessed, reading it here creates the file and then deletes it.
   */
  override fun onCleared() {
    super.onCleared()
    editTransactionUseCase.clear()
    destinationFile.delete()
  }
}

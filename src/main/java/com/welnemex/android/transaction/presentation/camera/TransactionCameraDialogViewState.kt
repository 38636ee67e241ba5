package com.welnemex.android.transaction.presentation.camera

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

/**
 * Holds whether an image upload is in progress and the upload error dialog, null when there is
 * none.
 */
data class TransactionCameraDialogViewState(
    val showUploadImageProgress: Boolean,
    val uploadImageError: ConfirmationDialogViewState?,
)

/*
 * Holds the crop screen's state: an optional error dialog and whether an upload is running.
 */
package com.welnemex.android.settings.presentation.cropprofilephoto

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class CropProfilePhotoViewState(
        val dialogState: ConfirmationDialogViewState?,
        val showSubmitting: Boolean
)

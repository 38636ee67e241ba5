package com.welnemex.android.common.ui.dialog

/**
 * Marks a dialog button that shows a progress indicator instead of text.
 * Used as the "Left" side of a button's Either in [ConfirmationDialogViewState].
 */
object Progress

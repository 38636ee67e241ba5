/*
 * Holds an optional confirmation dialog for the message details screen.
 */
package com.welnemex.android.message.presentation.messagedetails

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class MessageDetailsDialogState(val dialog: ConfirmationDialogViewState?)

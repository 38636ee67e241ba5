/*
 * Exposes the optional confirmation dialog the loading screen should show.
 */
package com.welnemex.zelle.ui.acceptrequest.loading

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

interface AcceptRequestLoadingViewState {
    val dialog: ConfirmationDialogViewState?
}

/*
 * Three states the actions sheet renders: progress, a menu of actions, or an error dialog.
 * ZelleActionsViewModel switches between them.
 */
package com.welnemex.zelle.ui.common.view.bottomsheet

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.zelle.navigation.ZelleActions

sealed class ZelleActionsViewState {
    object Loading : ZelleActionsViewState()
    data class ActionMenu(val actions: ZelleActions) : ZelleActionsViewState()
    data class Error(val dialog: ConfirmationDialogViewState) : ZelleActionsViewState()
}

/*
 * Immutable snapshot of the add-connection screen: the toolbar title, the connection types to
 * show, a progress flag for link retrieval and an optional confirmation dialog.
 */
package com.welnemex.grip.account

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.grip.adapter.institutionconnection.InstitutionConnectionType

data class AddConnectionViewState(
    val toolbarTitle: StringProvider,
    val connections: List<InstitutionConnectionType>,
    val showProgressForRetrievingLink: Boolean,
    val dialogState: ConfirmationDialogViewState?,
)

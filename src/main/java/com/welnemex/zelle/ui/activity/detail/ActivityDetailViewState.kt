/*
 * Defines the read-only set of values a detail view renders: loading and progress flags, an
 * optional dialog, request summary text, a timeline list and up to two labeled actions.
 */
package com.welnemex.zelle.ui.activity.detail

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

interface ActivityDetailViewState {

    val isLoading: Boolean

    val progressViewState: StringProvider?

    val dialogViewState: ConfirmationDialogViewState?

    val title: StringProvider
    val status: StatusViewState?

    val amount: StringProvider
    val otherPartyText: StringProvider
    val token: String?
    val enrolledAsText: StringProvider?

    val historyStates: List<HistoryItemViewState>

    /**
     * Each action pairs a button label with the callback to run, and is null when the state
     * supplies no such action.
     */
    val action1: Pair<StringProvider, () -> Unit>?

    val action2: Pair<StringProvider, () -> Unit>?
}

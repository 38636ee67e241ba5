/*
 * Read-only screen state for the recipient fragment, which renders every field on each update.
 */
package com.welnemex.zelle.ui.managerecipients.viewrecipient

import arrow.generic.coproduct2.Coproduct2
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

interface ViewRecipientViewState {
    /**
     * Either initials text (first branch) or an image string (second branch).
     */
    val avatar: Coproduct2<StringProvider, String>
    val name: String
    val token: String
    val dialogViewState: ConfirmationDialogViewState?
    val progressViewState: StringProvider?
}

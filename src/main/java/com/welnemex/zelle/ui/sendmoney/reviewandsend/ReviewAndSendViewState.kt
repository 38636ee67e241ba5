/*
 * Declares the state the review screen renders: display texts as StringProviders, flags for
 * enabling send and for the sending animation, and an optional confirmation dialog.
 */
package com.welnemex.zelle.ui.sendmoney.reviewandsend

import arrow.generic.coproduct2.Coproduct2
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

interface ReviewAndSendViewState {
    val amountText: StringProvider
    /**
     * Left side gives initials, right side an image value.
     */
    val avatarViewState: Coproduct2<StringProvider, String>
    val buttonText: StringProvider
    val dialog: ConfirmationDialogViewState?
    val enrolledAsText: StringProvider?
    val hintText: StringProvider
    val noteText: String?
    val noteTextError: StringProvider?
    val sendEnabled: Boolean
    val sentAtText: StringProvider
    val sentToText: StringProvider
    val showSendAnimation: Boolean
}

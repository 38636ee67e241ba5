/*
 * Describes what the confirmation screen shows, with most texts given as StringProvider values for
 * the view to resolve.
 */
package com.welnemex.zelle.ui.sendmoney.confirmation

import arrow.generic.coproduct2.Coproduct2
import com.welnemex.android.common.ui.StringProvider

interface SendMoneyConfirmationViewState {
    val confirmationText: StringProvider
    val enrolledAsText: StringProvider?
    val amountText: StringProvider
    val sentToText: StringProvider
    val hintText: StringProvider
    /**
     * The avatar holds one of two alternatives: a StringProvider or a plain String.
     */
    val avatarViewState: Coproduct2<StringProvider, String>
}

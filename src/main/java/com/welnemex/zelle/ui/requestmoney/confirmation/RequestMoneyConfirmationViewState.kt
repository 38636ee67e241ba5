/*
 * Text and avatar values that the request-money confirmation screen displays.
 */
package com.welnemex.zelle.ui.requestmoney.confirmation

import arrow.generic.coproduct2.Coproduct2
import com.welnemex.android.common.ui.StringProvider

interface RequestMoneyConfirmationViewState {
    val requestToText: StringProvider
    val enrolledAsText: StringProvider?
    val avatarViewState: Coproduct2<StringProvider, String>
    val amountText: StringProvider
    val hintText: StringProvider
    val confirmationText: StringProvider
}

/*
 * Supplies the success screen's title, button label and message as string providers that are
 * resolved with a context.
 */
package com.welnemex.android.payment.view

import com.welnemex.android.common.ui.StringProvider

interface PaymentDetailSuccessViewState {

    val title: StringProvider
    val button: StringProvider
    val message: StringProvider

}

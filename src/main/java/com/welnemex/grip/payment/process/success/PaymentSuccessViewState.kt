/*
 * Read-only contract for a title, a nullable message and button text; PaymentSuccessModelState
 * implements it.
 */
package com.welnemex.grip.payment.process.success

import com.welnemex.android.common.ui.StringProvider

interface PaymentSuccessViewState {
    val title: StringProvider
    val message: StringProvider?
    val button: StringProvider
}

/*
 * Describes what the progress view renders: a string provider and a drawable resource id.
 */
package com.welnemex.android.payment.presentation.paymentdetails

import androidx.annotation.DrawableRes
import com.welnemex.android.common.ui.StringProvider

interface PaymentDetailProgressViewState {
    val message: StringProvider
    @get:DrawableRes
    val iconRes: Int
}

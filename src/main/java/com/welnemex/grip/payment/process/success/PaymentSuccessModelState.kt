/*
 * Data-class implementation of PaymentSuccessViewState that carries a title, an optional message
 * and button text as StringProviders.
 */
package com.welnemex.grip.payment.process.success

import com.welnemex.android.common.ui.StringProvider

data class PaymentSuccessModelState(
        override val title: StringProvider,
        override val message: StringProvider?,
        override val button: StringProvider
) : PaymentSuccessViewState

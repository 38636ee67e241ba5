/*
 * Declares no members of its own and only extends SuccessView.Callbacks.
 */
package com.welnemex.grip.payment.process.success

import com.welnemex.android.common.ui.widget.SuccessView

interface PaymentSuccessViewModel: SuccessView.Callbacks

/*
 * Shows a progress view whose text and icon come from the state passed to render.
 */
package com.welnemex.android.payment.presentation.paymentdetails

import android.content.Context
import android.util.AttributeSet
import com.welnemex.android.common.ui.widget.ProgressView

class PaymentDetailProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ProgressView(context, attrs, defStyleAttr) {
    /**
     * Must be assigned before it is read, or access throws.
     */
    lateinit var callbacks: PaymentDetailProgressViewCallbacks

    fun render(state: PaymentDetailProgressViewState) {
        // Resolves the string with this view's context at render time.
        setText(state.message.provideString(context))
        setImageResource(state.iconRes)
    }
}

/*
 * Shows a payment success screen on top of SuccessView: render turns the state's title, button and
 * message into strings using the view's context and fills the widget, while a primary-button click
 * is passed on to the assigned callbacks.
 */
package com.welnemex.android.payment.view

import android.content.Context
import android.util.AttributeSet
import com.welnemex.android.common.ui.widget.SuccessView
import com.welnemex.android.common.ui.widget.populate

class PaymentDetailSuccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SuccessView(context, attrs, defStyleAttr) {

    /**
     * Must be assigned before the primary button is clicked, or the lateinit access throws.
     */
    lateinit var callbacks: PaymentDetailSuccessViewCallbacks

    init {
        setCallbacks(object: SuccessView.Callbacks {
            override fun onPrimaryButtonClicked() {
                callbacks.onSuccessPrimaryClicked()
            }

            override fun onSecondaryButtonClicked() {}
        })
    }

    fun render(state: PaymentDetailSuccessViewState) {
        val title = state.title.provideString(context)
        val buttonText = state.button.provideString(context)
        val message = state.message.provideString(context)
        populate(title = title, primaryButtonText = buttonText, primaryMessage = message)
    }

}

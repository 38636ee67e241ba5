/*
 * A recycler view that lays its rows out vertically and gets them from its own
 * PaymentConfigurationController. Each controller listener forwards to the callbacks object, and
 * render passes a new state to the controller by assigning its data.
 */
package com.welnemex.grip.payment.process.configuration

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.ViewUtil

class PaymentConfigurationView : RecyclerView {

    /**
     * This must be set before any row reports input, because every listener reads it when invoked,
     * and reading it while unset throws.
     */
    lateinit var callbacks: PaymentConfigurationCallbacks

    /**
     * The date row's listener reports onStartClicked, and the submit listener hides the soft
     * keyboard before it reports onSubmitClicked.
     */
    val controller = PaymentConfigurationController(
            amountChangeListener = { callbacks.onAmountUpdated(it) },
            fromAccountClickListener = { callbacks.onAccountClicked() },
            frequencyClickListener = { callbacks.onFrequencyClicked() },
            dateClickListener = { callbacks.onStartClicked() },
            endClickListener = { callbacks.onEndClicked() },
            moreOptionsClickListener = { callbacks.onMoreOptionsClicked() },
            notesClickListener = { callbacks.onNotesClicked() },
            submitClickListener = {
                ViewUtil.hideKeyboard(this@PaymentConfigurationView)
                callbacks.onSubmitClicked()
            }
    )

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        layoutManager = LinearLayoutManager(context)
        adapter = controller.adapter
    }

    fun render(state: PaymentConfigurationViewState) {
        controller.data = state
    }
}

/*
 * Binds a payment-count field: it shows the current count, reports each edit as an Int or null,
 * and calls a done callback on the keyboard's done action, while unbind detaches both listeners
 * from the reused holder.
 */
package com.welnemex.grip.payment.process.end

import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.setIMEActionDoneListener
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.grip.R

data class EndFrequencyInputRecyclerModel(
    val numberOfPayments: Int?,
    val textChangedListener: (Int?) -> Unit,
    val doneListener: () -> Unit
) : RecyclerModel<EndDateFrequencyInputRecyclerHolder>() {

    override fun createNewHolder() = EndDateFrequencyInputRecyclerHolder()

    override fun bind(holder: EndDateFrequencyInputRecyclerHolder) {
        super.bind(holder)
        // Cleared before the text is set so this programmatic update is not reported back as a
        // user edit.
        holder.textInput.afterTextChangedListener = null
        // A null count is shown as 0, and the cursor is moved to the end.
        holder.textInput.editText.setTextIfChangedAndSetCursorAtEnd(
            numberOfPayments?.toString() ?: "0"
        )
        // Empty text is reported as null; otherwise the text is parsed with toInt, so typing 12
        // reports 12.
        holder.textInput.afterTextChangedListener = { text ->
            if (text.isEmpty())
                textChangedListener(null)
            else
                textChangedListener(text.toInt())
        }
        holder.textInput.editText.setIMEActionDoneListener { doneListener() }
    }

    override fun unbind(holder: EndDateFrequencyInputRecyclerHolder) {
        super.unbind(holder)
        holder.textInput.afterTextChangedListener = null
        holder.textInput.editText.setOnEditorActionListener(null)
    }

    override fun getDefaultLayout(): Int = R.layout.view_end_date_frequency_input_recycler_model
}

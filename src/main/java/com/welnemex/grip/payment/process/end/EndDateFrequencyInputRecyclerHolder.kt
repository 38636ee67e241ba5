/*
 * Wraps a frequency row's inflated view, keeping the root view and its frequency field wrapped in
 * a RecyclableEditText so a model can swap listeners on reuse.
 */
package com.welnemex.grip.payment.process.end

import android.view.View
import android.widget.EditText
import com.welnemex.android.common.ui.recyclerview.RecyclableEditText
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class EndDateFrequencyInputRecyclerHolder : RecyclerHolder() {
    lateinit var itemView: View
    lateinit var textInput: RecyclableEditText
    override fun bindView(itemView: View) {
        this.itemView = itemView
        textInput = RecyclableEditText(itemView.findViewById<EditText>(R.id.edit_frequency))
    }
}

/*
 * Keeps direct references to the views of one pending activity row so the model's bind can fill
 * them without looking them up again. Every field is lateinit and is set only in bindView, so
 * bindView must run on the inflated row before bind touches any view.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenconfirmation.items

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.zelle.ui.R
import com.google.android.material.button.MaterialButton

class PendingPaymentHolder : RecyclerHolder() {
    lateinit var name: TextView
    lateinit var text: TextView
    lateinit var note: TextView
    lateinit var date: TextView
    lateinit var actionButtons: ConstraintLayout
    lateinit var sendButton: MaterialButton
    lateinit var declineButton: Button

    /**
     * Looks up all seven views once, by id, in the row inflated from the model's layout.
     */
    override fun bindView(itemView: View) {
        name = itemView.findViewById(R.id.name)
        text = itemView.findViewById(R.id.text)
        note = itemView.findViewById(R.id.note)
        date = itemView.findViewById(R.id.date)
        actionButtons = itemView.findViewById(R.id.actionButtons)
        sendButton = itemView.findViewById(R.id.sendButton)
        declineButton = itemView.findViewById(R.id.declineButton)
    }
}

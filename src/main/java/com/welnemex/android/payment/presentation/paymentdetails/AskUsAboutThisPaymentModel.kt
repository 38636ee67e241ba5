/*
 * Shows a list row from a fixed layout and runs the supplied callback when it is clicked. The
 * holder keeps the view given to bindView, and bind then attaches the listener, so bindView must
 * run first.
 */
package com.welnemex.android.payment.presentation.paymentdetails

import android.view.View
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.payment.R

data class AskUsAboutThisPaymentModel(
    val clickListener: () -> Unit,
) : RecyclerModel<AskUsAboutThisPaymentModel.AskUsAboutThisPaymentViewHolder>() {

    inner class AskUsAboutThisPaymentViewHolder : RecyclerHolder() {
        /**
         * Set only in bindView; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var itemView: View

        override fun bindView(itemView: View) {
            this.itemView = itemView
        }
    }

    override fun getDefaultLayout(): Int =
        R.layout.view_ask_us_about_payment

    override fun createNewHolder() = AskUsAboutThisPaymentViewHolder()

    override fun bind(holder: AskUsAboutThisPaymentViewHolder) {
        super.bind(holder)
        // Each bind attaches a listener that calls the clickListener of the model currently being
        // bound.
        holder.itemView.setOnNavigationClickListener { clickListener() }
    }
}

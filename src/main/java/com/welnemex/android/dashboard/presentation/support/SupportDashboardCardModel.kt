/*
 * Wires each of the support card's five buttons to a callback passed in by the caller, and shows
 * either the message button or the email button depending on whether conversations are enabled.
 */
package com.welnemex.android.dashboard.presentation.support

import android.view.View

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.dashboard.databinding.CardSupportBinding
import com.welnemex.android.dashboard.presentation.DashboardCardViewState

data class SupportDashboardCardModel(
    val viewState: DashboardCardViewState.Support,
    val locationsClickListener: () -> Unit,
    val callClickListener: (String) -> Unit,
    val startAConversationClickListener: () -> Unit,
    val emailClickListener: (String) -> Unit,
    val infoClickListener: () -> Unit,
) : ViewBindingRecyclerModel<CardSupportBinding>(CardSupportBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<CardSupportBinding>) {
        super.bind(holder)
        holder.views.apply {
            locations.setOnClickListener { locationsClickListener() }
            // The phone number comes from this model's viewState, so each click passes whatever
            // number the model was built with.
            call.setOnClickListener { callClickListener(viewState.phoneNumber) }
            message.setOnClickListener { startAConversationClickListener() }
            email.setOnClickListener { emailClickListener(viewState.email) }
            info.setOnClickListener { infoClickListener() }
            // Email and message never show together: conversationsEnabled true shows message and
            // hides email, and false does the opposite.
            email.visibility = if (viewState.conversationsEnabled) View.GONE else View.VISIBLE
            message.visibility = if (viewState.conversationsEnabled) View.VISIBLE else View.GONE
        }
    }
}

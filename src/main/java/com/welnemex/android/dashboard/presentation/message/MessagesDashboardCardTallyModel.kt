package com.welnemex.android.dashboard.presentation.message

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.RowTallyBinding
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.dashboard.view.TallyCounterView

data class MessagesDashboardCardTallyModel(
    val messageViewState: DashboardCardViewState.Messages.Small,
    val showMoreClickListener: () -> Unit,
) : ViewBindingRecyclerModel<RowTallyBinding>(RowTallyBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowTallyBinding>) {
        super.bind(holder)
        holder.views.apply {
            alertCountText.run {
                setOnClickListener {
                    showMoreClickListener()
                }
            }
            unreadMessageCountText.run {
                setOnClickListener {
                    showMoreClickListener()
                }
            }
            alertCountText.renderPlural(
                theme = TallyCounterView.TallyTheme.PRIMARY,
                icon = R.drawable.icon_alert_inline,
                string = R.plurals.alerts,
                count = messageViewState.alertCount
            )
            unreadMessageCountText.renderPlural(
                theme = TallyCounterView.TallyTheme.SECONDARY,
                icon = R.drawable.icon_outline_mail_24,
                string = R.plurals.messages,
                count = messageViewState.unreadMessageCount
            )
        }
    }
}

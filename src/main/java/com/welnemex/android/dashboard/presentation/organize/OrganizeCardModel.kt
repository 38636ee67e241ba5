/*
 * Recycler model for one card row in the organize list: it shows the card's title and passes the
 * card's id to the delete callback when the delete view is clicked, and to the drag callback when
 * a touch starts on the drag handle.
 */
package com.welnemex.android.dashboard.presentation.organize

import android.view.MotionEvent
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.dashboard.databinding.RowOrganizeCardBinding
import com.welnemex.android.dashboard.model.DashboardCardId
import com.welnemex.android.dashboard.usecase.UserDashboardCardConfiguration

data class OrganizeCardModel(
    val config: UserDashboardCardConfiguration,
    val deleteCardClickListener: (DashboardCardId) -> Unit,
    val dragCardListener: (DashboardCardId) -> Unit
) : ViewBindingRecyclerModel<RowOrganizeCardBinding>(RowOrganizeCardBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowOrganizeCardBinding>) {
        super.bind(holder)
        holder.views.dragHandle.setOnTouchListener { _, event ->
            if(event.action == MotionEvent.ACTION_DOWN) {
                dragCardListener(config.card.id)
            }
            // Returning false leaves the touch unconsumed, so the view's other handling of the
            // touch is not blocked.
            false
        }
        holder.views.title.text = config.card.title
        holder.views.delete.setOnClickListener { deleteCardClickListener(config.card.id) }
    }

}

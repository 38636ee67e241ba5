/*
 * Describes a placeholder row that shows progress with a message and an icon while a list is still
 * loading. bind first sets the card section shape from hasElementBelow, then sets the
 * ProgressView's text and drawable from the given resource ids.
 */
package com.welnemex.grip.remotedeposit.list

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.grip.R

data class RemoteDepositListLoadingModel(
    @StringRes private val text: Int,
    @DrawableRes private val icon: Int,
    private val hasElementBelow: Boolean
): RecyclerModel<RemoteDepositListLoadingHolder>() {

    override fun getDefaultLayout() = R.layout.view_deposit_list_loading

    override fun createNewHolder() = RemoteDepositListLoadingHolder()

    override fun bind(holder: RemoteDepositListLoadingHolder) {
        // MIDDLE is used when the enroll footer follows this row, and BOTTOM is used when this row
        // closes the card.
        if (hasElementBelow) {
            holder.itemView.setElevatedSection(CardBackground.Section.MIDDLE)
        } else {
            holder.itemView.setElevatedSection(CardBackground.Section.BOTTOM)
        }

        holder.progressView.apply {
            // The qualified this selects the model's text resource id rather than any text member
            // of ProgressView in the apply scope.
            setText(resources.getString(this@RemoteDepositListLoadingModel.text))
            // The drawable is resolved with the view context's theme, so any theme attributes in
            // the icon resolve against that theme.
            setImageDrawable(ResourcesCompat.getDrawable(context.resources, icon, context.theme))
        }
    }
}

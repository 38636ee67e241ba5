/*
 * Binds one end option row, where the label comes from a StringProvider and the selected row gets
 * the theme text color and a visible check mark.
 */
package com.welnemex.grip.payment.process.end

import androidx.core.view.isVisible
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class EndOptionRecyclerModel(
    val text: StringProvider,
    val isSelected: Boolean,
    val clickListener: () -> Unit
) : RecyclerModel<EndOptionRecyclerHolder>() {

    override fun createNewHolder() = EndOptionRecyclerHolder()

    override fun bind(holder: EndOptionRecyclerHolder) {
        super.bind(holder)
        // This holds a theme attribute, not a color, and it is resolved to a color int against the
        // label's context below.
        val color = if (isSelected) R.attr.body_text_theme_color else R.attr.body_text_primary_color
        val context = holder.itemView.context
        // Set on every bind, so a reused holder never keeps the previous model's click listener.
        holder.itemView.setOnClickListener { clickListener() }
        holder.text.text = text.provideString(context)
        holder.text.setTextColor(getColorIntFromAttr(holder.text.context, color))
        holder.checkMark.isVisible = isSelected
    }

    override fun getDefaultLayout(): Int = R.layout.view_end_date_option_recycler_model
}

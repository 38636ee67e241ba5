/*
 * Shows a full-width action button row in a recycler list; bind attaches the supplied callback to
 * the button and unbind detaches it.
 */
package com.welnemex.zelle.ui.profile.tokenmanagement.items

import android.view.View
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

data class TokenManagementActionModel(private val onClickListener: () -> Unit) :
    RecyclerModel<TokenManagementActionModel.Holder>() {

    override fun getDefaultLayout() = com.welnemex.zelle.ui.R.layout.zelle_item_token_management_action_button

    override fun createNewHolder() = Holder()

    override fun bind(holder: Holder) {
        holder.button.setOnClickListener { onClickListener() }
    }

    override fun unbind(holder: Holder) {
        // Clearing the listener keeps a recycled holder from holding on to this model's callback.
        holder.button.setOnClickListener(null)
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    class Holder : RecyclerHolder() {
        lateinit var view: View
        /**
         * The button is the item root itself; reading it before bindView has set view throws.
         */
        val button: View by lazy { view }

        override fun bindView(itemView: View) {
            view = itemView
        }
    }
}

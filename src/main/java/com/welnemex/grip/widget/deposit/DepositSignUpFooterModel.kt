/*
 * Renders the footer row of the deposit sign-up list. It supplies the footer layout and a new
 * holder, and on bind sets whether the button is enabled and sends its clicks to the listener.
 */
package com.welnemex.grip.widget.deposit

import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.grip.R

/**
 * Both enabled and the listener lambda are data-class properties, so equality compares both.
 */
data class DepositSignUpFooterModel(private val enabled: Boolean, private val listener: () -> Unit) : RecyclerModel<DepositSignUpFooterHolder>() {
    override fun bind(holder: DepositSignUpFooterHolder) {
        super.bind(holder)
        holder.button.isEnabled = enabled
        holder.button.setOnSingleClickListener { listener() }
    }
    override fun getDefaultLayout(): Int = R.layout.view_deposit_signup_by_account_footer
    override fun createNewHolder(): DepositSignUpFooterHolder = DepositSignUpFooterHolder()
}

/*
 * Renders the header row of the deposit sign-up list by writing the given message into the
 * holder's text view.
 */
package com.welnemex.grip.widget.deposit

import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

/**
 * Two instances are equal when their messages match, because the message is the only data-class
 * property.
 */
data class DepositSignUpHeaderModel(private val rdcMessage: String) : RecyclerModel<DepositSignUpHeaderHolder>() {
    override fun bind(holder: DepositSignUpHeaderHolder) {
        super.bind(holder)
        holder.textView.text = rdcMessage
    }
    override fun createNewHolder(): DepositSignUpHeaderHolder = DepositSignUpHeaderHolder()
    override fun getDefaultLayout(): Int = R.layout.view_deposit_signup_by_account_header
}

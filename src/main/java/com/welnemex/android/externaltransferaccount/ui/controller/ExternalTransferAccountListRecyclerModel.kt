/*
 * Describes one account row. It names its layout and creates the holder whose views it fills. On
 * bind it writes the two texts, shows or hides the alert icon, and wires a tap on the row to
 * report the row's id.
 */
package com.welnemex.android.externaltransferaccount.ui.controller

import android.view.View
import arrow.core.Either
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.ui.R
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId

data class ExternalTransferAccountListRecyclerModel(
    val id: Either<PendingExternalTransferAccountId, ExternalTransferAccountId>,
    val accountAndNumber: String,
    val institutionName: String,
    val isShowingInfo: Boolean,
    val clickListener: (Either<PendingExternalTransferAccountId, ExternalTransferAccountId>) -> Unit,
) : RecyclerModel<ExternalTransferAccountListRecyclerHolder>() {

    override fun getDefaultLayout(): Int = R.layout.external_transfer_account_list_recycler_model

    override fun createNewHolder(): ExternalTransferAccountListRecyclerHolder =
        ExternalTransferAccountListRecyclerHolder()

    override fun bind(holder: ExternalTransferAccountListRecyclerHolder) {
        super.bind(holder)
        holder.accountNameAndNumber.text = accountAndNumber
        holder.institutionName.text = institutionName
        // GONE rather than INVISIBLE, so a row without the alert is laid out as if the icon were
        // absent.
        holder.alertIcon.visibility = if (isShowingInfo) View.VISIBLE else View.GONE

        // The whole Either id is passed back, so the controller's listener can tell a pending
        // account from a verified one.
        holder.itemView.setOnNavigationClickListener {
            clickListener(id)
        }
    }

}

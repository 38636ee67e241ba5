/*
 * Recycler model for the deposit summary card: it fills the bound views from a DisplayDeposit and
 * shows or hides the adjustment, confirmation and note groups by that deposit's show flags. The
 * status text and the status icon are both set from the same status, so their colors match.
 */
package com.welnemex.android.ensenta.history.details.presentation

import androidx.core.view.isVisible
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.ensenta.databinding.ViewEnsentaDepositDetailsBinding
import com.welnemex.android.ensenta.history.common.view.setDisplayDepositStatus

data class DepositDetailsModel(
    private val displayDeposit: DisplayDeposit
) : ViewBindingRecyclerModel<ViewEnsentaDepositDetailsBinding>(ViewEnsentaDepositDetailsBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<ViewEnsentaDepositDetailsBinding>) {
        super.bind(holder)
        holder.views.numberOfChecks.text = displayDeposit.numberOfChecksText.provideString(holder.context)
        holder.views.currentAmount.text = displayDeposit.currentAmountText
        holder.views.submittedAmount.text = displayDeposit.submittedAmountText.provideString(holder.context)
        // The adjustment text is set even when showAdjustmentGroup hides its group, and the same
        // holds for the confirmation and note below.
        holder.views.adjustedAmount.text = displayDeposit.adjustmentAmountText.provideString(holder.context)
        holder.views.adjustmentAmountGroup.isVisible = displayDeposit.showAdjustmentGroup
        holder.views.status.setDisplayDepositStatus(displayDeposit.status)
        holder.views.statusIcon.setDisplayDepositStatus(displayDeposit.status)
        holder.views.account.text = displayDeposit.accountText.provideString(holder.context)
        // submittedDateText, confirmationText and note are set as they are, unlike the texts
        // resolved through provideString with the holder's context.
        holder.views.submitted.text = displayDeposit.submittedDateText
        holder.views.confirmation.text = displayDeposit.confirmationText
        holder.views.confirmationNumberGroup.isVisible = displayDeposit.showConfirmationText
        holder.views.depositNote.text = displayDeposit.note
        holder.views.depositNoteGroup.isVisible = displayDeposit.showNote
    }
}

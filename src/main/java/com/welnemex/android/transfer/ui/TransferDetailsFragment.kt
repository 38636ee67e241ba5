/*
 * Shows one transfer on a details screen: once the view exists, it builds a Transfer with amount
 * 1.00 and writes its id and dollar-prefixed amount into the bound text view.
 */
package com.welnemex.android.transfer.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.transfer.model.Transfer
import com.welnemex.android.transfer.ui.databinding.TransferDetailsFragmentBinding
import java.math.BigDecimal

class TransferDetailsFragment : Fragment(R.layout.transfer_details_fragment) {

    private val views by viewBindings(TransferDetailsFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val transfer = Transfer("Transfer ID", amount = BigDecimal("1.00"))
        // BigDecimal keeps its scale when turned into text, so this renders "Transfer ID for
        // $1.00".
        views.textView.text = transfer.id + " for $" + transfer.amount
    }
}

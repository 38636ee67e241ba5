/*
 * Shows a fixed list of two transfers in a vertical RecyclerView. When the view is created, it
 * makes a controller whose row clicks call navigateToDetails. It then hands the controller's
 * adapter to the list, and only after that assigns the transfers as the controller's data.
 */
package com.welnemex.android.transfer.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.transfer.model.Transfer
import com.welnemex.android.transfer.ui.databinding.TransferListFragmentBinding
import java.math.BigDecimal

class TransferListFragment : Fragment(R.layout.transfer_list_fragment) {
    private val views by viewBindings(TransferListFragmentBinding::bind)

    private lateinit var controller: TransferListController

    private val transfers = listOf(
        Transfer("Transfer ID", amount = BigDecimal("1.00")),
        Transfer("Transfer 2", amount = BigDecimal("2.00"))
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new controller is built each time the view is created, replacing any earlier one.
        controller = TransferListController { navigateToDetails() }

        views.list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
        }

        controller.data = transfers
    }

    private fun navigateToDetails() {
    }

}

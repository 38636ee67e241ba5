/*
 * Shows a bottom-sheet menu for an aggregation transfer card, with the card's title and an
 * organize action. cardConfig, isDefaultConfig and callbacks() come from
 * DashboardCardMenuDialogFragment. Tapping the action calls organizeDashboard on callbacks() and
 * closes the menu.
 */
package com.welnemex.android.dashboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.FragmentAggregationTransferCardMenuBinding

class AggregationTransferCardMenuDialogFragment : DashboardCardMenuDialogFragment() {

    private val views by viewBindings(FragmentAggregationTransferCardMenuBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = layoutInflater.inflate(R.layout.fragment_aggregation_transfer_card_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        views.headerView.setTitle(cardConfig.card.title)
        // The organize action is hidden whenever isDefaultConfig is true.
        views.organizeActionView.isVisible = !isDefaultConfig
        views.organizeActionView.setOnActionListener {
            callbacks().organizeDashboard()
            dismiss()
        }
    }
}

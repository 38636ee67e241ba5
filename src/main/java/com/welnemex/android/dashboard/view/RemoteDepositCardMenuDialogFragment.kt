/*
 * Builds the menu dialog for a remote-deposit dashboard card with the same logic as the payment
 * card menu: a header title, an organize action and a size picker driven by cardConfig,
 * isDefaultConfig and the base class's callbacks(). Picking a size calls onCardSizeSelected with
 * the card id, and organize calls organizeDashboard before closing. Observers bound to
 * viewLifecycleOwner close the dialog on request, rebuild the picker after an update error and
 * lock the dialog while the configuration updates.
 */
package com.welnemex.android.dashboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.FragmentRemoteDepositCardMenuBinding

class RemoteDepositCardMenuDialogFragment : DashboardCardMenuDialogFragment() {

    private val views: FragmentRemoteDepositCardMenuBinding by viewBindings(FragmentRemoteDepositCardMenuBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        layoutInflater.inflate(R.layout.fragment_remote_deposit_card_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        views.headerView.setTitle(cardConfig.card.title)
        views.organizeActionView.isVisible = !isDefaultConfig
        // Example: two available sizes on a non-default config show the picker, while one size or
        // a default config hides it.
        views.sizeActionView.isVisible = cardConfig.card.availableSizes.size > 1 && !isDefaultConfig

        populateEnumSelection()

        views.organizeActionView.setOnActionListener {
            callbacks().organizeDashboard()
            dismiss()
        }

        callbacks().dismiss().observe(viewLifecycleOwner) {
            dismiss()
        }
        callbacks().observeUpdateErrorToShowRetrySnackbar(viewLifecycleOwner, { requireView() }) {
            populateEnumSelection()
        }
        callbacks().isUpdatingConfiguration().observe(viewLifecycleOwner) { isUpdating ->
            views.sizeActionView.setLoading(isUpdating)
            isCancelable = !isUpdating
            // Cancelling by back press (isCancelable) and by outside touch are both off while
            // isUpdating is true, so the dialog stays open until the update ends. They come back
            // once isUpdating turns false.
            requireDialog().setCanceledOnTouchOutside(!isUpdating)
            views.organizeActionView.isClickable = !isUpdating
        }
    }

    private fun populateEnumSelection() {
        views.sizeActionView.setEnumSelection(
            availableValues = cardConfig.card.availableSizes.associateWithDisplayStrings(),
            initialSelection = cardConfig.size,
            selectionListener = { size ->
                callbacks().onCardSizeSelected(cardConfig.card.id, size)
            },
        )
    }
}

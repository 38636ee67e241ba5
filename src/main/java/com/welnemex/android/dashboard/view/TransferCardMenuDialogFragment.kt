/*
 * Builds the options dialog for a transfer dashboard card and sets up its views once they exist.
 * Which actions show depends on isDefaultConfig and on how many sizes the card offers. Size
 * choice, organize and dismiss all go through callbacks(). A failed update shows a retry snackbar,
 * and the retry rebuilds the size choices. While an update runs, the dialog cannot be cancelled
 * and organize cannot be tapped.
 */
package com.welnemex.android.dashboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.FragmentTransferCardMenuBinding

internal class TransferCardMenuDialogFragment : DashboardCardMenuDialogFragment() {
    private val views by viewBindings(FragmentTransferCardMenuBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return layoutInflater.inflate(R.layout.fragment_transfer_card_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(views) {
            headerView.setTitle(cardConfig.card.title)

            // Organize is hidden for the default configuration. The size row shows only when there
            // is a real choice: two or more sizes and a non-default config.
            organizeActionView.visibility = if (isDefaultConfig) {
                View.GONE
            } else {
                View.VISIBLE
            }
            sizeActionView.visibility =
                if (cardConfig.card.availableSizes.size > 1 && !isDefaultConfig) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            populateEnumSelection()

            organizeActionView.setOnActionListener {
                callbacks().organizeDashboard()
                dismiss()
            }

            callbacks().dismiss().observe(viewLifecycleOwner) {
                dismiss()
            }

            callbacks().observeUpdateErrorToShowRetrySnackbar(
                viewLifecycleOwner,
                { requireView() },
                { populateEnumSelection() }
            )

            // While an update runs, the size row shows loading, and back presses, outside taps and
            // organize taps are all blocked. Each flag switches back when the update ends.
            callbacks().isUpdatingConfiguration().observe(viewLifecycleOwner) { isUpdating ->
                sizeActionView.setLoading(isUpdating)
                isCancelable = !isUpdating
                requireDialog().setCanceledOnTouchOutside(!isUpdating)
                organizeActionView.isClickable = !isUpdating
            }
        }
    }

    /**
     * Fills the size row from the card's available sizes, with cardConfig.size preselected.
     * Picking a size sends the card id and that size to callbacks().
     */
    private fun populateEnumSelection() {
        views.sizeActionView.setEnumSelection(
            cardConfig.card.availableSizes.associateWithDisplayStrings(),
            cardConfig.size,
            { size ->
                callbacks().onCardSizeSelected(cardConfig.card.id, size)
            }
        )
    }
}

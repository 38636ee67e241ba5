/*
 * Builds the menu dialog for a dashboard card, showing the card's title, an organize action and a
 * size picker, driven by cardConfig, isDefaultConfig and callbacks() inherited from
 * DashboardCardMenuDialogFragment. onViewCreated fills the views first, then wires the actions and
 * subscribes to dismiss, update-error and updating-state streams, all tied to viewLifecycleOwner.
 * A picked size goes to onCardSizeSelected with the card id. While an update runs, the dialog
 * cannot be cancelled and organize is not clickable.
 */
package com.welnemex.android.dashboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.FragmentPaymentCardMenuBinding

class PaymentCardMenuDialogFragment : DashboardCardMenuDialogFragment() {

    private val views: FragmentPaymentCardMenuBinding by viewBindings(FragmentPaymentCardMenuBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        layoutInflater.inflate(R.layout.fragment_payment_card_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        views.headerView.setTitle(cardConfig.card.title)
        views.organizeActionView.isVisible = !isDefaultConfig
        // The picker appears only when there is a real choice: two or more sizes and a non-default
        // config. With a single size it stays hidden even when the config is not the default.
        views.sizeActionView.isVisible = cardConfig.card.availableSizes.size > 1 && !isDefaultConfig

        populateEnumSelection()

        views.organizeActionView.setOnActionListener {
            callbacks().organizeDashboard()
            dismiss()
        }

        callbacks().dismiss().observe(viewLifecycleOwner) {
            dismiss()
        }
        // After an update error, the lambda rebuilds the picker from cardConfig, so the shown
        // selection comes from cardConfig.size again.
        callbacks().observeUpdateErrorToShowRetrySnackbar(viewLifecycleOwner, { requireView() }) {
            populateEnumSelection()
        }
        callbacks().isUpdatingConfiguration().observe(viewLifecycleOwner) { isUpdating ->
            views.sizeActionView.setLoading(isUpdating)
            isCancelable = !isUpdating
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

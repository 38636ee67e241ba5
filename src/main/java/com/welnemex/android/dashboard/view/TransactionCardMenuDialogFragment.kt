/*
 * Shows a menu dialog for a transaction dashboard card, with search, organize and size actions.
 * Each action calls callbacks() and then dismisses the dialog. The fragment also watches the
 * callbacks for a dismiss signal, for update errors and for an updating flag, and locks the dialog
 * while a configuration update runs.
 */
package com.welnemex.android.dashboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.FragmentTransactionCardMenuBinding

class TransactionCardMenuDialogFragment : DashboardCardMenuDialogFragment() {

    private val views by viewBindings(FragmentTransactionCardMenuBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return layoutInflater.inflate(
            R.layout.fragment_transaction_card_menu,
            container,
            /* attachToRoot = */ false,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        views.run {
            headerView.setTitle(cardConfig.card.title)
            organizeActionView.isVisible = !isDefaultConfig
            // The size action shows only when the card offers more than one size and the config is
            // not the default one.
            sizeActionView.isVisible = cardConfig.card.availableSizes.size > 1 && !isDefaultConfig
            populateEnumSelection()
            searchActionView.setOnActionListener {
                callbacks().showTransactionSearch()
                dismiss()
            }
            organizeActionView.setOnActionListener {
                callbacks().organizeDashboard()
                dismiss()
            }

            callbacks().dismiss().observe(viewLifecycleOwner) { dismiss() }
            // Both function references are called only if the callbacks invoke them. On an error,
            // populateEnumSelection rebuilds the size selector from cardConfig.
            callbacks().observeUpdateErrorToShowRetrySnackbar(
                viewLifecycleOwner,
                this@TransactionCardMenuDialogFragment::requireView,
                ::populateEnumSelection,
            )
            // While an update runs, neither Back nor a touch outside closes the dialog, and the
            // other actions ignore clicks.
            callbacks().isUpdatingConfiguration().observe(viewLifecycleOwner) {
                sizeActionView.setLoading(it)
                isCancelable = !it
                requireDialog().setCanceledOnTouchOutside(!it)
                organizeActionView.isClickable = !it
                searchActionView.isClickable = !it
            }
        }
    }

    private fun populateEnumSelection() {
        views.sizeActionView.setEnumSelection(
            availableValues = cardConfig.card.availableSizes.associateWithDisplayStrings(),
            initialSelection = cardConfig.size,
        ) { size ->
            callbacks().onCardSizeSelected(cardConfig.card.id, size)
        }
    }
}

/*
 * Shows the action menu for a message card: a header titled with the card's title, a
 * start-conversation action, an organize action and a size picker. Visibility comes from two
 * sources: the view model's state controls the start-conversation action, while the inherited
 * cardConfig and isDefaultConfig control the organize and size actions. Each action is forwarded
 * to callbacks(). While a configuration update runs, the menu cannot be cancelled and its actions
 * cannot be clicked.
 */
package com.welnemex.android.dashboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.FragmentMessageCardMenuBinding
import com.welnemex.android.dashboard.presentation.message.MessageCardMenuViewModel
import com.welnemex.android.dashboard.presentation.message.MessageCardMenuViewModelFactory
import com.welnemex.android.dashboard.presentation.message.MessageCardMenuViewState

/**
 * The factory lambda runs only when viewModel is first accessed, not at construction.
 */
internal class MessageCardMenuDialogFragment(
    viewModelFactory: () -> MessageCardMenuViewModelFactory
) : DashboardCardMenuDialogFragment() {

    private val viewModel by viewModels<MessageCardMenuViewModel>(
        factoryProducer = { viewModelFactory().create() })

    private val views by viewBindings(FragmentMessageCardMenuBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        layoutInflater.inflate(R.layout.fragment_message_card_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        views.headerView.setTitle(cardConfig.card.title)

        // START CONVERSATION
        views.startConversationActionView.setOnActionListener {
            callbacks().startMessage()
            dismiss()
        }

        // ORGANIZE
        views.organizeActionView.isVisible = !isDefaultConfig

        // RESIZE
        views.sizeActionView.isVisible =
            cardConfig.card.availableSizes.size > 1 && !isDefaultConfig

        // Sets the picker to the stored cardConfig.size, and it is called again after a failed
        // update.
        populateEnumSelection()
        views.organizeActionView.setOnActionListener {
            callbacks().organizeDashboard()
            dismiss()
        }

        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
        // Separate from the dismiss() calls in the action listeners, the menu also closes whenever
        // callbacks emit a dismiss event.
        callbacks().dismiss().observe(viewLifecycleOwner) { dismiss() }
        // After a failed update, the picker is repopulated so it shows cardConfig.size again
        // instead of the rejected choice.
        callbacks().observeUpdateErrorToShowRetrySnackbar(viewLifecycleOwner, { requireView() }) {
            populateEnumSelection()
        }

        // Blocks back, outside-touch and action clicks while updating, so no second action starts
        // mid-update.
        callbacks().isUpdatingConfiguration().observe(viewLifecycleOwner) { isUpdating ->
            views.sizeActionView.setLoading(isUpdating)
            isCancelable = !isUpdating
            requireDialog().setCanceledOnTouchOutside(!isUpdating)
            views.organizeActionView.isClickable = !isUpdating
            views.startConversationActionView.isClickable = !isUpdating
        }
    }

    /**
     * Each available size is paired with its display string, and a pick reports the card id and
     * the chosen size to callbacks().
     */
    private fun populateEnumSelection() {
        views.sizeActionView.setEnumSelection(
            cardConfig.card.availableSizes.associateWithDisplayStrings(),
            cardConfig.size
        ) { cardSize ->
            callbacks().onCardSizeSelected(
                cardConfig.card.id,
                cardSize
            )
        }
    }

    private fun render(viewState: MessageCardMenuViewState) {
        views.startConversationActionView.isVisible = viewState.canStartConversation
    }
}

/*
 * Shows the user's dashboard cards as a list they can reorder by dragging, remove, or add to, and
 * saves the arrangement when they leave. The view model is scoped to the organize-dashboard
 * navigation flow, so other destinations in that flow share the same instance.
 * OrganizeDashboardController turns each view state into list models, and drag moves go back to
 * the view model as card-index moves. Back and up only ask the view model to save; the screen is
 * popped only when the view model's navigateBack event fires.
 */
package com.welnemex.android.dashboard.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelTouchCallback
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.FragmentOrganizeDashboardBinding
import com.welnemex.android.dashboard.navigation.DashboardDestinations
import com.welnemex.android.dashboard.presentation.organize.OrganizeCardModel
import com.welnemex.android.dashboard.presentation.organize.OrganizeDashboardController
import com.welnemex.android.dashboard.presentation.organize.OrganizeDashboardViewModel
import com.welnemex.android.dashboard.presentation.organize.availableCardsToAdd

/**
 * The factory lambda is called only when the view model is first created for the flow.
 */
class OrganizeDashboardFragment constructor(
    viewModelFactory: () -> ViewModelProvider.Factory
) : Fragment(R.layout.fragment_organize_dashboard), NavigationOverride,
    ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Fragment tags for the two dialogs, so the render helpers can keep the progress dialog and
     * the error dialog apart.
     */
    private companion object {
        const val TAG_PROGRESS_DIALOG =
            "OrganizeDashboardFragmentProgressDialog"
        const val TAG_ERROR_DIALOG =
            "OrganizeDashboardFragmentErrorDialog"
    }

    private val views: FragmentOrganizeDashboardBinding by viewBindings(
        FragmentOrganizeDashboardBinding::bind
    )
    /**
     * The instance belongs to the OrganizeDashboardFlow graph's back stack entry. It lives as long
     * as that flow, not this fragment's view.
     */
    internal val viewModel: OrganizeDashboardViewModel by navGraphViewModels(
        DashboardDestinations.OrganizeDashboardFlow.id
    ) {
        viewModelFactory()
    }

    /**
     * Both are assigned in onViewCreated. Reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var controller: OrganizeDashboardController
    internal lateinit var itemTouchHelper: ItemTouchHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The drag listener lambda reads controller and itemTouchHelper, which are assigned before the
        // list is attached and any callback can run.
        controller = OrganizeDashboardController(
            deleteCardClickListener = viewModel::deleteCard,
            dragCardListener = { cardId ->
                val viewHolder =
                    controller.adapter.boundViewHolders.find { viewHolder ->
                        val card = (viewHolder.model as? OrganizeCardModel)
                            ?.config
                            ?.card
                        // Only view holders bound right now are searched. If no bound holder shows
                        // the card, find returns null and no drag starts.
                        card?.id == cardId
                    }
                if (viewHolder != null) itemTouchHelper.startDrag(viewHolder)
            },
            addCardClickListener = {
                safeNavigate(
                    findNavController(),
                    DashboardDestinations.OrganizeDashboardFlow.OrganizeDashboard.toAddCard,
                    DashboardDestinations.OrganizeDashboardFlow.AddCardDialog.Args
                )
            }
        )
        // The callback handles only RecyclerModel subclasses and reports moves on the controller's
        // adapter.
        itemTouchHelper = ItemTouchHelper(object: EpoxyModelTouchCallback<RecyclerModel<*>>(controller, RecyclerModel::class.java) {
            // Cards can be dragged in all four directions, which the two-column grid needs. The
            // swipe flags are 0, so swipe-to-dismiss is off.
            override fun getMovementFlagsForModel(
                model: RecyclerModel<*>,
                adapterPosition: Int
            ): Int =
                makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                    0
                )

            // Spacer rows with the row_spacer layout can be touched as well as card models, so
            // they take part in moves. Any other model stays fixed.
            override fun isTouchableModel(model: EpoxyModel<*>): Boolean =
                model is OrganizeCardModel || (model as? SingleViewEpoxyModel)?.layoutResource == R.layout.row_spacer

            // Drags start only through the controller's drag listener, never on a long press.
            override fun isLongPressDragEnabled(): Boolean = false

            override fun onModelMoved(
                fromPosition: Int,
                toPosition: Int,
                modelBeingMoved: RecyclerModel<*>,
                itemView: View
            ) {
                // One is subtracted from both adapter positions to get card-list indices. For
                // example, a move from adapter position 3 to 1 reaches moveCard as (2, 0).
                viewModel.moveCard(fromPosition - 1, toPosition - 1)
            }
        })

        views.organizeDashboardList.apply {
            // The is_multipane resource picks the layout. Before the grid is built, the controller
            // is given span count 2 so that its span lookup matches the two columns.
            layoutManager = if (resources.getBoolean(R.bool.is_multipane)) {
                controller.setSpanCount(2)
                GridLayoutManager(requireContext(), 2).apply {
                    spanSizeLookup = controller.spanSizeLookup
                }
            } else {
                LinearLayoutManager(requireContext())
            }
            adapter = controller.adapter
        }
        // The helper is attached after the adapter is set, so drag callbacks always find the
        // controller's models.
        itemTouchHelper.attachToRecyclerView(views.organizeDashboardList)

        // Each new state replaces the controller's cards and the last-card shift flag. The
        // add-card row is shown only while at least one card can still be added.
        viewModel.viewState.observe(viewLifecycleOwner) {
            controller.cards = it.cards
            controller.shiftLastCardToRightColumn = it.shiftLastPositionRight
            controller.showAddCard = it.availableCardsToAdd().isNotEmpty()
        }

        // Both dialogs are rendered again from every dialog-state emission.
        viewModel.dialogsState.observe(viewLifecycleOwner) {
            renderProgressDialog(
                it.progressDialogMessage,
                TAG_PROGRESS_DIALOG
            )
            renderConfirmationDialog(it.errorDialog, TAG_ERROR_DIALOG)
        }

        viewModel.navigateBack.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }

    /**
     * The tag is ignored, so a button on either dialog goes to the view model with only its button
     * type.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    /**
     * Runs on every resume, so this screen's toolbar title, subtitle and up arrow replace whatever
     * another screen set.
     */
    override fun onResume() {
        super.onResume()

        (requireActivity() as ToolbarCallbacks).toolbarViewModel
            .updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    title = StringProvider.stringProviderForResource(R.string.organize_dashboard),
                    subtitle = StringProvider.stringProviderForResource(R.string.drag_and_drop_to_reorder),
                    navigationIcon = NavigationIcon.UpArrow
                )
            )
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    /**
     * Both back and up save the configuration and return true to consume the event. Leaving the
     * screen is left to the navigateBack observer.
     */
    override fun navigateBack(): Boolean {
        viewModel.updateUserConfiguration()
        return true
    }

    override fun navigateUp(): Boolean {
        viewModel.updateUserConfiguration()
        return true
    }
}

/*
 * Shows a list of payee types to pick from: taps go to the type-selection view model, and its view
 * state fills the RecyclerView and the header text. A second view model, scoped to the
 * CreatePayeeProcess navigation graph, tracks high-risk authorization; depending on its state the
 * screen either opens the authorization destination or leaves the flow. Back and up presses are
 * both passed to the type-selection view model. The toolbar and background are set again on every
 * resume. The controller is created in onViewCreated before the view-state observer is registered,
 * because render writes to it.
 */
package com.welnemex.android.payee.view.typeselection

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.widget.DividerDecorator
import com.welnemex.android.highrisk.navigation.HighRiskDestinations
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationState
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel
import com.welnemex.android.payee.R
import com.welnemex.android.payee.databinding.PayeeCreationTypeSelectionFragmentBinding
import com.welnemex.android.payee.navigation.PayeeDestinations
import com.welnemex.android.payee.presentation.PayeeCreationTypeSelectionController
import com.welnemex.android.payee.presentation.PayeeCreationTypeSelectionViewModel
import com.welnemex.android.payee.presentation.PayeeCreationTypeSelectionViewState

internal class PayeeCreationTypeSelectionFragment(
  factory: PayeeCreationTypeSelectionViewModel.Factory,
) : Fragment(R.layout.payee_creation_type_selection_fragment),
  NavigationOverride {

  /**
   * Created through the injected factory and scoped to this fragment alone.
   */
  private val viewModel by viewModels<PayeeCreationTypeSelectionViewModel> { factory.create() }
  private val views by viewBindings(PayeeCreationTypeSelectionFragmentBinding::bind)
  /**
   * Scoped to the CreatePayeeProcess graph rather than to this fragment, and the same graph id is
   * passed to the authorization destination below, so both screens can reach one shared
   * authorization state.
   */
  private val highRiskAuthorizationViewModel: HighRiskAuthorizationViewModel by navGraphViewModels(
    PayeeDestinations.CreatePayeeProcess.id,
  )

  /**
   * Set only in onViewCreated, so it is rebuilt with each new view; reading it earlier throws an
   * UninitializedPropertyAccessException.
   */
  private lateinit var controller: PayeeCreationTypeSelectionController

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // A click on a row goes straight to viewModel.onTypeSelected, with no handling in this
    // fragment.
    controller = PayeeCreationTypeSelectionController(
      clickListener = viewModel::onTypeSelected,
    )

    with(views.selectionListContent) {
      selectionList.layoutManager = LinearLayoutManager(requireContext())
      selectionList.adapter = controller.adapter
      selectionList.addItemDecoration(
        DividerDecorator(requireContext(), itemDividerResource = R.drawable.indented_divider_20dps),
      )
    }

    // Route to the high-risk check when needed; leave the flow if access is refused or cancelled.
    highRiskAuthorizationViewModel.highRiskAuthorizationState.observe(viewLifecycleOwner) {
      when (it) {
        // NEEDS_CHECKED navigates to the high-risk authorization screen and passes along the
        // process graph id.
        HighRiskAuthorizationState.NEEDS_CHECKED ->
          findNavController().safeNavigate(
            PayeeDestinations.CreatePayeeProcess.PayeeTypeSelection.toHighRisk,
            HighRiskDestinations.Authorization.Args(
              scopedNavigationGraphId = PayeeDestinations.CreatePayeeProcess.id,
            ),
          )
        // Refusal and cancellation both pop this screen off the back stack; every other state
        // falls to the empty branch and changes nothing.
        HighRiskAuthorizationState.UNAUTHORIZED,
        HighRiskAuthorizationState.CANCELLED,
        ->
          findNavController().popBackStack()
        else -> {}
      }
    }
    // Registered only after controller is assigned, which render depends on.
    viewModel.viewState.observe(viewLifecycleOwner, ::render)
    viewModel.navigation.observeWith(this)
  }

  private fun render(state: PayeeCreationTypeSelectionViewState) {
    controller.data = state.selectableTypes
    with(views.selectionListContent) {
      headerText.setText(state.headerText)
    }
  }

  /**
   * navigateBack and navigateUp both return onBackClick's Boolean unchanged.
   */
  override fun navigateBack(): Boolean {
    return viewModel.onBackClick()
  }

  override fun navigateUp(): Boolean {
    return viewModel.onBackClick()
  }

  /**
   * Runs on every resume, so the title and up arrow are put back whenever this screen returns to
   * the foreground. The casts throw ClassCastException if the host activity lacks ToolbarCallbacks
   * or BackgroundImageCallbacks.
   */
  override fun onResume() {
    super.onResume()

    (requireActivity() as ToolbarCallbacks)
      .toolbarViewModel
      .updateToolbarConfiguration(
        ToolbarConfiguration.Standard(
          title = R.string.add_a_payee.asStringProvider(),
          navigationIcon = NavigationIcon.UpArrow,
        ),
      )
    (requireActivity() as BackgroundImageCallbacks)
      .showBackgroundImageAsSecondaryPage()
  }
}

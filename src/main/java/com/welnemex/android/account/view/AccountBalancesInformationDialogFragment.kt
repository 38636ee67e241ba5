/*
 * Shows a dialog listing an account's balances and closes it when the acknowledge button is
 * tapped. The account id is read from parcelable arguments and passed to the injected factory when
 * the view model is first used. Once the view exists, the controller's adapter backs the list, and
 * each loaded view state from the view model goes to the controller.
 */
package com.welnemex.android.account.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.account.R
import com.welnemex.android.account.databinding.FragmentAccountBalancesBinding
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.account.presentation.balances.AccountBalancesInformationController
import com.welnemex.android.account.presentation.balances.AccountBalancesInformationViewModel
import com.welnemex.android.account.presentation.balances.AccountBalancesInformationViewModelFactory
import com.welnemex.android.account.presentation.balances.AccountBalancesViewState
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.BaseDialogFragment

public class AccountBalancesInformationDialogFragment public constructor(
  factory: AccountBalancesInformationViewModelFactory,
) : BaseDialogFragment() {
  /**
   * This is created lazily on first access in onViewCreated, when the arguments needed for
   * accountId are already attached.
   */
  private val viewModel: AccountBalancesInformationViewModel by viewModels {
    factory.create(accountId = accountId)
  }

  /**
   * This throws if the bundle lacks these args or holds another type, because the safe cast gives
   * null and the non-null assertion then fails.
   */
  private val args: AccountDestinations.AccountBalancesDialog.Args by LazyValueHolder {
    (requireArguments()
      .getParcelable("KEY_PARCELABLE_BUNDLE_ARGS") as? AccountDestinations.AccountBalancesDialog.Args)!!
  }

  private lateinit var controller: AccountBalancesInformationController

  private val views by viewBindings(FragmentAccountBalancesBinding::bind)

  private val accountId by lazy { AccountId(args.accountId) }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? = inflater.inflate(R.layout.fragment_account_balances, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // A new controller is made for each view. It must be assigned before observing starts, because
    // render writes to it.
    controller = AccountBalancesInformationController()
    views.accountBalancesList.layoutManager = LinearLayoutManager(requireContext())
    views.accountBalancesList.adapter = controller.adapter
    views.acknowledgeButton.setOnSingleClickListener { dismiss() }
    viewModel.viewState.observe(viewLifecycleOwner, ::render)
  }

  private fun render(viewState: AccountBalancesViewState) {
    return when (viewState) {
      // A loading state leaves whatever the controller last showed.
      AccountBalancesViewState.Loading -> Unit
      is AccountBalancesViewState.Loaded -> controller.viewState = viewState
    }
  }
}

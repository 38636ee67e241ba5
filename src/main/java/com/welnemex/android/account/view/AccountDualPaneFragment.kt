package com.welnemex.android.account.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import com.welnemex.android.account.R
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.navigation.toBundle

/**
 * Tablet host of the account list and the account details side by side. The factory is a
 * constructor argument, so this fragment must be created through a FragmentFactory that supplies it.
 */
class AccountDualPaneFragment(
    factory: AccountDualPaneViewModelFactory,
) : Fragment(R.layout.account_dual_pane) {

    // The destination is reached both as the account list and as the account details, so the
    // bundle holds either args type under the same key.
    private val accountListArgs by LazyValueHolder {
        arguments?.getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? AccountDestinations.AccountList.Args
    }

    private val accountDetailsArgs by LazyValueHolder {
        arguments?.getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? AccountDestinations.AccountDetails.Args
    }

    /**
     * The factory runs only when the ViewModel is first created; a retained ViewModel keeps the
     * selected account.
     */
    val viewModel by viewModels<AccountDualPaneViewModel> {
        factory.create(accountDetailsArgs?.accountId?.let { AccountId(it) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On restore, the child fragment manager already holds the list fragment.
        if (savedInstanceState == null) {
            val accountListFragment = (childFragmentManager.fragmentFactory
                .instantiate(requireActivity().classLoader, AccountListFragment::class.java.name) as AccountListFragment).apply {
                arguments = (accountListArgs ?: AccountDestinations.AccountList.Args()).toBundle()
            }
            childFragmentManager.commitNow {
                setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                replace(R.id.account_list_frame, accountListFragment)
            }
        }

        viewModel.selectedAccountId.observe(viewLifecycleOwner) { accountId ->
            val current = childFragmentManager.findFragmentById(R.id.account_details_frame)
            val detailsFragment: Fragment = when {
                accountId == null -> {
                    // Avoid an unnecessary re-render
                    if (current is EmptyAccountDetailsFragment) return@observe
                    childFragmentManager.fragmentFactory
                        .instantiate(requireActivity().classLoader, EmptyAccountDetailsFragment::class.java.name)
                }
                current is AccountDetailsFragment && current.accountId == accountId -> return@observe
                else -> {
                    childFragmentManager.fragmentFactory
                        .instantiate(requireActivity().classLoader, AccountDetailsFragment::class.java.name).apply {
                            arguments = AccountDestinations.AccountDetails.Args(accountId.id).toBundle()
                        }
                }
            }
            // commitNow applies the swap before the observer returns, so the next emission sees it.
            childFragmentManager.commitNow {
                setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                replace(R.id.account_details_frame, detailsFragment)
            }
        }
    }
}

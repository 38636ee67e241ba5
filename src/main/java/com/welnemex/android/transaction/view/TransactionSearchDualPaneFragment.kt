/*
 * Shows a transaction search list in one pane and the selected transaction's details in the other,
 * all inside this fragment. On first creation it picks the V2 or the original list fragment from a
 * developer option, hands it the matching args from this fragment's own arguments, and adds it at
 * once. The details pane follows the view model's selected pair: null shows an empty placeholder,
 * and a pair shows details for that account and transaction.
 */
package com.welnemex.android.transaction.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.navigation.toBundle
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.navigation.TransactionDestinations

class TransactionSearchDualPaneFragment(
    factory: TransactionSearchDualPaneViewModelFactory,
    private val developerOptionsManager: DeveloperOptionsManager
) : Fragment(R.layout.fragment_transaction_search_master_detail) {

    /**
     * Both properties read the same key, so the safe cast leaves the one that does not match the
     * stored Args type as null, and a missing key also gives null.
     */
    private val listArgs: TransactionDestinations.TransactionSearchList.Args? by LazyValueHolder {
        requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? TransactionDestinations.TransactionSearchList.Args
    }

    private val listArgsV2: TransactionDestinations.TransactionSearchListV2.Args? by LazyValueHolder {
        requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? TransactionDestinations.TransactionSearchListV2.Args
    }

    /**
     * The view model is scoped to this fragment, so it outlives configuration changes, and the
     * factory is only asked for when the property is first read.
     */
    val viewModel: TransactionSearchDualPaneViewModel by viewModels { factory.create() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the child fragment manager restores the list fragment itself, so adding
        // it again here would stack a second list in the frame.
        if (savedInstanceState == null) {
            val listFragment: Fragment = if (developerOptionsManager.transactionListV2Enabled) {
                (childFragmentManager.fragmentFactory.instantiate(
                    requireActivity().classLoader,
                    TransactionSearchListFragmentV2::class.java.name
                ) as TransactionSearchListFragmentV2).apply {
                    // When no V2 args were passed, the child gets null arguments rather than an
                    // empty bundle.
                    arguments = listArgsV2?.toBundle()
                }
            } else {
                (childFragmentManager.fragmentFactory.instantiate(
                    requireActivity().classLoader,
                    TransactionSearchListFragment::class.java.name
                ) as TransactionSearchListFragment).apply {
                    arguments = listArgs?.toBundle()
                }
            }

            // commitNow attaches the list before onCreate returns instead of queuing the
            // transaction.
            childFragmentManager.commitNow {
                add(R.id.search_list_frame, listFragment)
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The LiveData starts as null, so the placeholder shows on first view creation; after the
        // view is recreated, the current value is delivered again and a fresh details fragment
        // replaces the old one.
        viewModel.selectedTransaction.observe(viewLifecycleOwner) { accountToTransactionId ->
            if (accountToTransactionId == null) {
                val detailsFragment = childFragmentManager.fragmentFactory.instantiate(
                    requireActivity().classLoader,
                    EmptyTransactionDetailsFragment::class.java.name
                ) as EmptyTransactionDetailsFragment
                // Replacing rather than adding keeps a single fragment in the details frame, faded
                // in and out.
                childFragmentManager.commitNow {
                    setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out
                    )
                    replace(R.id.transaction_details_frame, detailsFragment)
                }
            } else {
                val (accountId, transactionId) = accountToTransactionId
                val detailsFragment = childFragmentManager.fragmentFactory.instantiate(
                    requireActivity().classLoader,
                    TransactionDetailsFragment::class.java.name
                ) as TransactionDetailsFragment
                // The ids are unwrapped to their raw id values to build the details destination's
                // Args.
                detailsFragment.arguments = TransactionDestinations.TransactionDetails.Args(
                    accountId.id,
                    transactionId.id,
                    false
                ).toBundle()
                childFragmentManager.commitNow {
                    setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out
                    )
                    replace(R.id.transaction_details_frame, detailsFragment)
                }
            }
        }
    }
}

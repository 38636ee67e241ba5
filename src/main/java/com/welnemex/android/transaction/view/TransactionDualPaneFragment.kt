/*
 * Shows a transaction list and a details pane side by side as child fragments of one screen. The
 * account ID comes from whichever of three argument types the fragment was opened with, and
 * details arguments also supply the transaction to select first. The list pane is added once, on a
 * fresh start, picking the V2 list when the developer option is on. After that the details pane
 * follows the view model's selected transaction, showing an empty placeholder whenever the
 * selection is null.
 */
package com.welnemex.android.transaction.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.navigation.toBundle
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.navigation.TransactionDestinations.TransactionDetails
import com.welnemex.android.transaction.navigation.TransactionDestinations.TransactionList
import com.welnemex.android.transaction.navigation.TransactionDestinations.TransactionListV2

/**
 * Displays a list of transactions for a given account, and provides the ability to select a
 * transaction from the list and view its details in an adjacent panel on the same screen.
 */
class TransactionDualPaneFragment(
    private val developerOptionsManager: DeveloperOptionsManager,
    factory: TransactionDualPaneViewModelFactory
) : Fragment(R.layout.transaction_dual_pane) {

    // Each args holder is null when the navigation args are of a different type
    private val listArgs: TransactionList.Args? by LazyValueHolder {
        // All three holders read the same bundle key, and the safe cast gives null instead of
        // throwing when the stored parcelable is another type.
        requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? TransactionList.Args
    }
    private val listArgsV2: TransactionListV2.Args? by LazyValueHolder {
        requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? TransactionListV2.Args
    }
    private val detailsArgs: TransactionDetails.Args? by LazyValueHolder {
        requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? TransactionDetails.Args
    }

    /**
     * Checked in order: list args, then V2 list args, then details args. For example, opening with
     * only TransactionDetails.Args takes the account from those, and opening with none throws
     * IllegalStateException on first read.
     */
    private val accountId: AccountId by lazy {
        AccountId(
            listArgs?.accountId
                ?: listArgsV2?.accountId
                ?: detailsArgs?.accountId
                ?: error("Navigated to Dual Pane without list or details args")
        )
    }

    /**
     * Non-null only when opened with details args, so the details pane starts on that transaction
     * rather than the placeholder.
     */
    internal val startingTransactionId: TransactionId? by lazy { detailsArgs?.transactionId?.let { TransactionId(it) } }

    /**
     * The factory runs only when no view model exists yet for this fragment. After recreation the
     * kept view model holds its current selection, not startingTransactionId.
     */
    val viewModel: TransactionDualPaneViewModel by viewModels { factory.create(startingTransactionId) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // After recreation the child fragment manager restores the list fragment itself, so
        // replacing it again would throw away its restored state.
        if (savedInstanceState == null) {
            // The developer option is read only here, so toggling it does not swap a list that is
            // already shown.
            val fragment: Fragment = if (developerOptionsManager.transactionListV2Enabled) {
                (childFragmentManager.fragmentFactory.instantiate(
                    requireActivity().classLoader,
                    TransactionListFragmentV2::class.java.name
                ) as TransactionListFragmentV2).apply { arguments = TransactionListV2.Args(accountId = accountId.id).toBundle() }
            } else {
                (childFragmentManager.fragmentFactory.instantiate(
                    requireActivity().classLoader,
                    TransactionListFragment::class.java.name
                ) as TransactionListFragment).apply { arguments = TransactionList.Args(accountId = accountId.id).toBundle() }
            }

            // commitNow applies the replace synchronously, so the list fragment is attached before
            // this method returns.
            childFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                .replace(R.id.transaction_list_frame, fragment, null)
                .commitNow()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData delivers its current value as soon as the observer is attached, so the details
        // pane is filled on every view creation. Tying the observer to viewLifecycleOwner removes
        // it when the view is destroyed.
        viewModel.selectedTransactionId.observe(viewLifecycleOwner) { transactionId ->
            if (transactionId == null) {
                val fragment = childFragmentManager.fragmentFactory.instantiate(
                    requireActivity().classLoader,
                    EmptyTransactionDetailsFragment::class.java.name
                ) as EmptyTransactionDetailsFragment

                childFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                    .replace(R.id.transaction_details_frame, fragment, null)
                    .commitNow()
            } else {
                val fragment = childFragmentManager.fragmentFactory.instantiate(
                    requireActivity().classLoader,
                    TransactionDetailsFragment::class.java.name
                ) as TransactionDetailsFragment

                // The details fragment gets the same account as the list, plus the selected
                // transaction's ID.
                fragment.arguments = TransactionDetails.Args(
                    accountId = accountId.id,
                    transactionId = transactionId.id
                ).toBundle()

                // Each emission builds a new fragment, so posting the same ID twice recreates the
                // details pane.
                childFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                    .replace(R.id.transaction_details_frame, fragment, null)
                    .commitNow()
            }
        }
    }
}

/*
 * Shows one noun in a bottom sheet and lets the user open the transaction, account or payment it
 * points to. The noun id travels through the fragment arguments: setArgs stores it, and the lazily
 * built view model reads it through the factory. onViewCreated binds the views and observes two
 * streams. viewState feeds render, and exit closes the sheet. The open button asks the view model
 * for the local target, forwards it to the hosting activity's Callbacks, then dismisses. setArgs
 * must run before the view model is first touched, and the host activity must implement Callbacks.
 */
package com.welnemex.android.conversations.noun

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import arrow.core.Some
import arrow.generic.coproduct4.fold
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.conversations.R
import com.welnemex.conversations.common.format.UiFormattingUtils
import com.welnemex.conversations.noun.model.Noun
import com.welnemex.conversations.noun.model.NounInfo

class NounDetailsDialogFragment(
    factory: NounDetailsViewModelFactory,
) : BaseBottomSheetDialogFragment() {

    /**
     * Implemented by the hosting activity, with one method per destination the open button can
     * lead to.
     */
    interface Callbacks {
        fun onOpenAccountDetailsClicked(accountId: AccountId)
        fun onOpenTransactionDetailsClicked(transaction: Pair<AccountId, TransactionId>)
        fun onOpenPaymentDetailsClicked(payment: PaymentId)
    }

    companion object {
        private const val KEY_NOUN_ID = "NOUN_ID"
    }

    /**
     * The view model is built on first access from the id that setArgs stored. If the arguments or
     * the id are missing, the !! throws a NullPointerException.
     */
    private val viewModel: NounDetailsViewModel by viewModels {
        factory.create(arguments?.getString(KEY_NOUN_ID)!!)
    }

    /**
     * The activity is cast on every access. This throws a ClassCastException if the host does not
     * implement Callbacks, and requireActivity throws if the fragment is detached.
     */
    private val callbacks: Callbacks
        get() = requireActivity() as Callbacks

    /**
     * All of these views are assigned in onViewCreated, so reading them earlier throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var amount: TextView
    private lateinit var nounDescription: TextView
    private lateinit var title: TextView
    private lateinit var details: TextView
    private lateinit var snapshotDescription: TextView
    private lateinit var divider: View
    private lateinit var typeTitle: TextView
    private lateinit var icon: ImageView
    private lateinit var openButton: Button

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_transaction_noun_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        typeTitle = view.findViewById(R.id.type_title)
        icon = view.findViewById(R.id.icon)
        amount = view.findViewById(R.id.amount)
        // Field names and layout ids differ here: nounDescription binds to date, details to
        // account, and snapshotDescription to description.
        nounDescription = view.findViewById(R.id.date)
        title = view.findViewById(R.id.title)
        details = view.findViewById(R.id.account)
        snapshotDescription = view.findViewById(R.id.description)
        divider = view.findViewById(R.id.divider)
        openButton = view.findViewById(R.id.open_button)

        openButton.setOnClickListener {
            navigateToLocalData()
        }

        // Both observers are tied to the view lifecycle, so they stop delivering once the view is
        // destroyed.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.exit.observe(viewLifecycleOwner) { dismiss() }
    }

    private fun navigateToLocalData() {
        // The lambda receives a four-way value, and fold runs exactly one branch for it.
        viewModel.navigateToLocal {
            // Branches: noun itself (nothing to open), transaction, account, payment
            it.fold(
                { },
                { callbacks.onOpenTransactionDetailsClicked(it) },
                { callbacks.onOpenAccountDetailsClicked(it) },
                { callbacks.onOpenPaymentDetailsClicked(it.id) }
            )
        }
        // The dialog closes as soon as navigateToLocal returns, whichever branch was taken.
        dismiss()
    }

    /**
     * When nounDetails is empty, nothing is redrawn and the views keep their previous content.
     */
    private fun render(viewState: NounDetailsViewState) {
        val nounDetails = viewState.nounDetails
        if (nounDetails is Some) {
            render(nounDetails.value, viewState)
        }
    }

    private fun render(noun: Noun, viewState: NounDetailsViewState) {
        // For example, when isSnapshot is true, the snapshot text is shown while the divider and
        // open button are hidden. INVISIBLE keeps their layout space, so the sheet height does not
        // jump.
        snapshotDescription.visibility = if (!viewState.isSnapshot) View.INVISIBLE else View.VISIBLE
        divider.visibility = if (viewState.isSnapshot) View.INVISIBLE else View.VISIBLE
        openButton.visibility = if (!viewState.isSnapshot) View.VISIBLE else View.INVISIBLE

        snapshotDescription.text = viewState.snapshotText.provideString(requireContext())
        typeTitle.text = viewState.title.provideString(requireContext())
        // A null icon or button text leaves whatever the view already shows.
        viewState.icon?.let(icon::setImageResource)
        viewState.detailsButtonText?.let(openButton::setText)

        // The noun's fields are copied into a NounInfo so the shared formatter can fill the four
        // text views.
        UiFormattingUtils.formatNoun(
            nounInfo = NounInfo(
                source = noun.source,
                type = noun.type,
                referenceId = noun.referenceId,
                title = noun.title,
                details = noun.details,
                amount = noun.amount,
                description = noun.description
            ),
            title = title,
            amount = amount,
            details = details,
            description = nounDescription
        )
    }

    /**
     * Returns the same fragment so the call can be chained where it is created.
     */
    fun setArgs(nounId: String): NounDetailsDialogFragment {
        this.arguments = bundleOf(KEY_NOUN_ID to nounId)

        return this
    }
}

/*
 * Shows a dialog that lets the user pick how to raise a question about a transaction, account or
 * payment: add it to an existing conversation, start a new one, call, or cancel. The navigation
 * arguments become a three-way id that keys the view model. Button clicks and list taps go to the
 * view model, which sends back view state and exit events. render switches between the method step
 * and the conversation-picking step with an animated transition, and each exit event ends in
 * dismiss, sometimes after dialing or navigating.
 */
package com.welnemex.android.conversations.noun

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import arrow.core.None
import arrow.core.Some
import arrow.generic.coproduct3.Coproduct3
import arrow.generic.coproduct3.first
import arrow.generic.coproduct3.second
import arrow.generic.coproduct3.third
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.callPhoneNumber
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.widget.DividerDecorator
import com.welnemex.android.conversations.R
import com.welnemex.android.conversations.navigation.WelnemexMobileConversationsDestinations.AskUsAboutThisNounDialog
import com.welnemex.android.message.navigation.MessageDestinations.ConversationDetails
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.transaction.model.TransactionId

/**
 * The factory is only called when the view model is first created, not at construction.
 */
class AskUsAboutThisNounDialogFragment(
    val factory: () -> AskUsAboutThisNounViewModelFactory
) : BaseDialogFragment() {
    /**
     * The as? cast followed by !! means missing arguments, or arguments of another type, throw a
     * NullPointerException when this is first read.
     */
    val args: AskUsAboutThisNounDialog.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? AskUsAboutThisNounDialog.Args)!!
    }
    /**
     * The viewModels delegate builds the view model on first access, so args and the factory are
     * only read then, and the same instance is reused across configuration changes.
     */
    val viewModel by viewModels<AskUsAboutThisNounViewModel> { factory().create(args.toLocalNounId()) }

    lateinit var title: TextView
    lateinit var description: TextView
    lateinit var methodContent: View
    lateinit var addToConversationButton: View
    lateinit var startAConversationButton: View
    lateinit var callUsButton: View
    lateinit var methodCancelButton: View
    lateinit var selectAConversationDescription: TextView
    lateinit var selectAConversationContent: View
    lateinit var conversationsList: RecyclerView

    /**
     * Built lazily, so it exists before onViewCreated assigns its adapter to the list. Row taps
     * forward the tapped item to the view model.
     */
    private val controller by lazy { SelectAConversationRecyclerController { viewModel.onConversationClicked(it) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ask_us_about_this_transaction, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = view.findViewById(R.id.title)
        description = view.findViewById(R.id.description)
        methodContent = view.findViewById(R.id.method_content)
        addToConversationButton = view.findViewById(R.id.add_to_conversation_button)
        startAConversationButton = view.findViewById(R.id.start_a_conversation_button)
        callUsButton = view.findViewById(R.id.call_us_button)
        methodCancelButton = view.findViewById(R.id.method_cancel_button)
        selectAConversationDescription = view.findViewById(R.id.select_a_conversation_description)
        selectAConversationContent = view.findViewById(R.id.select_a_conversation_content)
        conversationsList = view.findViewById(R.id.conversation_list)
        conversationsList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = controller.adapter
            addItemDecoration(
                DividerDecorator(
                    context = requireContext(),
                    itemDividerResource = com.welnemex.android.message.R.drawable.indented_divider_60dps
                )
            )
        }
        // Shows scroll indicators at both ends so users can tell the list continues beyond the
        // visible area.
        ViewCompat.setScrollIndicators(
            conversationsList,
            ViewCompat.SCROLL_INDICATOR_TOP or ViewCompat.SCROLL_INDICATOR_BOTTOM
        )

        addToConversationButton.setOnClickListener { viewModel.onAddToExistingConversationClicked() }
        startAConversationButton.setOnClickListener { viewModel.onStartANewConversationClicked() }
        callUsButton.setOnClickListener { viewModel.onCallInstitutionClicked() }
        methodCancelButton.setOnClickListener { viewModel.onCancelClicked() }

        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }

        viewModel.exit.observe(viewLifecycleOwner) { dismiss() }
        // A null number skips dialing, but the dialog is still dismissed.
        viewModel.exitAndCallInstitution.observe(viewLifecycleOwner) {
            it?.let { requireContext().callPhoneNumber(it) }
            dismiss()
        }
        // Null values are ignored, so the dialog stays open. Otherwise it navigates to the
        // conversation with the given id and then dismisses.
        viewModel.exitAndNavigateToConversation.observe(viewLifecycleOwner) {
            if (it != null) {
                findNavController().safeNavigate(
                    AskUsAboutThisNounDialog.toConversationDetails,
                    ConversationDetails.Args(it.id)
                )
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller, and so its adapter, lives as long as the fragment. Detaching the adapter
        // keeps it from holding the destroyed view hierarchy.
        conversationsList.adapter = null
    }

    private fun render(viewState: AskUsAboutThisNounViewState) {
        // Animates the visibility and text changes made below. methodContent is excluded, so it
        // switches without animation.
        TransitionManager.beginDelayedTransition(
            view as ViewGroup,
            AutoTransition().excludeTarget(methodContent, true)
        )
        title.setText(viewState.title)
        description.setText(viewState.description)
        selectAConversationDescription.setText(viewState.selectAConversationDescription)
        // isInvisible keeps the method panel's space in the layout. The selection panel below uses
        // isVisible and is removed entirely when hidden. Both panels stay hidden while loading.
        methodContent.isInvisible =
            viewState.isLoading || viewState.step != AskUsAboutThisNounViewState.Step.METHOD
        // Shown only for Some with at least one conversation. None and an empty list both hide the
        // button.
        addToConversationButton.isVisible = when (val conversations = viewState.conversations) {
            is None -> false
            is Some -> conversations.value.isNotEmpty()
        }
        selectAConversationContent.isVisible =
            !viewState.isLoading && viewState.step == AskUsAboutThisNounViewState.Step.SELECT_A_CONVERSATION
        // None clears the list by passing an empty one.
        controller.conversations = (
            when (val conversations = viewState.conversations) {
                is None -> emptyList()
                is Some -> conversations.value
            }
        )
    }

    /**
     * Checks are ordered, so if both transactionId and accountId are set, the transaction wins. If
     * none are set, error throws an IllegalStateException.
     */
    private fun AskUsAboutThisNounDialog.Args.toLocalNounId(): Coproduct3<TransactionId, AccountId, PaymentId> {
        return when {
            transactionId != null -> TransactionId(transactionId!!).first()
            accountId != null -> AccountId(accountId!!).second()
            paymentId != null -> PaymentId(paymentId!!).third()
            else -> error("Unknown Noun type: $this")
        }
    }

    /**
     * Applies the app's dialog style to this dialog.
     */
    override fun getTheme(): Int {
        return R.style.AppTheme_Dialog
    }
}

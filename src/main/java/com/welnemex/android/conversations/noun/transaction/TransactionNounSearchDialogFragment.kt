/*
 * Shows a bottom-sheet dialog that searches the transactions of one conversation, with a circular
 * reveal and dismiss animation centred on a point that the hosting activity supplies. Text typed
 * into the search field goes to the view model. The view model's viewState then chooses the
 * loading, empty or list layout, fills the adapter and writes the query back into the field.
 * Tapping a row forwards that transaction to the view model. setArgs must run before the view
 * model is first read, because the conversation id is taken from the arguments.
 */
package com.welnemex.android.conversations.noun.transaction

import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.setThemedDrawables
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.android.common.ui.widget.DividerDecorator
import com.welnemex.android.conversations.R
import com.welnemex.android.conversations.databinding.FragmentTransactionNounSearchBinding
import com.welnemex.conversations.common.util.BottomSheetAnimator
import com.welnemex.conversations.conversation.model.ConversationId
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText

class TransactionNounSearchDialogFragment(
    factory: TransactionNounSearchViewModelFactory
) : BaseBottomSheetDialogFragment(), BottomSheetAnimator {

    /**
     * The hosting activity must implement this. The callbacks getter casts requireActivity() to it
     * and throws if the activity does not.
     */
    interface Callbacks {
        fun getSearchTransactionAnimationStartingPoint(): Point
    }

    companion object {
        private const val KEY_CONVERSATION_ID = "CONVERSATION_ID"
    }

    override val expandBottomSheetIfNeeded = false

    private val views by viewBindings(FragmentTransactionNounSearchBinding::bind)
    /**
     * Created on first access. If setArgs was never called, the `!!` throws because the id is
     * missing.
     */
    internal val viewModel: TransactionNounSearchViewModel by viewModels {
        factory.create(ConversationId(arguments?.getString(KEY_CONVERSATION_ID)!!))
    }
    /**
     * Lives as long as the fragment, not the view, so one adapter is reused across view
     * recreations. Each row click is passed to viewModel.onTransactionClicked.
     */
    private val adapter: TransactionNounSearchAdapter by lazy {
        TransactionNounSearchAdapter(requireContext()) { viewModel.onTransactionClicked(it) }
    }

    /**
     * Resolved again on every call, so it always uses the current activity rather than one held
     * from an earlier attach.
     */
    private val callbacks get() = requireActivity() as Callbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the style is set before the dialog is built.
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            R.style.AppTheme_Dialog_BottomSheet_Transparent
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return layoutInflater.inflate(
            R.layout.fragment_transaction_noun_search, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call skips styling when the layout has no view with this id.
        view.findViewById<TextInputEditText>(R.id.search_input_text)?.run {
            setThemedDrawables(
                R.attr.body_text_secondary_color,
                R.drawable.icon_outline_search_24
            )
        }

        views.toolbar.run {
            setNavigationIcon(R.drawable.icon_outline_chevrondown_24)
            setNavigationIconColor(requireContext().getColorIntFromAttr(R.attr.body_text_secondary_color))
            setNavigationOnClickListener {
                // Passes a function reference rather than a Point, so the starting point is only
                // read when the animation runs.
                animateCircleDismiss(view, callbacks::getSearchTransactionAnimationStartingPoint,
                    this@TransactionNounSearchDialogFragment.requireDialog())
            }
        }

        views.searchInputLayout.editText?.addAfterTextChangedListener {
            viewModel.onSearchTextChanged(it.toString())
        }

        // Setup BottomSheetDialog
        requireDialog().run {
            // If the bottom sheet is cancelled with the back key we need to trigger our custom animation
            setOnKeyListener { di: DialogInterface, keyCode: Int, event: KeyEvent ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // The animation starts only on key-up, so it plays once per press. The event
                    // is consumed on both down and up, which stops the dialog's default back-key
                    // cancel.
                    if (event.action == KeyEvent.ACTION_UP) {
                        animateCircleDismiss(view, callbacks::getSearchTransactionAnimationStartingPoint, di)
                    }
                    true // Consume the event
                } else {
                    false // Don't consume the event
                }
            }

            // Reads the savedInstanceState captured by onViewCreated. A null value means this is a
            // first creation rather than a restore.
            setOnShowListener { di ->
                if (savedInstanceState == null) {
                    // Only animate on first creation; when restored, show the view directly.
                    animateCircleReveal(view, callbacks::getSearchTransactionAnimationStartingPoint)
                } else {
                    view.visibility = View.VISIBLE
                }

                val peekHeight =
                    resources.getDimension(R.dimen.transaction_search_sheet_peek_height).toInt()
                // Assumes the fragment's root view sits directly inside the bottom-sheet
                // container.
                val bottomSheet = view.parent as View
                val appBarLayout: AppBarLayout = views.appBar

                headerAnimatorBottomSheetBehaviorCallback(bottomSheet, appBarLayout, di, peekHeight)
            }
        }

        views.content.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@TransactionNounSearchDialogFragment.adapter
            addItemDecoration(
                DividerDecorator(
                    context = requireContext(),
                    itemDividerResource = R.drawable.indented_divider_60dps
                )
            )
        }

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            when {
                // Checks run in order, so loading wins even when transactions exist. A null list
                // that is not loading gives null == true, which is false, so the list layout is
                // shown instead of the empty state.
                state.loading -> views.showLoadingState()
                state.transactions?.isEmpty() == true -> views.showEmptyState()
                else -> views.showTransactionList()
            }
            adapter.selectedTransactions = state.selectedTransactions
            adapter.submitList(state.transactions)
            // Only applies the stored query through setTextIfChanged, so state that came from
            // typing is fed back into the same field.
            views.searchInputLayout.editText?.setTextIfChanged(state.query)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the fragment-scoped adapter so the destroyed RecyclerView is not kept
        // referenced by it.
        views.content.adapter = null
    }

    /**
     * Returns the fragment so the call can be chained when creating it.
     */
    fun setArgs(conversationId: ConversationId) = apply {
        arguments = bundleOf(KEY_CONVERSATION_ID to conversationId.id)
    }

    private fun FragmentTransactionNounSearchBinding.showLoadingState() {
        loading.isVisible = true
        empty.isGone = true
        // The content is made invisible rather than gone, so the list keeps its layout space while
        // the loading view shows.
        content.isInvisible = true
    }

    private fun FragmentTransactionNounSearchBinding.showEmptyState() {
        empty.isVisible = true
        loading.isGone = true
        content.isInvisible = true
    }

    private fun FragmentTransactionNounSearchBinding.showTransactionList() {
        empty.isGone = true
        loading.isGone = true
        content.isVisible = true
    }
}

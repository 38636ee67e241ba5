/*
 * Shows a bottom sheet dialog listing payments for one conversation, where tapping a row passes
 * that payment to the view model. The view model is built by the injected factory from the
 * conversation id that setArgs stores in the arguments. Its view state is observed and copied into
 * the recycler controller, whose adapter drives the list. Opening and closing use a circular
 * reveal and dismiss anchored at a point supplied by the host activity.
 */
package com.welnemex.android.conversations.noun.payment

import android.graphics.Point
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.android.common.ui.widget.DividerDecorator
import com.welnemex.android.common.ui.widget.DynamicIconColorToolbar
import com.welnemex.android.conversations.R
import com.welnemex.conversations.common.util.BottomSheetAnimator
import com.welnemex.conversations.conversation.model.ConversationId
import com.google.android.material.appbar.AppBarLayout

class PaymentNounDialogFragment(
    factory: PaymentNounViewModelFactory
) : BaseBottomSheetDialogFragment(), BottomSheetAnimator {

    /**
     * The host activity must implement Callbacks, otherwise this cast throws; the getter re-reads
     * the activity on each access.
     */
    private val callbacks get() = requireActivity() as Callbacks
    private lateinit var appBar: AppBarLayout
    private lateinit var toolbar: DynamicIconColorToolbar
    private lateinit var content: RecyclerView

    /**
     * Lazy because it refers to viewModel, and it outlives each view, so the same controller is
     * reattached after the view is recreated.
     */
    private val controller by lazy { PaymentNounRecyclerController(viewModel::onPaymentClicked) }

    /**
     * setArgs must be called before the view model is first accessed; a missing id makes the !!
     * throw.
     */
    private val viewModel: PaymentNounViewModel by viewModels(factoryProducer = {
        val conversationId = arguments?.getString(KEY_CONVERSATION_ID)!!
        factory.create(ConversationId(conversationId))
    })

    override val expandBottomSheetIfNeeded: Boolean
        get() = false

    interface Callbacks {
        /**
         * Screen point the reveal and dismiss animations grow from and shrink back to.
         */
        fun getPaymentAnimationStartingPoint(): Point
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_BottomSheet_Transparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return layoutInflater.inflate(R.layout.fragment_payment_noun_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appBar = view.findViewById(R.id.app_bar)
        toolbar = view.findViewById(R.id.toolbar)
        content = view.findViewById(R.id.content)

        toolbar.setNavigationIcon(R.drawable.icon_outline_chevrondown_24)
        toolbar.setNavigationIconColor(
            requireContext().getColorIntFromAttr(
                R.attr.body_text_secondary_color
            )
        )
        toolbar.setNavigationOnClickListener {
            animateCircleDismiss(view, callbacks::getPaymentAnimationStartingPoint, requireDialog())
        }
        // Back is consumed on both key down and key up so the dialog's own cancel never runs; the
        // animated dismiss starts only on key up, so one press triggers it once.
        requireDialog().setOnKeyListener { di, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) {
                    animateCircleDismiss(view, callbacks::getPaymentAnimationStartingPoint, di)
                }
                true
            } else {
                false
            }
        }

        // A non-null savedInstanceState means the dialog is being restored, so the reveal is
        // skipped and the view is just made visible.
        requireDialog().setOnShowListener { di ->
            if (savedInstanceState == null) {
                // Only execute the animation the first time the dialog is opened
                animateCircleReveal(view, callbacks::getPaymentAnimationStartingPoint)
            } else {
                view.isVisible = true
            }


            val peekHeight = resources
                .getDimension(R.dimen.transaction_search_sheet_peek_height)
                .toInt()
            // Attached on every show, after the sheet's parent view exists, so header behaviour
            // follows sheet drags from the resource peek height.
            headerAnimatorBottomSheetBehaviorCallback(view.parent as View, appBar, di, peekHeight)
        }

        // Set up recycler view
        content.layoutManager = LinearLayoutManager(requireContext())
        content.adapter = controller.adapter
        content.addItemDecoration(
            DividerDecorator(
                requireContext(),
                itemDividerResource = R.drawable.indented_divider_60dps
            )
        )

        // Loading and selection are set before payments, so the list update triggered by new
        // payments sees the current flags.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            controller.loading = state.isLoading
            controller.selectedPayments = state.selectedPayments
            controller.payments = state.payments
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller lives as long as the fragment, so detaching its adapter stops it from
        // keeping the destroyed RecyclerView alive.
        content.adapter = null
    }

    /**
     * Returns this fragment so it can be created and configured in one expression.
     */
    fun setArgs(conversationId: ConversationId): PaymentNounDialogFragment = apply {
        arguments = bundleOf(KEY_CONVERSATION_ID to conversationId.id)
    }

    companion object {
        private const val KEY_CONVERSATION_ID = "CONVERSATION_ID"
    }
}

/*
 * Shows a frameless dialog where the user picks a payment frequency from a list and, on a second
 * screen, a day of the month from a grid. State comes from the view model's observable viewState,
 * and render shows one of the two containers depending on the state's screen value. The two
 * controllers send the user's choices back to the view model, and so do the confirm button and
 * cancellation.
 */
package com.welnemex.grip.payment.process.frequency

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.widget.CallToActionButton
import com.welnemex.grip.R
import com.welnemex.grip.fragment.dialog.DeprecatedBaseDialogFragment
import com.welnemex.grip.transfer.scheduled.DaysOfMonthSelectionController
import com.welnemex.grip.transfer.scheduled.FrequencyScreen

class PaymentFrequencySelectionDialog : DeprecatedBaseDialogFragment() {
    companion object {
        /**
         * This takes no arguments, so the caller must set viewModel on the returned instance
         * before its view is created.
         */
        fun newInstance(): PaymentFrequencySelectionDialog {
            return PaymentFrequencySelectionDialog()
        }
    }

    /**
     * Nothing here assigns this. onViewCreated reads it, so it must be set before then.
     */
    lateinit var viewModel: PaymentFrequencyViewModel
    lateinit var frequencySelectionContainer: View
    lateinit var frequencySelectionController: PaymentFrequencyController
    lateinit var frequencySelectionList: RecyclerView
    lateinit var daysOfMonthSelectionList: RecyclerView
    lateinit var daysOfMonthHeader: TextView
    lateinit var daysOfMonthSubHeader: TextView
    lateinit var daysOfMonthSelectionController: DaysOfMonthSelectionController
    lateinit var daysOfMonthSelectionContainer: View
    lateinit var daysOfMonthSubmitDescription: TextView
    lateinit var daysOfMonthConfirmationButton: CallToActionButton
    lateinit var daysOfMonthConfirmationDropShadow: View
    lateinit var daysOfMonthFooterGroup: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is set in onCreate so the style applies before the dialog is built. STYLE_NO_FRAME
        // removes the default dialog frame.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.view_payment_frequency_selection_dialog, container, false)

        frequencySelectionContainer = view.findViewById(R.id.frequency_selection_container)
        frequencySelectionList = view.findViewById(R.id.frequency_selection)
        frequencySelectionList.layoutManager = LinearLayoutManager(context)

        daysOfMonthSelectionContainer = view.findViewById(R.id.days_of_month_selection_container)
        daysOfMonthHeader = view.findViewById(R.id.days_of_month_header)
        daysOfMonthSubHeader = view.findViewById(R.id.days_of_month_selection_description)
        daysOfMonthSelectionList = view.findViewById(R.id.day_selection_list)
        // The day grid lays out seven cells per row.
        daysOfMonthSelectionList.layoutManager = GridLayoutManager(context, 7)
        daysOfMonthFooterGroup = view.findViewById(R.id.submission_footer_group)
        daysOfMonthConfirmationDropShadow = view.findViewById(R.id.footer_drop_shadow)
        daysOfMonthSubmitDescription = view.findViewById(R.id.day_selection_preview_text)
        daysOfMonthConfirmationButton = view.findViewById(R.id.day_selection_confirmation_button)

        // The frequency list shows a scroll indicator only along its top edge.
        ViewCompat.setScrollIndicators(frequencySelectionList, ViewCompat.SCROLL_INDICATOR_TOP)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // viewState must already hold a value, and its paymentFrequencyState must implement
        // PaymentFrequencySelectionViewState. If not, the !! or the cast throws here.
        frequencySelectionController = PaymentFrequencyController(viewModel, viewModel.viewState.value!!.paymentFrequencyState as PaymentFrequencySelectionViewState)
        frequencySelectionList.adapter = frequencySelectionController.adapter

        // Taps on a day go straight to the view model through a function reference.
        daysOfMonthSelectionController = DaysOfMonthSelectionController(viewModel::onDayOfMonthSelection)
        daysOfMonthSelectionList.adapter = daysOfMonthSelectionController.adapter

        // Observing comes last, so render runs only after both adapters are attached. Updates stop
        // with the fragment's lifecycle.
        viewModel.viewState.observe(this, ::render)
    }

    fun render(viewState: PaymentFrequencyStateProvider) {
        // The two branches set opposite visibilities, so only one container is shown at a time.
        when (viewState.paymentFrequencyState.screen) {
            FrequencyScreen.LIST -> {
                frequencySelectionContainer.visibility = View.VISIBLE
                daysOfMonthSelectionContainer.visibility = View.GONE
                // Every LIST state must pass the same cast that onViewCreated needs.
                frequencySelectionController.viewState = viewState.paymentFrequencyState as PaymentFrequencySelectionViewState
            }
            FrequencyScreen.MONTH_DAY_SELECTION -> {
                frequencySelectionContainer.visibility = View.GONE
                daysOfMonthSelectionContainer.visibility = View.VISIBLE
                // A null text provider sets null, which leaves the header empty.
                daysOfMonthHeader.text = viewState.paymentFrequencyState.dayHeaderText?.provideString(requireContext())
                daysOfMonthSubHeader.text = viewState.paymentFrequencyState.daySubHeaderText?.provideString(requireContext())
                daysOfMonthSelectionController.daysOfMonth = viewState.paymentFrequencyState.daysOfMonth
                daysOfMonthSelectionController.disabledDates = viewState.paymentFrequencyState.disabledDaysOfMonth
                // The footer and its drop shadow are shown together only when daySubmitEnabled is
                // true. When it is false, both are gone.
                daysOfMonthFooterGroup.visibility = if (viewState.paymentFrequencyState.daySubmitEnabled) View.VISIBLE else View.GONE
                daysOfMonthConfirmationDropShadow.visibility = if (viewState.paymentFrequencyState.daySubmitEnabled) View.VISIBLE else View.GONE
                daysOfMonthSubmitDescription.text = viewState.paymentFrequencyState.dayPreviewText?.provideString(requireContext())
                // This replaces the listener on every render of this screen, so the button always
                // has exactly one handler.
                daysOfMonthConfirmationButton.setOnClickListener {
                    viewModel.onDayOfMonthConfirmed()
                }
            }
            else -> {}
        }
    }

    /**
     * This runs when the dialog is cancelled, such as by back or an outside tap, but not on a
     * plain dismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.onFrequencyCancelled()
    }
}

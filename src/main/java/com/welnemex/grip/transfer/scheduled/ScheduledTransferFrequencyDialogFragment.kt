package com.welnemex.grip.transfer.scheduled

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.welnemex.android.common.ui.widget.CallToActionButton
import com.welnemex.grip.R
import com.welnemex.grip.dialog.BackPressInterceptingDialog
import com.welnemex.grip.fragment.dialog.DeprecatedBaseDialogFragment

/**
 * Dialog that lets the user choose how often a scheduled transfer repeats.
 */
class ScheduledTransferFrequencyDialogFragment : DeprecatedBaseDialogFragment() {
    lateinit var frequencyList: RecyclerView
    lateinit var frequencyContainer: ViewGroup
    lateinit var daySelectionContainer: ViewGroup
    lateinit var daySelectionConfirmationContainer: ViewGroup
    lateinit var daySelectionList: RecyclerView
    lateinit var daySelectionPreviewText: TextView
    lateinit var daySelectionConfirmationButton: CallToActionButton
    lateinit var frequencyController: TransferFrequencyController
    lateinit var daysOfMonthSelectionController: DaysOfMonthSelectionController
    private var cachedViewState: FrequencySelectionViewState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_Dialog)
    }

    override fun buildDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses go to the parent through callbacks.
        return BackPressInterceptingDialog(requireActivity(), theme) {
            callbacks.onDialogBackPressed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_scheduled_transfer_frequency, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built here rather than in onCreate so each new view gets fresh adapters. The lambdas
        // look up callbacks only when fired.
        frequencyController = TransferFrequencyController(
            frequencyClickListener = { callbacks.onFrequencySelected(it) },
            firstAndFifteenthClickListener = { callbacks.onTwiceAMonth1stAnd15thSelected() },
            fifteenthAndLastClickListener = { callbacks.onTwiceAMonth15thAndLastDaySelected() },
            otherClickListener = { callbacks.onTwiceAMonthOtherSelected() }
        )

        daysOfMonthSelectionController = DaysOfMonthSelectionController(
            clickListener = { callbacks.onTwiceAMonthDaySelected(it) }
        )

        frequencyContainer = view.findViewById(R.id.frequency_list_container)
        frequencyList = view.findViewById(R.id.frequency_list)
        daySelectionContainer = view.findViewById(R.id.day_selection_container)
        daySelectionConfirmationContainer = view.findViewById(R.id.day_selection_confirmation_container)
        daySelectionList = view.findViewById(R.id.day_selection_list)
        daySelectionPreviewText = view.findViewById(R.id.day_selection_preview_text)
        daySelectionConfirmationButton = view.findViewById(R.id.day_selection_confirmation_button)
        frequencyList.layoutManager = LinearLayoutManager(context)
        frequencyList.adapter = frequencyController.adapter
        // Days of the month are laid out seven per row.
        daySelectionList.layoutManager = GridLayoutManager(context, 7)
        daySelectionList.adapter = daysOfMonthSelectionController.adapter
        daySelectionConfirmationButton.setOnClickListener { callbacks.onTwiceAMonthConfirmed() }

        // Replays a state that render received before the views existed, then clears it so that
        // state is applied only once.
        cachedViewState?.let { render(it) }
        cachedViewState = null
    }

    fun render(viewState: FrequencySelectionViewState) {
        // With no view yet, only the latest state is kept, because each call overwrites the cached
        // one.
        if (view == null) {
            cachedViewState = viewState
            return
        }

        frequencyController.twiceAMonthOptions = viewState.twiceAMonthOptions
        frequencyController.selectedFrequency = viewState.selectedFrequency
        frequencyController.frequencies = viewState.frequencies
        // Null selector days are dropped, so the controller gets zero, one or two days.
        daysOfMonthSelectionController.daysOfMonth =
            listOfNotNull(viewState.firstDaySelectorDay, viewState.secondDaySelectorDay)

        // Animate showing different screens that will contain the frequency lists or selectors
        // for frequencies that need additional input from the user (i.e. twice a month)
        val containerView = view as ViewGroup
        // Must run before the visibility changes below so they are animated. Recycler view
        // contents are excluded so list updates don't animate with the screen switch.
        TransitionManager.beginDelayedTransition(containerView, AutoTransition().apply {
            // Don't animate any changes inside child recycler views
            excludeChildren(RecyclerView::class.java, true)
        })

        // Show whatever screen's container needs to be visible
        when (viewState.screen) {
            // Any other screen leaves both containers' visibility as it was.
            FrequencyScreen.LIST -> {
                frequencyContainer.visibility = View.VISIBLE
                daySelectionContainer.visibility = View.GONE
            }
            FrequencyScreen.MONTH_DAY_SELECTION -> {
                daySelectionContainer.visibility = View.VISIBLE
                frequencyContainer.visibility = View.GONE
            }
            else -> {
                // Do nothing :)
            }
        }

        // INVISIBLE rather than GONE keeps the confirmation area's space, so the layout doesn't
        // shift when preview text appears.
        daySelectionConfirmationContainer.visibility = if (viewState.dayPreviewText != null) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        // A null preview text clears the label.
        daySelectionPreviewText.text = viewState.dayPreviewText?.let {
            val context = requireContext()
            it.provideString(context)
        }
    }

    /**
     * Resolved on each call, so it throws if the parent fragment is missing or doesn't implement
     * Callbacks.
     */
    private val callbacks: Callbacks
        get() = parentFragment as Callbacks

    override fun onCancel(dialog: DialogInterface) {
        callbacks.onDialogCancelled()
    }

    /**
     * Does nothing before the view exists or after it is destroyed.
     */
    override fun setContentElevation(elevation: Int) {
        // The dialog view is actually the content view, so set elevation on that
        view?.let { ViewCompat.setElevation(it, elevation.toFloat()) }
    }

    interface Callbacks {
        fun onDialogCancelled()
        fun onDialogBackPressed()

        /**
         * Fired when user selects a frequency other than twice a month
         */
        fun onFrequencySelected(frequency: DisplayFrequency)

        /**
         * Fired when user selects the twice a month option that's the 1st and 15th
         */
        fun onTwiceAMonth1stAnd15thSelected()

        /**
         * Fired when user selects the twice a month option that's the 15th and last day
         * of the month
         */
        fun onTwiceAMonth15thAndLastDaySelected()

        /**
         * Fired when user selects a twice a month option that isn't one of the defaults
         * such as 1st and 15th or 15th and last day of the month
         */
        fun onTwiceAMonthOtherSelected()
        fun onTwiceAMonthConfirmed()
        fun onTwiceAMonthDaySelected(day: Int)
    }

    companion object {
        @JvmStatic
        fun newInstance(): ScheduledTransferFrequencyDialogFragment {
            return ScheduledTransferFrequencyDialogFragment()
        }
    }
}

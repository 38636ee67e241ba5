/*
 * Shows a scrollable calendar for picking an end date, with a footer bar that holds the chosen
 * date's text and a submit button. Date taps go through a PaymentEndDateSelectionController to
 * callbacks, and submit clicks go straight to callbacks. render fills the calendar from a view
 * state and shows or hides the footer. callbacks must be set before the first tap or click,
 * because the listeners read it only when they fire.
 */
package com.welnemex.grip.payment.process.end

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.widget.CallToActionButton
import com.welnemex.grip.R

class PaymentEndDateCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read only inside click lambdas, so it may be assigned after construction, but an unset value
     * throws on the first tap.
     */
    lateinit var callbacks: PaymentEndDateCalendarCallbacks

    val calendarView: RecyclerView
    val dropShadow: View
    val submissionBar: View
    val endDateTextView: TextView
    val submitButton: CallToActionButton

    /**
     * Cleared after the first render that has a range, so later renders leave the user's scroll
     * position alone.
     */
    private var firstRenderingPass: Boolean = true
    private val dateSelectionController: PaymentEndDateSelectionController =
        PaymentEndDateSelectionController { callbacks.onEndDateCalendarItemClicked(it) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_payment_end_date_calendar, this, true)
        calendarView = findViewById(R.id.dateSelectionCalendar)
        dropShadow = findViewById(R.id.footer_drop_shadow)
        submissionBar = findViewById(R.id.end_date_submission_group)
        endDateTextView = findViewById(R.id.selected_date_text)
        submitButton = findViewById(R.id.confirm)
        submitButton.setOnClickListener { callbacks.onEndDateSubmissionClicked() }
        dateSelectionController.bindToRecyclerView(context, calendarView)
    }

    fun render(viewState: PaymentEndDateCalendarViewState) {
        // Without a range the calendar is neither populated nor scrolled, and the first-pass flag
        // stays set.
        viewState.calendarRange?.let { range ->
            dateSelectionController.populate(range, viewState.selectedDate)

            // Scroll to the selected date's month only on the first render
            if (firstRenderingPass) {
                viewState.selectedDate?.let { date ->
                    dateSelectionController.indexOfMonthHeader(date)?.let { position ->
                        calendarView.scrollToPosition(position)
                    }
                }
                firstRenderingPass = false
            }
        }

        viewState.selectedDateText.let { selectedDateText ->
            submissionBar.isVisible = selectedDateText != null
            dropShadow.isVisible = selectedDateText != null
            endDateTextView.text = selectedDateText?.provideString(context)
        }
    }
}

/*
 * Inflates the payment start-date picker layout, hands its RecyclerView to a date-selection
 * controller, and redraws headers, footer graphics and the processing and arrival labels from a
 * view state on each render call. Date taps and the submit button both report through the
 * callbacks property. The scroll to the selected month runs once, on the first render that carries
 * a calendar range.
 */
package com.welnemex.grip.payment.process.startdate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.AccessibilityUtil
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.widget.CallToActionButton
import com.welnemex.grip.R

class PaymentStartDateCalendarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * The lambda reads callbacks only when a date is tapped, so the host can assign callbacks
     * after construction as long as it does so before the first tap.
     */
    private val dateSelectionController = PaymentStartDateSelectionController { date ->
        callbacks.onStartDateClicked(date)
    }

    val calendarView: RecyclerView
    val calendarTitle: TextView
    val scheduledADateHeader: TextView
    val singleDateCalendarGraphic: View
    val multipleDateDashedLineGraphic: ViewGroup
    val processingCircle: ImageView
    val processingDateText: TextView
    val arrivalCircle: ImageView
    val arrivalDateText: TextView
    val dropShadow: View
    val deliveryBarContainer: View
    val submitButton: CallToActionButton
    /**
     * Stays true until a render arrives with a non-null calendarRange, so renders without a range
     * do not use up the one-time scroll.
     */
    private var firstRenderingPass = true

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which a date
     * tap or submit click would trigger if the host never sets it.
     */
    lateinit var callbacks: PaymentStartDatePickerCallbacks

    init {
        // With attachToRoot set to true, the inflated children are added directly under this
        // LinearLayout, so the findViewById calls below search this view's own hierarchy.
        LayoutInflater.from(context).inflate(
            R.layout.view_payment_start_date_calendar,
            this,
            true
        )

        calendarView = findViewById(R.id.dateSelectionCalendar)
        calendarTitle = findViewById(R.id.date_header)
        scheduledADateHeader = findViewById(R.id.schedule_a_date_header)
        singleDateCalendarGraphic = findViewById(R.id.single_date_calendar_graphic)
        multipleDateDashedLineGraphic = findViewById<ViewGroup>(R.id.dashed_line_graphic)
        processingCircle = findViewById(R.id.processing_circle)
        processingDateText = findViewById(R.id.processing_date_text)
        arrivalCircle = findViewById(R.id.arrival_circle)
        arrivalDateText = findViewById(R.id.arrival_date_text)
        dropShadow = findViewById(R.id.footer_drop_shadow)
        deliveryBarContainer = findViewById(R.id.delivery_bar_container)
        submitButton = findViewById(R.id.confirm)
        submitButton.setOnClickListener {
            callbacks.onStartDateSubmitClicked()
        }

        // This must run after inflation, because calendarView only exists once the layout is
        // inflated.
        dateSelectionController.bindToRecyclerView(context, calendarView)
    }

    fun render(viewState: PaymentStartDatePickerViewState) {
        // When calendarRange is null, populate is skipped and the controller keeps the dates it
        // was last given.
        viewState.calendarRange?.let { calendarRange ->
            dateSelectionController.populate(
                calendarRange,
                viewState.selectableCalendarDates,
                viewState.displayCalendarDates
            )
        }

        // Only on the first render, scroll to the month of the selected date
        if (viewState.calendarRange != null && firstRenderingPass) {
            // Populate has already run, so the selected date and header index come from the fresh
            // data. If no date is selected or no header index is found, nothing scrolls, but the
            // flag still clears and no later render scrolls.
            val currentDate = dateSelectionController.currentSelectedDate()
            val scrollTo = currentDate?.let { dateSelectionController.indexOfMonthHeader(currentDate) }
            if (scrollTo != null) {
                calendarView.scrollToPosition(scrollTo)
            }
            firstRenderingPass = false
        }

        calendarTitle.text = viewState.calendarTitle?.provideString(context)
        AccessibilityUtil.setHeading(calendarTitle)
        scheduledADateHeader.text = viewState.headerText?.provideString(context)
        // The drop shadow and the delivery bar share one rule: both are shown only when
        // displayCalendarDates is non-null.
        dropShadow.visibility =
            if (viewState.displayCalendarDates != null) View.VISIBLE else View.GONE
        deliveryBarContainer.visibility =
            if (viewState.displayCalendarDates != null) View.VISIBLE else View.GONE

        // Exactly one of the two graphics is visible for either value of
        // showMultipleDateSelection.
        singleDateCalendarGraphic.visibility =
            if (viewState.showMultipleDateSelection) View.GONE else View.VISIBLE
        multipleDateDashedLineGraphic.visibility =
            if (viewState.showMultipleDateSelection) View.VISIBLE else View.GONE

        processingCircle.setImageDrawable(
            AppCompatResources.getDrawable(
                context,
                viewState.processingCircleDrawable
            )
        )
        arrivalCircle.setImageDrawable(
            AppCompatResources.getDrawable(
                context,
                viewState.arrivalCircleDrawable
            )
        )

        // A null processingText clears the label rather than keeping the previous text.
        processingDateText.text =
            viewState.processingText?.provideString(context)
        // processingTextColor is an attribute, turned into a color int against this context's
        // theme via getColorIntFromAttr.
        processingDateText.setTextColor(
            context.getColorIntFromAttr(
                viewState.processingTextColor
            )
        )
        processingDateText.typeface = viewState.processingTextTypeFace
        arrivalDateText.text = viewState.arrivalText?.provideString(context)
        arrivalDateText.setTextColor(
            context.getColorIntFromAttr(
                viewState.arrivalTextColor
            )
        )
        arrivalDateText.typeface = viewState.arrivalTextTypeFace
    }
}

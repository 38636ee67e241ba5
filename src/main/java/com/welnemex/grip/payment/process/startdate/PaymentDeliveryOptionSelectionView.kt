/*
 * Shows a vertical list of delivery options by inflating its layout and plugging a
 * delivery-options controller's adapter into the RecyclerView. Row taps reach the controller's
 * lambdas, which pass them on to the callbacks field. render copies the view state into
 * controller.data, and the controller builds the rows from that.
 */
package com.welnemex.grip.payment.process.startdate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welnemex.grip.R

class PaymentDeliveryOptionSelectionView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val recyclerView: RecyclerView
    val controller: PaymentDeliveryOptionsSelectionController
    /**
     * Must be assigned before any row is tapped; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callbacks: PaymentDeliveryOptionSelectionCallbacks

    init {
        recyclerView = LayoutInflater.from(context)
                .inflate(R.layout.view_payment_rush_option_selection, this, true)
                .findViewById(R.id.delivery_options_selection)

        recyclerView.layoutManager = LinearLayoutManager(context)

        // The lambdas read callbacks only when a row is tapped, so callbacks can be set after
        // construction.
        controller = PaymentDeliveryOptionsSelectionController(
                rushOptionSelectedListener = {
                    callbacks.onRushOptionChoiceClicked(it)
                }, scheduleADateClickListener = {
            callbacks.onScheduleStartDateClicked()
        })

        recyclerView.adapter = controller.adapter
    }

    fun render(viewState: PaymentDeliveryOptionSelectionViewState) {
        val currentAvailableOptions = viewState.availableDeliveryOptions
        // Null available options leave the previous data in place, so the list keeps showing the
        // last options it had.
        if (currentAvailableOptions != null) {
            controller.data = PaymentDeliveryOptionsData(currentAvailableOptions, viewState.selectedStartDateOption)
        }
    }

}

/*
 * Builds the rows of the delivery option list from data. The rows are an optional send-now header,
 * one row per rush option sorted latest arrival first, a send-later header and a schedule-a-date
 * row. data is delegated to RebuildProperty, and createModels produces the rows from it. Each row
 * gets an id made from a domain string plus a key, and is marked selected by comparing it with the
 * chosen StartDateOption.
 */
package com.welnemex.grip.payment.process.startdate

import androidx.annotation.StringRes

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.payment.PaymentFormatting
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.RushOptionChoice
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.grip.R
import com.welnemex.grip.util.PaymentUtil
import com.welnemex.grip.widget.PaymentOptionHeaderRecyclerHolder
import com.welnemex.grip.widget.PaymentOptionHeaderRecyclerModel

import org.joda.time.LocalDate

class PaymentDeliveryOptionsSelectionController(
        val rushOptionSelectedListener: (RushOptionChoice) -> Unit,
        val scheduleADateClickListener: () -> Unit
) : RecyclerController() {

    var data: PaymentDeliveryOptionsData? by RebuildProperty<PaymentDeliveryOptionsData?>(null)

    override fun createModels(): List<RecyclerModel<*>> {
        // With no data there are no rows at all, not even the headers.
        val currentAvailableOptions = data?.availableDeliveryOptions ?: return emptyList()

        // Used as an expression, this when must cover every DateModel value, so a new value will
        // not compile until it is handled. Only PROCESSING_DATE gets a send-now header.
        val sendTodayHeader = when (currentAvailableOptions.dateModel) {
            DateModel.DUE_DATE -> emptyList()
            DateModel.PROCESSING_DATE -> listOf(createOptionHeader(R.string.send_now))
        }

        // Latest arrival comes first: a choice arriving on the 12th is listed above one arriving
        // on the 10th. A row is selected when the chosen option == OneTimeDeliveryOption of that
        // choice.
        val sendTodayRushOptions = currentAvailableOptions.rushOptionChoices.sortedByDescending { it.estimatedArrivalDate }.map {
            createPaymentRushOptionRecyclerModel(it,
                    data?.selectedOption == StartDateOption.OneTimeDeliveryOption(it))
        }

        val sendLater = createOptionHeader(R.string.send_later)

        // Any ExactDate selection marks this row, whatever date it holds.
        val scheduleADate = createPaymentScheduleADateRecyclerModel(data?.selectedOption is StartDateOption.ExactDate)

        // Row order is send-now header (if any), rush options, send-later header, then
        // schedule-a-date.
        return sendTodayHeader + sendTodayRushOptions + sendLater + scheduleADate
    }

    private fun createPaymentScheduleADateRecyclerModel(isSelected: Boolean): RecyclerModel<PaymentScheduleADateRecyclerHolder> =
            PaymentScheduleADateRecyclerModel(scheduleADateClickListener, isSelected).id(SCHEDULE_A_DATE_DOMAIN)

    private fun createOptionHeader(@StringRes headerText: Int): RecyclerModel<PaymentOptionHeaderRecyclerHolder> =
            PaymentOptionHeaderRecyclerModel(headerText).id(HEADER_DOMAIN, headerText.toLong())

    private fun createPaymentRushOptionRecyclerModel(rushOptionChoice: RushOptionChoice,
                                                     isSelected: Boolean): RecyclerModel<PaymentRushOptionRecyclerHolder> = PaymentRushOptionRecyclerModel(
            optionLabel = PaymentFormatting.createFormattedDeliveryMethod(rushOptionChoice.rushOption),
            paymentDate = createPaymentDate(rushOptionChoice.estimatedArrivalDate),
            paymentInfo = PaymentUtil.createPaymentDeliveryOptionInfo(rushOptionChoice.fee, rushOptionChoice.paymentMethod),
            rushOptionChoice = rushOptionChoice,
            clickListener = rushOptionSelectedListener,
            isSelected = isSelected
    ).id(RUSH_OPTION_DOMAIN, rushOptionChoice.rushOption.toString())

    /**
     * The formatted arrival date is passed as the argument of the arrives_date string resource.
     */
    private fun createPaymentDate(date: LocalDate): StringProvider {
        return StringProvider.stringProviderForResource(R.string.arrives_date, DateFormatUtil.getSingleDateFormat(date))
    }

    /**
     * These domain strings keep the ids of different row kinds apart.
     */
    companion object {
        private const val HEADER_DOMAIN = "header_domain"
        private const val RUSH_OPTION_DOMAIN = "rush_option_domain"
        private const val SCHEDULE_A_DATE_DOMAIN = "schedule_a_payment_domain"
    }
}

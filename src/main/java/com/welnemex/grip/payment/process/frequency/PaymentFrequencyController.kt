/*
 * Turns a frequency-selection view state into the list of recycler rows. Each entry of frequencies
 * becomes one selectable row, marked selected when it equals selectedFrequency, and a tap is
 * passed to onFrequencySelected. TWICE_MONTHLY is the exception when options is non-null: its row
 * gets no tap handler and is followed by an options model. That model sends the three day-pair
 * choices to their own callbacks. Row ids come from frequencyId, so the same frequency keeps the
 * same id across rebuilds.
 */
package com.welnemex.grip.payment.process.frequency

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R
import com.welnemex.grip.transfer.scheduled.TwiceAMonthOptionsModel

class PaymentFrequencyController(
    private val callbacks: PaymentFrequencySelectionCallbacks,
    initialViewState: PaymentFrequencySelectionViewState
) : RecyclerController() {

    /**
     * Stored through RebuildProperty, which starts from initialViewState. createModels always
     * reads the current value.
     */
    var viewState: PaymentFrequencySelectionViewState by RebuildProperty(initialViewState)

    override fun createModels(): List<RecyclerModel<*>> {
        return viewState.run model@{
            // flatMap lets one frequency produce either one or two models. For example, [MONTHLY,
            // TWICE_MONTHLY] with non-null options gives three models.
            frequencies.flatMap map@ { displayFrequency ->
                val options = this@model.options
                when {
                    // A null clickListener makes a tap on this row do nothing. The day-pair
                    // choices go instead to the options model's three listeners. When options is
                    // null, TWICE_MONTHLY falls through to an ordinary tappable row.
                    displayFrequency == PaymentFrequency.TWICE_MONTHLY && options != null ->
                        listOf(
                            PaymentFrequencyItemRecyclerModel(
                                frequency = displayFrequency,
                                isSelected = this@model.selectedFrequency == PaymentFrequency.TWICE_MONTHLY,
                                clickListener = null
                            ).id(frequencyId(displayFrequency)),
                            TwiceAMonthOptionsModel(
                                twiceAMonthOptions = options,
                                firstAndFifteenthClickListener = callbacks::onFirstAndFifteenthSelected,
                                fifteenthAndLastClickListener = callbacks::onFifteenthAndLastSelected,
                                otherClickListener = callbacks::onOtherSelected,
                                label = StringProvider.stringProviderForResource(R.string.select_payment_frequency_days)
                            ).id(TWICE_A_MONTH_OPTIONS)

                        )
                    else ->
                        listOf(
                            PaymentFrequencyItemRecyclerModel(
                                frequency = displayFrequency,
                                isSelected = displayFrequency == this@model.selectedFrequency,
                                clickListener = callbacks::onFrequencySelected
                            ).id(frequencyId(displayFrequency))
                        )
                }
            }
        }
    }

    companion object {
        /**
         * One fixed id for the options model, since at most one is built per TWICE_MONTHLY entry.
         */
        private const val TWICE_A_MONTH_OPTIONS = "TwiceAMonthOptions"

        /**
         * Ids are written out by hand rather than taken from the enum names, so renaming a
         * constant does not change its id. Because the when is exhaustive, adding a constant will
         * not compile until it has an id here.
         */
        private fun frequencyId(displayFrequency: PaymentFrequency): String =
            when (displayFrequency) {
                PaymentFrequency.ONCE -> "once"
                PaymentFrequency.WEEKLY -> "weekly"
                PaymentFrequency.EVERY_OTHER_WEEK -> "every-other-week"
                PaymentFrequency.EVERY_FOUR_WEEKS -> "every-four-weeks"
                PaymentFrequency.MONTHLY -> "monthly"
                PaymentFrequency.TWICE_MONTHLY -> "twice-monthly"
                PaymentFrequency.EVERY_OTHER_MONTH -> "every-other-month"
                PaymentFrequency.EVERT_THREE_MONTHS -> "every-three-months"
                PaymentFrequency.EVERY_SIX_MONTHS -> "every-six-months"
                PaymentFrequency.ANNUAL -> "annual"
            }
    }
}

/*
 * Turns a PaymentEndSelectionData snapshot into recycler rows for choosing how a recurring payment
 * ends. createModels walks data.endOptions in order and emits one option row per entry, plus a
 * number-of-payments input row directly after the 'end on frequency' row when that option is
 * selected. The constructor lambdas are handed to the rows, so taps and typed numbers go back to
 * the owner. Each row gets a fixed string id.
 */
package com.welnemex.grip.payment.process.end

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

internal class PaymentEndSelectionController(
    private val neverClickListener: () -> Unit,
    private val dateSelectionClickListener: () -> Unit,
    private val frequencySelectionClickListener: () -> Unit,
    private val frequencyInputListener: (Int?) -> Unit,
    private val frequencyDoneListener: () -> Unit
) : RecyclerController() {

    /**
     * While data is null, createModels returns an empty list.
     */
    var data: PaymentEndSelectionData? by RebuildProperty(null)

    override fun createModels(): List<RecyclerModel<*>> {
        return data?.let { data ->
            val selectedOption = data.selectedEndOption
            val endOptions = data.endOptions
            // With options NEVER, END_DATE, END_ON_FREQUENCY and END_ON_FREQUENCY selected, this
            // yields four models (three option rows, then the input row); any other selection
            // yields three.
            endOptions.flatMap { option ->
                if (option == EndOption.END_ON_FREQUENCY && selectedOption == EndOption.END_ON_FREQUENCY) {
                    listOf(
                        createItemModel(option, selectedOption),
                        createFrequencyInputModel(data.selectedEndFrequency)
                    )
                } else {
                    listOf(createItemModel(option, selectedOption))
                }
            }
        } ?: emptyList()
    }

    /**
     * A row is marked selected only when its option equals selectedOption, so a null selection
     * marks none.
     */
    private fun createItemModel(
        option: EndOption,
        selectedOption: EndOption?
    ): RecyclerModel<EndOptionRecyclerHolder> =
        when (option) {
            EndOption.NEVER -> EndOptionRecyclerModel(
                StringProvider.stringProviderForResource(R.string.never),
                selectedOption == EndOption.NEVER,
                neverClickListener
            )
            EndOption.END_DATE -> EndOptionRecyclerModel(
                StringProvider.stringProviderForResource(R.string.ends_on_date),
                selectedOption == EndOption.END_DATE,
                dateSelectionClickListener
            )
            EndOption.END_ON_FREQUENCY -> EndOptionRecyclerModel(
                StringProvider.stringProviderForResource(R.string.ends_after_number_of_payments),
                selectedOption == EndOption.END_ON_FREQUENCY,
                frequencySelectionClickListener
            )
        }.id(option.itemId())

    /**
     * The input row's id is kept apart from the option ids below, so the two kinds of row never
     * share an id.
     */
    private fun createFrequencyInputModel(numberOfPayments: Int?): RecyclerModel<EndDateFrequencyInputRecyclerHolder> =
        EndFrequencyInputRecyclerModel(numberOfPayments, frequencyInputListener, frequencyDoneListener)
            .id(FREQUENCY_INPUT_DOMAIN)

    companion object {
        private const val FREQUENCY_INPUT_DOMAIN = "frequencyInputDomain"

        // Each option maps to one constant id, so its row keeps the same id on every call to
        // createModels.
        private fun EndOption.itemId() = when (this) {
            EndOption.NEVER -> "never"
            EndOption.END_DATE -> "endDate"
            EndOption.END_ON_FREQUENCY -> "endOnFrequency"
        }
    }
}

/*
 * Lists transfer frequencies as rows and marks the one equal to selectedFrequency. When options
 * are set, it inserts a twice-a-month options row right after the TWICE_A_MONTH row. The three
 * delegated properties are the inputs that createModels reads. Each click listener is handed to
 * the row models unchanged.
 */
package com.welnemex.grip.transfer.scheduled

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

class TransferFrequencyController(
    val frequencyClickListener: (DisplayFrequency) -> Unit,
    val firstAndFifteenthClickListener: () -> Unit,
    val fifteenthAndLastClickListener: () -> Unit,
    val otherClickListener: () -> Unit
) : RecyclerController() {

  var frequencies: List<DisplayFrequency> by RebuildProperty(emptyList())
  var selectedFrequency: DisplayFrequency? by RebuildProperty(null)
  var twiceAMonthOptions: TwiceAMonthOptions? by RebuildProperty(null)

  override fun createModels(): List<RecyclerModel<*>> {
    return mutableListOf<RecyclerModel<*>>().apply {
      frequencies.forEach { frequency ->
        add(
            TransferFrequencyModel(
                    displayFrequency = frequency,
                    isSelected = frequency == selectedFrequency,
                    clickListener = frequencyClickListener)
                .id(frequencyId(frequency)))

        // Example: frequencies ONCE, TWICE_A_MONTH, MONTHLY with options set give four rows, in
        // the order ONCE, TWICE_A_MONTH, options, MONTHLY. With options null they give three.
        twiceAMonthOptions?.let { twiceAMonthOptions ->
          if (frequency == DisplayFrequency.TWICE_A_MONTH) {
            add(
                TwiceAMonthOptionsModel(
                        twiceAMonthOptions,
                        firstAndFifteenthClickListener,
                        fifteenthAndLastClickListener,
                        otherClickListener)
                    .id(TWICE_A_MONTH_OPTIONS))
          }
        }
      }
    }
  }

  companion object {
    private const val TWICE_A_MONTH_OPTIONS = "TwiceAMonthOptions"

    /**
     * Each row's id is its enum name. The when is exhaustive, so a new DisplayFrequency value
     * fails to compile until it has an id here.
     */
    private fun frequencyId(displayFrequency: DisplayFrequency): String {
      return when (displayFrequency) {
        DisplayFrequency.ONCE -> "ONCE"
        DisplayFrequency.WEEKLY -> "WEEKLY"
        DisplayFrequency.EVERY_TWO_WEEKS -> "EVERY_TWO_WEEKS"
        DisplayFrequency.TWICE_A_MONTH -> "TWICE_A_MONTH"
        DisplayFrequency.MONTHLY -> "MONTHLY"
      }
    }
  }
}

/*
 * Custom row view that inflates its own layout, keeps references to its child views and redraws
 * them from a CardManagementRowViewState each time render is called. The toggle is an AsyncSwitch
 * whose callbacks are replaced on every render, so it reads the latest state and reports changes
 * through the row's callbacks, which must be assigned before the user can flip the switch.
 */
package com.welnemex.grip.cardmanagement

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.widget.AsyncSwitch
import com.welnemex.grip.R
import kotlin.math.roundToInt

class CardManagementRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This is lateinit, so a toggle before assignment throws UninitializedPropertyAccessException
     * from updateItem.
     */
    lateinit var callbacks: CardManagementRowViewCallbacks

    val cardName: TextView
    val cardNumber: TextView
    val statusToggle: AsyncSwitch
    val accountName: TextView
    val commaDivider: TextView
    val cardStatus: TextView
    val toggleDivider: View
    val statusContainer: View

    init {
        // Passing true attaches the inflated views to this FrameLayout, which the findViewById
        // calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.view_card_management_row, this, true)
        cardName = findViewById(R.id.card_name)
        cardNumber = findViewById(R.id.card_number)
        statusToggle = findViewById(R.id.status_toggle)
        accountName = findViewById(R.id.account_name)
        commaDivider = findViewById(R.id.comma_divider)
        cardStatus = findViewById(R.id.card_status)
        toggleDivider = findViewById(R.id.toggle_divider)
        statusContainer = findViewById(R.id.status_container)
    }

    fun render(state: CardManagementRowViewState) {
        isEnabled = state.isEnabled
        cardName.text = state.name
        cardNumber.text = state.number
        accountName.text = state.accountName.provideString(context)
        cardStatus.text = state.statusText
        cardStatus.setTextColor(context.getColorIntFromAttr(state.statusColor))
        statusToggle.visibility = if (state.showToggle) VISIBLE else GONE
        // The status is shown only when the flag is set and the text is non-null, so a null
        // statusText hides it even when shouldShowStatus is true.
        statusContainer.visibility = if (state.shouldShowStatus && state.statusText != null) VISIBLE else GONE
        toggleDivider.visibility = if (state.showToggleDivider && state.showToggle) VISIBLE else GONE
        // The anonymous callbacks capture this render's state, so isItemChecked and onToggle
        // always use the latest card id, type and checked value.
        statusToggle.setCallbacks(
            object : AsyncSwitch.Callbacks {
                override fun isItemChecked(): Boolean {
                    return state.isToggleOn
                }

                override fun updateItem(isChecked: Boolean) {
                    callbacks.onToggle(state.cardId, state.cardType, isChecked)
                }
            },
        )
        // While progress is shown the switch keeps its pending position; otherwise it is corrected
        // only when it differs from state, avoiding redundant updates.
        if (!state.isShowingProgress && statusToggle.isChecked != state.isToggleOn)
            statusToggle.setCheckedWithoutAnimation(state.isToggleOn)

        if (state.isShowingProgress) {
            statusToggle.showProgress()
        } else {
            statusToggle.showSwitch()
        }
        // Dim the text when the row is disabled
        val alpha = if (isEnabled) 1.0f else 0.3f
        // withAlpha replaces rather than multiplies the existing alpha, so a disabled row gets 255
        // × 0.3 = 76.5, which rounds to 77, and a later enabled render restores 255.
        listOf(cardName, cardNumber, accountName, commaDivider, cardStatus).forEach { textView ->
            textView.setTextColor(textView.textColors.withAlpha((255 * alpha).roundToInt()))
        }
    }
}

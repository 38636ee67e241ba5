/*
 * A screen view that inflates its own layout and lists the spending limits through a
 * CardSpendingLimitsController. It also holds Save and Cancel buttons. render pushes each new view
 * state into the controller and sets the save button's enabled state and text color. Row edits and
 * button clicks all go out through callbacks.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.spendinglimits

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.grip.R

class CardSpendingLimitsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val cardSpendingLimitsList: RecyclerView
    private val saveButton: Button
    private val cancelButton: Button

    private val cardSpendingLimitsController: CardSpendingLimitsController
    /**
     * Must be set before any click or row edit. The listeners read it only when they fire, so
     * setting it after construction works, but a click before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callbacks: Callbacks

    init {
        // Passing true attaches the inflated layout to this ConstraintLayout, so the findViewById
        // calls below search this view's own children.
        LayoutInflater.from(context).inflate(R.layout.view_card_spending_limits, this, true)

        cardSpendingLimitsList = findViewById(R.id.card_spending_limits_list)
        saveButton = findViewById(R.id.positive_button)
        cancelButton = findViewById(R.id.negative_button)

        saveButton.setOnClickListener { callbacks.onSaveClicked() }
        cancelButton.setOnClickListener { callbacks.onCancelClicked() }

        // Each lambda reads callbacks at call time rather than capturing it here, because
        // callbacks is not yet set while init runs.
        cardSpendingLimitsController =
            CardSpendingLimitsController(
                onTransactionSpendingLimitUpdated = { isEnabled, amount ->
                    callbacks.onTransactionSpendingLimitUpdated(isEnabled, amount)
                },
                onTransactionSpendingAlertUpdated = { isEnabled, amount ->
                    callbacks.onTransactionSpendingAlertUpdated(isEnabled, amount)
                },
                onMonthlySpendingLimitUpdated = { isEnabled, amount ->
                    callbacks.onMonthlySpendingLimitUpdated(isEnabled, amount)
                },
                onMonthlySpendingAlertUpdated = { isEnabled, amount ->
                    callbacks.onMonthlySpendingAlertUpdated(isEnabled, amount)
                }
            )
        cardSpendingLimitsList.layoutManager = LinearLayoutManager(context)
        cardSpendingLimitsList.adapter = cardSpendingLimitsController.adapter
        // Shows scroll indicators at both the top and the bottom edge of the list.
        ViewCompat.setScrollIndicators(
            cardSpendingLimitsList,
            SCROLL_INDICATOR_TOP or SCROLL_INDICATOR_BOTTOM
        )
    }

    /**
     * The controller gets the whole state. The save button's enabled flag and its color attribute
     * also come straight from the state, not from any check made here.
     */
    fun render(
        cardSpendingLimitsViewState: CardSpendingLimitsViewState,
    ) {
        cardSpendingLimitsController.data = cardSpendingLimitsViewState
        saveButton.isEnabled = cardSpendingLimitsViewState.saveEnabled
        saveButton.setTextColor(context.getColorIntFromAttr(cardSpendingLimitsViewState.saveTextColor))
    }

    /**
     * Each update gives the row's enabled flag and its amount, which may be null.
     */
    interface Callbacks {
        fun onTransactionSpendingLimitUpdated(enabled: Boolean, amount: Int?)
        fun onTransactionSpendingAlertUpdated(enabled: Boolean, amount: Int?)
        fun onMonthlySpendingLimitUpdated(enabled: Boolean, amount: Int?)
        fun onMonthlySpendingAlertUpdated(enabled: Boolean, amount: Int?)
        fun onSaveClicked()
        fun onCancelClicked()
    }
}

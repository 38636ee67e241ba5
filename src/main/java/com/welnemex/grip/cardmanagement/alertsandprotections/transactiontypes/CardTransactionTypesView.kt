/*
 * Hosts the transaction-types screen. It inflates its layout and routes the Save, Cancel, checkbox
 * and info clicks to callbacks. It renders each view state by handing the items to the controller
 * and updating the Save button. The controller is built once in init and owns the list adapter, so
 * render only swaps the controller's data and the button state.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.transactiontypes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.grip.R

class CardTransactionTypesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    val controller: CardTransactionTypesController

    val transactionTypesList: RecyclerView
    val saveButton: Button
    val cancelButton: View

    /**
     * Must be assigned before any button or row is clicked, because reading a lateinit property
     * before assignment throws.
     */
    lateinit var callbacks: CardTransactionTypeViewCallbacks

    init {
        // Inflated with attachToRoot true, so the layout's children become children of this view,
        // which the findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.view_card_rule_types, this, true)

        transactionTypesList = findViewById(R.id.card_types_list)
        saveButton = findViewById(R.id.positive_button)
        cancelButton = findViewById(R.id.negative_button)

        saveButton.setOnClickListener { callbacks.onSaveClicked() }
        cancelButton.setOnClickListener { callbacks.onCancelClicked() }

        // Callbacks are resolved lazily because they are assigned after construction
        controller = CardTransactionTypesController(
            notifyUserCheckBoxClickListener = { cardRuleId: CardRuleIdAlias, selected: Boolean ->
                callbacks.onTransactionNotifySelected(cardRuleId, selected)
            },
            blockTransactionCheckBoxClickListener = { cardRuleId: CardRuleIdAlias, selected: Boolean ->
                callbacks.onTransactionBlockSelected(cardRuleId, selected)
            },
            infoClickListener = { callbacks.onTransactionTypesInfoItemSelected() }
        )

        transactionTypesList.layoutManager = LinearLayoutManager(context)
        transactionTypesList.adapter = controller.adapter
    }

    fun render(viewState: CardTransactionTypesViewState) {
        controller.data = viewState.renderableTransactionItems
        saveButton.isEnabled = viewState.isSaveEnabled
        // saveTextColor is a theme attribute rather than a color, so it is first resolved against
        // this view's context theme.
        saveButton.setTextColor(context.getColorIntFromAttr(viewState.saveTextColor))
    }
}

private typealias CardRuleIdAlias = com.welnemex.android.paymentcard.model.CardRuleId

package com.welnemex.grip.cardmanagement.alertsandprotections.merchanttypes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.grip.R

/**
 * The view for displaying the merchant types. This view displays to the user the state of each of
 * the merchant types. Whether each is alerted on and whether each is blocked.
 * It also allows the user to click on either the alert or block icons to change that state.
 * Clicking save triggers the `onSaveClicked` callback and clicking cancel triggers the
 * `onCancelClicked` callback. The viewState determines if the save button is enabled or not.
 */
class CardMerchantTypesView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Must be assigned before any button or list item is clicked; the click lambdas read it then,
   * not during init.
   */
  lateinit var callbacks: CardMerchantTypeViewCallbacks
  val merchantTypesList: RecyclerView
  val saveButton: Button
  val cancelButton: View
  val controller: CardMerchantTypesController

  init {
    // Inflate with attachToRoot true first, so the findViewById lookups below find the children
    // inside this layout.
    LayoutInflater.from(context)
      .inflate(R.layout.view_card_rule_types, this, true)
    merchantTypesList = findViewById(R.id.card_types_list)
    saveButton = findViewById(R.id.positive_button)
    cancelButton = findViewById(R.id.negative_button)
    saveButton.setOnClickListener { callbacks.onSaveClicked() }
    cancelButton.setOnClickListener { callbacks.onCancelClicked() }

    // The controller's lambdas forward each item toggle with its card rule id and new selection
    // state.
    controller = CardMerchantTypesController(
      { cardRuleId, isSelected -> callbacks.onMerchantNotifySelected(cardRuleId, isSelected) },
      { cardRuleId, isSelected -> callbacks.onMerchantBlockSelected(cardRuleId, isSelected) },
      { callbacks.onMerchantTypesInfoItemSelected() }
    )
    merchantTypesList.layoutManager = LinearLayoutManager(context)
    merchantTypesList.adapter = controller.adapter
  }

  // When the ViewState changes we'll ask the view to re-render itself
  fun render(viewState: CardMerchantTypesViewState) {
    controller.data = viewState.renderableMerchantItems
    saveButton.isEnabled = viewState.isSaveEnabled
    val color = viewState.saveTextColor
    // saveTextColor is a theme attribute, resolved to a color against this view's context.
    saveButton.setTextColor(getColorIntFromAttr(context, color))
  }
}

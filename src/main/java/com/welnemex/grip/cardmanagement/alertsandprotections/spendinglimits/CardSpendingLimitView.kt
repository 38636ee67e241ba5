/*
 * A compound view with a checkbox that turns a spending limit on and an amount field that can be
 * edited only while the box is checked, plus title, description and error text. Checkbox changes
 * and amount edits report the current enabled state and parsed amount through callbacks.
 * Programmatic writes to the checkbox or text fire these listeners too, so callers clear callbacks
 * while setting state. The amount is not stored; it is parsed from the field's text on each read.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.spendinglimits

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.setErrorIfChanged
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.grip.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class CardSpendingLimitView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Inflation must come before the property initializers below, because they look up views inside
   * the inflated layout and Kotlin runs init blocks and initializers in source order.
   */
  init {
    LayoutInflater.from(context)
        .inflate(R.layout.view_card_spending_limit, this, true)
  }

  private val enabledCheckBox: CheckBox = findViewById(R.id.enabled)
  private val titleTextView: TextView = findViewById(R.id.title)
  private val descriptionTextView: TextView = findViewById(R.id.description)
  private val amountContainer: TextInputLayout = findViewById(R.id.amount_container)
  private val amountEditText: TextInputEditText = findViewById(R.id.amount)

  interface Callbacks {
    fun onUpdated(
      enabled: Boolean,
      amount: Int?
    )
  }

  var callbacks: CardSpendingLimitView.Callbacks? = null

  init {
    this.enabledCheckBox.setOnCheckedChangeListener { _, _ ->
      callbacks?.onUpdated(isLimitEnabled, amount)
    }
    addAfterTextChangedListener(amountEditText) {
      // When the limit is enabled, cleared text is rewritten to 0 rather than reported as an empty
      // amount.
      if (isLimitEnabled && it.isEmpty()) {
        amount = 0
      } else {
        callbacks?.onUpdated(isLimitEnabled, amount)
      }
    }
  }

  fun setTitle(@StringRes resourceId: Int) {
    titleTextView.setText(resourceId)
  }

  fun setDescription(@StringRes resourceId: Int) {
    descriptionTextView.setText(resourceId)
  }

  fun setErrorMessage(errorMessage: StringProvider?) = errorMessage?.provideString(context).let {
    if (it == null) {
      amountContainer.setErrorIfChanged(null)
      amountContainer.isErrorEnabled = false
    } else {
      amountContainer.isErrorEnabled = true
      amountContainer.setErrorIfChanged(it)
    }
  }

  var isLimitEnabled: Boolean
    get() = enabledCheckBox.isChecked
    set(value) {
      enabledCheckBox.isChecked = value
      amountEditText.isEnabled = value
    }

  var amount: Int?
    get() = try {
      amountEditText.text.toString()
          .toInt()
    } catch (ignored: NumberFormatException) {
      null
    }
    set(value) = amountEditText.setTextIfChangedAndSetCursorAtEnd(value?.toString() ?: "")
}

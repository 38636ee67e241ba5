/*
 * Holds the row views for CardMerchantRuleItemRecyclerModel, each found by id through the bind
 * delegate from RecyclerHolder. The model writes the label, header visibility, tints, checked
 * states and click listeners into these views.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.merchanttypes

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class CardMerchantRuleItemRecyclerHolder : RecyclerHolder() {
    val header by bind<AppCompatTextView>(R.id.header)
    val labelView by bind<AppCompatTextView>(R.id.label)
    val alertContainer by bind<View>(R.id.alert_container)
    val alertCheckbox by bind<AppCompatCheckBox>(R.id.alert_checkbox)
    val blockContainer by bind<View>(R.id.block_container)
    val blockCheckbox by bind<AppCompatCheckBox>(R.id.block_checkbox)
}

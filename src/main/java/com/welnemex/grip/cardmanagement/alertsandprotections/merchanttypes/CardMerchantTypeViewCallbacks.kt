/*
 * Lists the actions a view can report: cancel, save, opening merchant-type info, and turning
 * notify or block on or off for one card rule.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.merchanttypes

import com.welnemex.android.paymentcard.model.CardRuleId

interface CardMerchantTypeViewCallbacks {

    fun onCancelClicked()

    fun onMerchantTypesInfoItemSelected()

    fun onSaveClicked()

    fun onMerchantNotifySelected(cardRuleId: CardRuleId, isSelected: Boolean)

    fun onMerchantBlockSelected(cardRuleId: CardRuleId, isSelected: Boolean)
}

/*
 * Exposes the row items, save text color and save enablement that the view renders.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.merchanttypes

interface CardMerchantTypesViewState {
  val renderableMerchantItems: List<RenderableMerchantTypeItem>
  val saveTextColor: Int
  val isSaveEnabled: Boolean
}

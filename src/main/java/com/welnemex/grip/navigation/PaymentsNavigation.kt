package com.welnemex.grip.navigation

/**
 * Payment destinations the navigation drawer opens on its host.
 */
interface PaymentsNavigation {
  fun showBillPay()
  fun showAchBatchList()
}

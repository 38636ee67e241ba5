/*
 * Pairs non-null available delivery options with the chosen start date option, if any, as the
 * input for the controller's rows.
 */
package com.welnemex.grip.payment.process.startdate

import com.welnemex.android.payment.model.AvailableDeliveryOptions

data class PaymentDeliveryOptionsData(val availableDeliveryOptions: AvailableDeliveryOptions,
                                      val selectedOption: StartDateOption?)

/*
 * Groups the date and fund models with two flags that gate adding and managing recurring payments.
 */
package com.welnemex.android.payment.model

data class PaymentsConfiguration(
    val dateModel: DateModel,
    val fundModel: FundModel,
    val addRecurring: Boolean,
    val manageRecurring: Boolean,
)

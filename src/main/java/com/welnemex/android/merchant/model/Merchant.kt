/*
 * A merchant record with a required string id and Location; contact and bill-pay fields are plain
 * nullables, while setup method, partner status and classification use the sibling enums.
 */
package com.welnemex.android.merchant.model

import com.welnemex.android.account.model.AccountId

data class Merchant(
    val welnemexId: String,
    val name: String?,
    val category: String?,
    val phone: String?,
    val url: String?,
    val billPayNickname: String?,
    val defaultBillPayAccountId: AccountId?,
    val location: Location,
    val billPayPayeeSetupMethod: PaymentMethod,
    val billPayPayeePartnerStatus: PayeePartnerStatus,
    val billPayPayeeClassification: PayeeClassificationType,
    val billPayPayeeAccountNumber: String?
)

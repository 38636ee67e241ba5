/*
 * Maps a NetworkMerchant to the domain Merchant, or to null when there is no usable id. The
 * location, setup method, partner status and classification are handed to the sibling mappers,
 * which fall back to empty, NONE or UNKNOWN values.
 */
package com.welnemex.android.merchant.network.mappers

import arrow.core.None
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.merchant.model.Location
import com.welnemex.android.merchant.model.Merchant
import com.welnemex.android.merchant.network.NetworkMerchant

fun NetworkMerchant.toDomain(): Merchant? {
    // A blank id such as " " counts as missing, so no Merchant is built. A missing location
    // becomes a Location whose fields are all None.
    val networkId: String? = id.takeUnless { id.isNullOrBlank() }
    return networkId?.let {
        Merchant(
            networkId,
            name,
            category,
            phone,
            url,
            billPayNickname,
            billPayDefaultAccountId?.let { AccountId(it) },
            location?.toDomain() ?: Location(None, None, None, None, None, None),
            billPayPayeeSetupMethod.toPaymentMethod(),
            billPayPayeePartnerStatus.toPayeePartnerStatus(),
            billPayPayeeClassification.toPayeeClassificationType(),
            billPayPayeeAccountNumber
        )
    }
}

/*
 * Converts check-image network records into domain ProviderImage values, building each image's URL
 * from the API base URL plus the given user id, account id and image id.
 */
package com.welnemex.android.transaction.network.mappers

import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.transaction.model.ProviderImage
import com.welnemex.android.transaction.model.ProviderImageId
import com.welnemex.android.transaction.network.NetworkTransactionCheckImage

fun List<NetworkTransactionCheckImage>.toDomain(userId: String, accountId: String): List<ProviderImage> {
    return map{ it.toDomain(userId, accountId) }
}

/**
 * An empty checkNumber becomes null, so blank and missing check numbers look the same to callers.
 */
fun NetworkTransactionCheckImage.toDomain(userId: String, accountId: String): ProviderImage {
    return ProviderImage(
        id = ProviderImageId(id),
        url = "${ApiServiceVariables.welnemexUrl}users/$userId/accounts/$accountId/check-image/$id",
        amount = amount?.toBigDecimal(),
        checkNumber = checkNumber?.takeIf { it.isNotEmpty() }
    )
}

/*
 * Builds the front and back image URLs for one item of a batch, together with the header that goes
 * with them.
 */
package com.welnemex.android.ensenta.api

import com.welnemex.android.ensenta.model.DepositItemImages
import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider

/**
 * Both URLs use the same base URL, user, batch and item number, and the header comes from
 * EnsentaApi.timeZoneHeader applied to the provider's current header value, read again on every
 * call.
 */
fun batchItemDepositItemImages(
    baseUrl: String,
    userId: String,
    batchId: String,
    itemNumber: Int,
    ensentaTimeProvider: EnsentaTimeProvider
): DepositItemImages =
    DepositItemImages(
        frontUrl =
            EnsentaApi.batchItemFrontImageUrl(
                baseUrl = baseUrl,
                userId = userId,
                batchId = batchId,
                itemNumber = itemNumber
            ),
        backUrl =
            EnsentaApi.batchItemBackImageUrl(
                baseUrl = baseUrl,
                userId = userId,
                batchId = batchId,
                itemNumber = itemNumber
            ),
        header = EnsentaApi.timeZoneHeader(ensentaTimeProvider.ensentaHeaderValue())
    )

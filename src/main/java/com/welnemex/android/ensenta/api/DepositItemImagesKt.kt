package com.welnemex.android.ensenta.api

import com.welnemex.android.ensenta.model.DepositItemImages
import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider

fun batchItemDepositItemImages(
    baseUrl: String,
    userId: String,
    batchId: String,
    itemNumber: Int,
    ensentaTimeProvider: EnsentaTimeProvider
): DepositItemImages =
    DepositItemImages(
        frontImageUrl =
            EnsentaApi.batchItemFrontImageUrl(
                baseUrl = baseUrl,
                userId = userId,
                batchId = batchId,
                itemNumber = itemNumber
            ),
        backImageUrl =
            EnsentaApi.batchItemBackImageUrl(
                baseUrl = baseUrl,
                userId = userId,
                batchId = batchId,
                itemNumber = itemNumber
            ),
        timeZoneHeaderPair = EnsentaApi.timeZoneHeader(ensentaTimeProvider.ensentaHeaderValue())
    )

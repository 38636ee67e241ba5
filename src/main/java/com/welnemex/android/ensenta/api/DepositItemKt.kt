/*
 * Converts a serialized deposit item into the domain item, parsing its string amounts and status
 * and attaching history image URLs addressed by the parent deposit's id and the item number.
 */
package com.welnemex.android.ensenta.api

import com.welnemex.android.ensenta.model.DepositId
import com.welnemex.android.ensenta.model.DepositItemId
import com.welnemex.android.ensenta.model.DepositItemImages

/**
 * The item id pairs the parent deposit id with itemNumber. toBigDecimal throws
 * NumberFormatException on an amount that is not a valid number, and an unknown status throws
 * IllegalArgumentException, so one bad field fails the whole conversion. The header is taken from
 * the caller rather than built here, so all items converted with it share one header.
 */
fun DepositItem.toDomain(
    baseUrl: String,
    depositId: DepositId,
    userId: String,
    header: Pair<String, String>
) =
    com.welnemex.android.ensenta.model.DepositItem(
        id = DepositItemId(depositId, itemNumber),
        checkNumber = checkNumber,
        submittedAmount = submittedAmount.toBigDecimal(),
        adjustmentAmount = adjustmentAmount.toBigDecimal(),
        currentAmount = currentAmount.toBigDecimal(),
        status = status.toDepositStatus(),
        returnReason = returnReason,
        checkImages =
            DepositItemImages(
                frontUrl =
                    EnsentaApi.historyItemFrontImageUrl(
                        baseUrl = baseUrl,
                        userId = userId,
                        transactionId = depositId.id,
                        itemNumber = itemNumber
                    ),
                backUrl =
                    EnsentaApi.historyItemBackImageUrl(
                        baseUrl = baseUrl,
                        userId = userId,
                        transactionId = depositId.id,
                        itemNumber = itemNumber
                    ),
                header = header
            )
    )

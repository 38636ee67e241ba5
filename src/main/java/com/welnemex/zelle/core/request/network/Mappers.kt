package com.welnemex.zelle.core.request.network

import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.datetime.toLocalDate
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.request.model.Request
import com.welnemex.zelle.core.request.model.RequestActivity
import com.welnemex.zelle.core.request.model.RequestDetail
import com.welnemex.zelle.core.request.model.RequestHistoryItem
import com.welnemex.zelle.core.request.model.RequestId
import com.welnemex.zelle.core.request.model.RequestParty
import com.welnemex.zelle.core.request.model.RequestRequestor
import com.welnemex.zelle.core.request.model.RequestResponder
import com.welnemex.zelle.core.request.model.RequestStatus
import com.welnemex.zelle.core.token.network.toDomain
import java.math.BigDecimal

// region Mappers

fun NetworkRequest.toDomain(): Request =
    Request(
        confirmationId = RequestId(confirmationId),
        requestor = requestor.toDomain(),
        responder = responder.toDomain(),
        amount = BigDecimal(amount),
        requestStatus = requestStatus.toRequestStatus(),
        note = note,
        dateTime = DateUtil.getDateTimeFromString(dateTime),
        expirationDate = expirationDate?.let { DateUtil.getDateTimeFromString(it) }
    )

/**
 * A null token or accountId stays null, and a present accountId is wrapped in AccountId; names
 * pass through unchanged.
 */
fun NetworkRequestRequestor.toDomain(): RequestRequestor =
    RequestRequestor(
        token = token?.toDomain(),
        firstName = firstName,
        lastName = lastName,
        accountId = accountId?.let { AccountId(it) }
    )

/**
 * Unlike the requestor, this carries an enrolled flag instead of an account id; a null token stays
 * null.
 */
fun NetworkRequestResponder.toDomain(): RequestResponder =
    RequestResponder(
        token = token?.toDomain(),
        firstName = firstName,
        lastName = lastName,
        enrolled = enrolled
    )

fun NetworkRequestActivity.toDomain(): RequestActivity =
    RequestActivity(
        party = party.toRequestParty(),
        request = request.toDomain()
    )

fun NetworkRequestDetail.toDomain(): RequestDetail =
    RequestDetail(
        party = party.toRequestParty(),
        request = request.toDomain(),
        history = history.map { it.toDomain() }
    )

/**
 * Status reuses toRequestStatus, so unrecognised text such as "pending" in lowercase becomes
 * UNKNOWN; the date string becomes a LocalDate via toLocalDate.
 */
fun NetworkRequestHistoryItem.toDomain(): RequestHistoryItem =
    RequestHistoryItem(
        status = status.toRequestStatus(),
        description = description,
        date = date.toLocalDate(),
        note = note
    )

// endregion

// region Helpers

fun String.toRequestStatus(): RequestStatus =
    when (this) {
        "Success" -> RequestStatus.SUCCESS
        "Pending" -> RequestStatus.PENDING
        "Failure" -> RequestStatus.FAILURE
        "Canceled" -> RequestStatus.CANCELED
        "Expired" -> RequestStatus.EXPIRED
        "Rejected" -> RequestStatus.REJECTED
        "Retried" -> RequestStatus.RETRIED
        else -> RequestStatus.UNKNOWN
    }

/**
 * Exact, case-sensitive match: "Both" maps to BOTH, while "both" or any other text falls to NONE.
 */
fun String.toRequestParty(): RequestParty =
    when (this) {
        "Requestor" -> RequestParty.REQUESTOR
        "Responder" -> RequestParty.RESPONDER
        "Both" -> RequestParty.BOTH
        else -> RequestParty.NONE
    }

// endregion

/*
 * Converts a network error payload into the domain EnsentaError by mapping its type code to an
 * ErrorType.
 */
@file:JvmName("NetworkErrorKt")

package com.welnemex.android.ensenta.api

import com.welnemex.android.ensenta.model.EnsentaError
import com.welnemex.android.ensenta.model.ErrorType

internal fun NetworkError.toDomain() =
    EnsentaError(
        errorType = type.toErrorType(),
        message = message
    )

/**
 * Codes are matched exactly and case-sensitively; any unmatched code becomes Unknown.
 */
internal fun String.toErrorType(): ErrorType {
    return when (this) {
        "ensentaBlacklisted" -> ErrorType.UserBlocked
        "ensentaSessionTimeout" -> ErrorType.EnsentaSessionTimeout
        "ensentaLimitExceeded" -> ErrorType.EnsentaLimitExceeded
        else -> ErrorType.Unknown
    }
}

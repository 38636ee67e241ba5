/*
 * Maps a response's status code, and for some codes its body type, to a ZelleError or null.
 */
@file:JvmName("FallbackErrorHandlerKt")

package com.welnemex.zelle.core.common.network.error

import com.welnemex.android.network.WelnemexResponse

internal fun WelnemexResponse.toZelleError(): ZelleError? =
    when (code) {
        403 -> {
            // A 403 whose body has no type, or a type not listed here, gives null.
            body(DefaultErrorBody::class.java).type?.let { type ->
                when (type) {
                    "NotEnrolledWithZelle" -> ZelleError.NOT_ENROLLED_WITH_ZELLE
                    "DisclosureAcceptanceRequired" -> ZelleError.DISCLOSURE_ACCEPTANCE_REQUIRED
                    "AttemptedCallWithoutAbility" -> ZelleError.ATTEMPTED_CALL_WITHOUT_ABILITY
                    else -> null
                }
            }
        }

        // 429 maps no matter what the body holds.
        429 -> ZelleError.TOO_MANY_ATTEMPTS

        503 -> {
            // The body is parsed only for JSON responses, so a plain-text 503 gives null and
            // handle returns false.
            if (isJSON) {
                when (body(DefaultErrorBody::class.java).type) {
                    "memoMode" -> ZelleError.SERVICE_UNAVAILABLE
                    else -> null
                }
            } else {
                null
            }
        }

        else -> null
    }

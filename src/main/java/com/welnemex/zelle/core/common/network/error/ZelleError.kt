/*
 * Failure kinds that toZelleError derives from 403, 429 and 503 responses.
 */
package com.welnemex.zelle.core.common.network.error

public enum class ZelleError {
    NOT_ENROLLED_WITH_ZELLE,
    DISCLOSURE_ACCEPTANCE_REQUIRED,
    ATTEMPTED_CALL_WITHOUT_ABILITY,
    TOO_MANY_ATTEMPTS,
    SERVICE_UNAVAILABLE,
}

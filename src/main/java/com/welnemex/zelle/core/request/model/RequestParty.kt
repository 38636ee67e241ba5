package com.welnemex.zelle.core.request.model

/**
 * Which party of a request
 */
enum class RequestParty {
    REQUESTOR,
    RESPONDER,
    /**
     * Covers both parties together, beyond either single party.
     */
    BOTH,
    NONE
}

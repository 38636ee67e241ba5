/*
 * Statuses a request can have; unrecognised status text maps to UNKNOWN.
 */
package com.welnemex.zelle.core.request.model

enum class RequestStatus {
    SUCCESS, PENDING, FAILURE, CANCELED, EXPIRED, REJECTED, RETRIED, UNKNOWN
}

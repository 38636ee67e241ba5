/*
 * The three statuses a `Wire` can carry in its `status` field.
 */
package com.welnemex.android.wire.model

enum class WireStatus {
    READY,
    NEEDS_APPROVAL,
    NOT_RECOGNIZED_BY_CLIENT,
}

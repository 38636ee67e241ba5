package com.welnemex.grip.alert

/**
 * The sections an alert can belong to, including UNKNOWN.
 */
enum class AlertSection {
    BALANCE,
    TRANSACTION,
    DEPOSIT,
    UNKNOWN
}

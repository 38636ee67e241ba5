/*
 * Exposes one read-write flag recording whether a bill pay login has happened.
 */
package com.welnemex.android.payment.persistence

interface BillPayLoginLocalDataSource {
    var hasLoggedIntoBillPay: Boolean
}

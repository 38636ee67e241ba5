/*
 * An empty singleton object with no state and no members.
 */
package com.welnemex.android.payment.usecase

object BillPayLogin {
}

/*
 * Running balance is either available with an on/off flag, or not available.
 */
package com.welnemex.android.account.settings.model

sealed class RunningBalanceSetting {
    data class Available(val enabled: Boolean) : RunningBalanceSetting()
    object NotAvailable : RunningBalanceSetting()
}

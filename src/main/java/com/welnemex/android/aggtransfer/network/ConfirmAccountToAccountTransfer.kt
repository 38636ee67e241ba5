/*
 * Request body for the confirm step, carrying only its type name.
 */
package com.welnemex.android.aggtransfer.network

class ConfirmAccountToAccountTransfer {
    @Suppress("unused")
    val type = "ConfirmAccountToAccountTransfer"
}

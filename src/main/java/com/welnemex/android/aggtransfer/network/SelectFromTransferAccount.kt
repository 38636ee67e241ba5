/*
 * Request body choosing the source account by its transferAccountId.
 */
package com.welnemex.android.aggtransfer.network

data class SelectFromTransferAccount(
    val transferAccountId: String
) {
    @Suppress("unused")
    val type = "SelectFromTransferAccount"
}

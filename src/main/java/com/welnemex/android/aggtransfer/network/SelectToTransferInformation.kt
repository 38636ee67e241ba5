/*
 * Request body naming destination account, amount as text, optional transfer type.
 */
package com.welnemex.android.aggtransfer.network

data class SelectToTransferInformation(
    val transferAccountId: String,
    val amount: String,
    val transferType: String?
) {
    @Suppress("unused")
    val type = "SelectToTransferInformation"
}

/*
 * Request body picking a transfer class, serialized under JSON key class.
 */
package com.welnemex.android.aggtransfer.network

import com.google.gson.annotations.SerializedName

data class SelectTransferClass(@SerializedName("class") val transferClass: String) {
    @Suppress("unused")
    val type = "SelectTransferClass"
}

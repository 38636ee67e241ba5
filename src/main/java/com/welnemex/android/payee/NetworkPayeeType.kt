/*
 * Describes a payee's type as a serializable value: only the type string is required, and every
 * other contact, address, billing or account field defaults to null when absent.
 */
package com.welnemex.android.payee

import com.welnemex.android.payee.network.NetworkPayeeAccountInfo
import com.welnemex.android.payee.network.NetworkPayeeAddress
import kotlinx.serialization.Serializable

@Serializable
data class NetworkPayeeType(
    val type: String,
    val phoneNumber: String? = null,
    val address: NetworkPayeeAddress? = null,
    val nameOnBill: String? = null,
    val subscriberAcctIdWithPayee: String? = null,
    val email: String? = null,
    val sharedKeyword: String? = null,
    val accountInfo: NetworkPayeeAccountInfo? = null
)

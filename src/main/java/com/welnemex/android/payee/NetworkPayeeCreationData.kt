/*
 * Serializable payee creation request: name, optional nickname and the chosen creation type.
 */
package com.welnemex.android.payee

import kotlinx.serialization.Serializable

@Serializable
data class NetworkPayeeCreationData(
    val name: String,
    val nickname: String?,
    val payeeType: NetworkPayeeCreationType,
)

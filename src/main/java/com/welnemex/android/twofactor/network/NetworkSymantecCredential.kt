/*
 * Plain serializable class holding one credentialId; not a data class, so equality compares
 * references.
 */
package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

@Serializable
class NetworkSymantecCredential(val credentialId: String)

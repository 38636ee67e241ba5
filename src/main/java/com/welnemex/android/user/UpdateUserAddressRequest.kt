/*
 * Pairs an UpdatedAddress with a note string, and UpdatedAddress must itself be serializable for
 * this class to compile.
 */
package com.welnemex.android.user

import kotlinx.serialization.Serializable

@Serializable
data class UpdateUserAddressRequest(val address: UpdatedAddress, val note: String)

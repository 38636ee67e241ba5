/*
 * Deserializable response that carries username rules as a list of plain strings.
 */
package com.welnemex.android.user

import kotlinx.serialization.Serializable

@Serializable
data class GetUsernameRulesResponse(val rules: List<String>)

/*
 * Error body shape; only its nullable type string is read.
 */
package com.welnemex.zelle.core.common.network.error

public data class DefaultErrorBody(
    val type: String?,
)

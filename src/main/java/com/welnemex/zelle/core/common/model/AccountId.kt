/*
 * Gives account ids their own type, represented as a plain String where possible.
 */
package com.welnemex.zelle.core.common.model

@JvmInline
value class AccountId(
    val id: String
)

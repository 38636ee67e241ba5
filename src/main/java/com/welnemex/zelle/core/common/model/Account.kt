/*
 * Account snapshot whose balance may be null, with a constructor visible only inside this module.
 */
package com.welnemex.zelle.core.common.model

import java.math.BigDecimal

data class Account internal constructor(
    val id: AccountId,
    val name: String,
    val numbers: String,
    val balance: BigDecimal?,
    val isRegD: Boolean,
)

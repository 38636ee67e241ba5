/*
 * Domain EULA record; its date holds epoch milliseconds, or 0 when the source had none.
 */
package com.welnemex.android.useragreement.model

data class InstitutionEulaVo(
    val eulaId: String,
    val text: String,
    val date: Long,
)

/*
 * Describes how one balance is shown: its BalanceType, label text, visibility and primary flag.
 */
package com.welnemex.android.institution.model

data class InstitutionBalanceSettings(
    val type: BalanceType,
    val label: String,
    val visible: Boolean,
    val primary: Boolean,
)

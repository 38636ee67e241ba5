/*
 * Organization account with id, name, masked number and a plain-text type.
 */
package com.welnemex.android.organization.model

data class OrganizationAccount(
    val id: OrganizationAccountId,
    val name: String,
    val maskedAccountNumber: String,
    val accountType: String,
)

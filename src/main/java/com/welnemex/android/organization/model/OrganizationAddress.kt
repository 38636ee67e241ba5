/*
 * Holds a postal address; only the second street line may be null.
 */
package com.welnemex.android.organization.model

data class OrganizationAddress(
    val streetAddress1: String,
    val streetAddress2: String?,
    val city: String,
    val state: String,
    val zip: String
)

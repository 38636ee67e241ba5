/*
 * Stored form of a static institution link, with its type as an integer code.
 */
package com.welnemex.android.database.institutionlinks

data class InstitutionStaticLinkDatabaseModel(
    val type: Int,
    val label: String,
    val url: String
)

/*
 * Disclosure terms with a creation time and an optional acceptance time.
 */
package com.welnemex.zelle.core.enrollment.model

data class Disclosure(
    val disclosureId: DisclosureId,
    val terms: String,
    val creationDate: Long,
    val acceptanceDate: Long? = null
)

/*
 * Pairs an institution link id with its URL string in one immutable value.
 */
package com.welnemex.grip.event

import com.welnemex.android.institution.model.InstitutionLinkId

data class InstitutionLinkUrl(
        val id: InstitutionLinkId,
        val url: String)

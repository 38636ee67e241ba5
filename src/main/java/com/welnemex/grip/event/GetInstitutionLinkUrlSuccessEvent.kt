/*
 * Wraps an InstitutionLinkUrl, a type used without an import and so resolved from this package.
 */
package com.welnemex.grip.event

data class GetInstitutionLinkUrlSuccessEvent(val url: InstitutionLinkUrl)

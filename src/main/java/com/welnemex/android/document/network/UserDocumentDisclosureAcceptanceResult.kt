package com.welnemex.android.document.network

/**
 * Result of accepting a disclosure.
 *
 * @see UserDocumentDisclosureAcceptanceRequest
 * @see UserDocumentDisclosureAcceptanceRequestSerializer
 * @see UserDocumentDisclosureAcceptanceResultDeserializer
 */
internal data class UserDocumentDisclosureAcceptanceResult(
        val acceptance: UserDocumentDisclosureAcceptance?
)

package com.welnemex.android.document.network

/**
 * Request body to accept a disclosure.
 *
 * @see UserDocumentDisclosureAcceptanceRequestSerializer
 * @see UserDocumentDisclosureAcceptanceResult
 * @see UserDocumentDisclosureAcceptanceResultDeserializer
 */
data class UserDocumentDisclosureAcceptanceRequest(
        val disclosureId: String
)

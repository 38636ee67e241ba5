/*
 * Request body for the disclosure acceptance PUT, naming the disclosure being accepted.
 */
package com.welnemex.zelle.core.enrollment.network

data class NetworkAcceptDisclosureRequest(
    val disclosureId: String,
)

package com.welnemex.android.institutionlink.network

/**
 * Body of the institution link url endpoints: the url to open for the link.
 */
data class NetworkInstitutionLinkResponse(val url: String)

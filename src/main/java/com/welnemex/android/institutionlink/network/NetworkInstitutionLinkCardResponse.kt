/*
 * Body of the card endpoint, holding the list of card entries.
 */
package com.welnemex.android.institutionlink.network

data class NetworkInstitutionLinkCardResponse(val cardNumbers : List<NetworkInstitutionLinkCard>)

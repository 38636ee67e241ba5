/*
 * Network shape of one card entry: account id plus card number.
 */
package com.welnemex.android.institutionlink.network

data class NetworkInstitutionLinkCard(val accountId : String, val cardNumber : String)

/*
 * Holds a list of NetworkAccountEntitlements as one value object.
 */
package com.welnemex.android.account.network

data class AccountEntitlementsResultsVo(val entitlements: List<NetworkAccountEntitlements>)

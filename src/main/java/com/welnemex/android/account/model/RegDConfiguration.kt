/*
 * Carries whether an account is restricted and an optional count.
 */
package com.welnemex.android.account.model

data class RegDConfiguration(val restricted: Boolean, val count: Int?)

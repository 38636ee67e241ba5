/*
 * Request payload that carries only the new password, without the old one.
 */
package com.welnemex.android.password.network

data class SynchronizePasswordBody(val newPassword: String)

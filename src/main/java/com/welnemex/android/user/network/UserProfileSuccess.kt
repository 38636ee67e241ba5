/*
 * Declares one stateless success value that carries no data, so it only marks that a call worked.
 */
package com.welnemex.android.user.network

object UserProfileSuccess

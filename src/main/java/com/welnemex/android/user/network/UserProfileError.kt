/*
 * Declares one stateless error value that carries no detail about what failed.
 */
package com.welnemex.android.user.network

object UserProfileError

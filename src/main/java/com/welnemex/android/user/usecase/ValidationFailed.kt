/*
 * A singleton object with no members, usable only as a fixed marker value.
 */
package com.welnemex.android.user.usecase

object ValidationFailed

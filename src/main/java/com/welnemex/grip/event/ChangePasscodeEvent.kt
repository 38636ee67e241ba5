/*
 * Carries a passcode string as an immutable data class value.
 */
package com.welnemex.grip.event

data class ChangePasscodeEvent (val passcode: String)

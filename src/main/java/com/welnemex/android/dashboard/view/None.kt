/*
 * Declares a stateless singleton object with no members.
 */
package com.welnemex.android.dashboard.view

object None

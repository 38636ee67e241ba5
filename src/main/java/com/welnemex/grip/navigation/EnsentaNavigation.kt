/*
 * Declares a single no-argument navigation call that implementers must provide.
 */
package com.welnemex.grip.navigation

interface EnsentaNavigation {
  fun showEnsentaHistory()
}

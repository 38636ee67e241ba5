/*
 * Declares a single no-argument navigation call, showWires, for implementers to provide.
 */
package com.welnemex.grip.navigation

interface WireNavigation {
  fun showWires()
}

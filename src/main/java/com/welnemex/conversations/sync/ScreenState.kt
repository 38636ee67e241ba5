/*
 * Two visibility states that ScreenRegistry derives from whether any registration is active.
 */
package com.welnemex.conversations.sync

internal enum class ScreenState {
  ON_SCREEN, NOT_ON_SCREEN
}

/*
 * Names the three buttons a dialog can have: positive, negative and neutral.
 */
package com.welnemex.android.common.ui.dialog

enum class DialogButton {
  POSITIVE,
  NEGATIVE,
  NEUTRAL,
}

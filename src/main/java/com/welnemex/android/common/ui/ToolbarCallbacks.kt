package com.welnemex.android.common.ui

interface ToolbarCallbacks {

  val toolbarViewModel: ToolbarViewModel

  /**
   * Shows toolbar elevation.
   */
  fun showToolbarElevation()

  /**
   * Hides toolbar elevation.
   */
  fun hideToolbarElevation()

  /**
   * focusable sets whether the toolbar navigation control can take focus.
   */
  fun setToolbarNavigationFocusable(focusable: Boolean)

}

package com.welnemex.android.common.ui

/**
 * A toolbar view state that has a configuration, a visible action mode, and an optional navigation
 * drawer that can be displayed over the toolbar.
 *
 * @param configuration The toolbar style and configuration used for the actual view
 * @param actionModeShowing When `true`, overrides the standard toolbarColorMode with the
 *   actionModeColorMode
 * @param isNavDrawerOpen When `true`, overrides the standard toolbarColorMode and actionModeColorMode
 *   with ColorModeAttribute.LIGHT
 */
public data class ToolbarViewState(
    val configuration: ToolbarConfiguration,
    val actionModeShowing: Boolean,
    val isNavDrawerOpen: Boolean,
) {
  /**
   * The nav drawer and the BlackAndWhite configuration both force a dark status bar, even while
   * action mode is showing.
   */
  val statusBarBackgroundColor: StatusBarBackground =
      if (isNavDrawerOpen || configuration is ToolbarConfiguration.BlackAndWhite) {
        StatusBarBackground.DARK
      } else {
        if (actionModeShowing) StatusBarBackground.ACTION_MODE_COLOR else StatusBarBackground.TRANSPARENT
      }

  public fun statusBarIconColorMode(
      heroBackgroundColorMode: ColorModeAttribute,
      toolbarColorMode: ColorModeAttribute,
      actionModeColorMode: ColorModeAttribute,
      primaryBackgroundColorMode: ColorModeAttribute
  ): ColorModeAttribute =
      when {
        // Order matters: an open drawer beats action mode, and action mode beats every
        // configuration.
        isNavDrawerOpen -> ColorModeAttribute.LIGHT
        actionModeShowing -> actionModeColorMode
        else ->
            when (configuration) {
              is ToolbarConfiguration.Standard -> toolbarColorMode
              is ToolbarConfiguration.BlackAndWhite -> ColorModeAttribute.LIGHT
              is ToolbarConfiguration.Spinner -> toolbarColorMode
              ToolbarConfiguration.HiddenToolbar -> ColorModeAttribute.LIGHT
              is ToolbarConfiguration.Search -> primaryBackgroundColorMode
              is ToolbarConfiguration.AlphaToolbar -> {
                // The check is strict, so an alpha of exactly 128 still takes the hero
                // background's color mode.
                if (configuration.alpha > 128) {
                  toolbarColorMode
                } else {
                  heroBackgroundColorMode
                }
              }
            }
      }
}

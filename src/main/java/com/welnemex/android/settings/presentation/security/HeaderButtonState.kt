package com.welnemex.android.settings.presentation.security

//Models the state of the header button for the security settings screen
enum class HeaderButtonState{
    SHOW_PRIMARY_CHIP,
    SHOW_PRIMARY_BUTTON,
    /**
     * Neither a chip nor a button is shown.
     */
    NONE
}

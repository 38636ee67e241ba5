/*
 * Holds a singleton marker that requests back navigation.
 */
package com.welnemex.android.common.ui.navigation

object NavigateBack

/*
 * Selects which color scheme renderSnackbar applies: error or success.
 */
package com.welnemex.android.common.ui

enum class SnackbarTheme {
    ERROR,
    SUCCESS
}

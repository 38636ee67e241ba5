/*
 * Shows long-duration snackbars styled as errors or successes, from either a plain string or a
 * string resource. Each public overload picks a SnackbarTheme and hands the text to
 * renderSnackbar. renderSnackbar builds a ThemableSnackbar, applies colors through themedAsError
 * or themedAsSuccess, adds an optional action and shows it.
 */
package com.welnemex.android.common.ui

import android.view.View
import androidx.annotation.StringRes
import com.welnemex.android.common.ui.widget.ThemableSnackbar
import com.google.android.material.snackbar.BaseTransientBottomBar

fun renderErrorSnackbar(view: View, text: String) {
    view.renderSnackbar(text, SnackbarTheme.ERROR)
}

fun renderSuccessSnackbar(view: View, text: String) {
    view.renderSnackbar(text, SnackbarTheme.SUCCESS)
}

fun renderErrorSnackbar(view: View, @StringRes textResId: Int) {
    // getText keeps any styling in the resource, which is why renderSnackbar accepts a
    // CharSequence rather than a String.
    val text = view.resources.getText(textResId)
    view.renderSnackbar(text, SnackbarTheme.ERROR)
}

fun renderSuccessSnackbar(view: View, @StringRes textResId: Int) {
    val text = view.resources.getText(textResId)
    view.renderSnackbar(text, SnackbarTheme.SUCCESS)
}

fun ThemableSnackbar.themedAsError(): ThemableSnackbar =
    setTextColor(context.getColorIntFromAttr(R.attr.error_text_color))
        .setBackgroundColor(context.getColorIntFromAttr(R.attr.error_background_color))

fun ThemableSnackbar.themedAsSuccess(): ThemableSnackbar =
    setTextColor(context.getColorIntFromAttr(R.attr.toast_text_color))
        .setBackgroundColor(context.getColorIntFromAttr(R.attr.body_text_completed_color))

/**
 * No caller here passes a duration or an action, so every snackbar shown through these functions
 * is LENGTH_LONG with no action button.
 */
private fun View.renderSnackbar(
    text: CharSequence,
    theme: SnackbarTheme,
    @BaseTransientBottomBar.Duration snackbarDuration: Int = BaseTransientBottomBar.LENGTH_LONG,
    primaryAction: SnackbarAction? = null
) {
    val snackBar = ThemableSnackbar
        .make(this, text, snackbarDuration)
        .let {
            // This when is used as a value, so it must cover every SnackbarTheme, and adding a
            // theme needs a branch here.
            when (theme) {
                SnackbarTheme.ERROR -> it.themedAsError()
                SnackbarTheme.SUCCESS -> it.themedAsSuccess()
            }
        }

    primaryAction?.let { action ->
        snackBar.setAction(action.textResId, action.listener)
    }

    snackBar.show()
}

/*
 * Turns a navigation step into opening a URL in a Custom Tab rather than showing a screen inside
 * the app. navigate takes CustomTab Args from the bundle under PARCELABLE_KEY and passes its url,
 * with the color and dialog resources, to navigateToCustomTab. Popping the back stack finishes the
 * host Activity, which is found by unwrapping the context.
 */
package com.welnemex.android.common.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.google.android.material.dialog.MaterialAlertDialogBuilder

@Navigator.Name("custom_tab")
class CustomTabNavigator(
    val context: Context,
    @ColorRes val toolbarColor: Int,
    @StyleRes val errorDialogTheme: Int,
    @StringRes val errorMessage: Int,
    @StringRes val errorPositiveButtonText: Int,
) : Navigator<CustomTabNavigator.Destination>() {

    class Destination(navigator: CustomTabNavigator) : NavDestination(navigator)

    override fun createDestination() = Destination(this)

    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Extras?
    ): NavDestination? {
        (args?.getParcelable<Parcelable>(PARCELABLE_KEY) as? CommonDestinations.CustomTab.Args)?.let {
            navigateToCustomTab(context, it.url, toolbarColor, errorDialogTheme, errorMessage, errorPositiveButtonText)
        }
        /**
         * Returning null adds no destination to the back stack, and a missing bundle or Args of
         * another type does nothing.
         */
        return null
    }

    override fun popBackStack(): Boolean {
        return getHostActivity()?.run {
            finish()
            true
        } ?: false
    }

    private fun getHostActivity(): Activity? {
        var context: Context? = context
        // Unwraps layers such as a themed wrapper until an Activity appears; an application
        // context yields null, so popBackStack returns false.
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }
}

/**
 * Navigate to a [url] using Android Custom Tabs.
 */
fun navigateToCustomTab(
    context: Context,
    url: String,
    @ColorRes toolbarColor: Int,
    @StyleRes errorDialogTheme: Int,
    @StringRes errorMessage: Int,
    @StringRes errorPositiveButtonText: Int
) {
    val tabsIntent = CustomTabsIntent.Builder()
        .setToolbarColor(toolbarColor)
        .build()

    // When no app can handle the url, a dialog shows errorMessage instead of the exception
    // escaping.
    try {
        tabsIntent.launchUrl(context, Uri.parse(url))
    } catch (e: ActivityNotFoundException) {
        val dialog = MaterialAlertDialogBuilder(context, errorDialogTheme)
            .setTitle(null)
            .setMessage(errorMessage)
            .setPositiveButton(errorPositiveButtonText) { _, _ -> }
            .create()
        dialog.show()
    }
}

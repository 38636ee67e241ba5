/*
 * Operations a host implements to show or hide its background image.
 */
package com.welnemex.android.common.ui

interface BackgroundImageCallbacks {
    fun showBackgroundImage()
    fun hideBackgroundImage()
    fun showBackgroundImageAsSecondaryPage()
}

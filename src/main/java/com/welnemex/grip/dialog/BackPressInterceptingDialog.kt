/*
 * A dialog that sends every back press to the supplied callback, skipping the default back
 * handling that would dismiss it.
 */
package com.welnemex.grip.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

internal class BackPressInterceptingDialog(
    context: Context,
    theme: Int,
    private val backPressInterceptor: () -> Unit
) : AppCompatDialog(context, theme) {
    override fun onBackPressed() = backPressInterceptor()
}

package com.welnemex.android.common.ui

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Shows toasts; injected so callers can be tested without a window.
 */
class ToastUtil {
    fun showToast(context: Context, @StringRes messageId: Int, duration: Int) {
        Toast.makeText(context, messageId, duration).show()
    }
}

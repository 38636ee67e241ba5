package com.welnemex.android.common.ui

import android.os.Build
import android.widget.ProgressBar

/**
 * If the [ProgressBar.setProgress] with animation arg is called on a device with Android level < 24 then it will crash.
 * So, just always call this and we will check whether it is above or below 24 and only pass the second arg in when it is above or equal to 24
 *
 * @param progress value to set
 * @param animate (optional argument) if we want the animation to happen
 */
fun ProgressBar.setProgressCompat(progress: Int, animate: Boolean = true) {
    // [Build.VERSION_CODES.N is api 24]
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // The two-argument overload exists only from API 24, which the check above ensures.
        setProgress(progress, animate)
    } else {
        // Older devices set the value without animation, whatever animate says.
        setProgress(progress)
    }
}

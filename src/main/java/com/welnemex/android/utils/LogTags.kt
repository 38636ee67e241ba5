/*
 * Constant strings passed as tags to group log output by area.
 */
package com.welnemex.android.utils

object LogTags {
    const val DEFAULT = "generic"
    const val HTTP = "http"
    const val SCREEN = "screen"
    const val USECASE = "usecase"
}

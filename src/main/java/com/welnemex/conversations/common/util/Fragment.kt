/*
 * Reads mandatory fragment arguments. It throws IllegalStateException when arguments are null or a
 * string is absent, while a missing int yields 0.
 */
package com.welnemex.conversations.common.util

import androidx.fragment.app.Fragment

fun Fragment.getIntOrThrow(key: String): Int = arguments?.getInt(key)
        ?: throw IllegalStateException("$key is a mandatory argument")
fun Fragment.getStringOrThrow(key: String): String = arguments?.getString(key)
        ?: throw IllegalStateException("$key is a mandatory argument")

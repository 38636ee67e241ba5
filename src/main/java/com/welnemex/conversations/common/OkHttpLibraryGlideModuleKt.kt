@file:JvmName("OkHttpLibraryGlideModuleKt")

package com.welnemex.conversations.common

/**
 * 365 days × 86,400 seconds = 31,536,000 seconds.
 */
private const val CACHE_FOREVER_HEADER = "public, max-age=31536000" // cache for a year

/**
 * Skips the cached copy, forcing a network load.
 */
private const val SKIP_CACHE_HEADER = "public, max-age=0"

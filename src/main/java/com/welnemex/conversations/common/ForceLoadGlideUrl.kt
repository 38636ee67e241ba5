/*
 * Wraps a URL as a GlideUrl whose requests send Cache-Control "public, max-age=0", so caches must
 * not serve a stored copy unvalidated.
 */
package com.welnemex.conversations.common

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

internal class ForceLoadGlideUrl(url: String) : GlideUrl(
    url,
    LazyHeaders.Builder()
        .setHeader("Cache-Control", "public, max-age=0")
        .build()
)

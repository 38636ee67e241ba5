/*
 * A GlideUrl subtype without extra headers, registered with its own Glide loader.
 */
package com.welnemex.conversations.common

import com.bumptech.glide.load.model.GlideUrl

internal class StandardGlideUrl(url: String) : GlideUrl(url)

package com.welnemex.conversations.common

import java.util.Collections

object GlideUrlFactories {

    /**
     * Held only in memory and never cleared, so each url is force-loaded once per process.
     */
    private val forceLoadedUrls: MutableSet<String> = Collections.synchronizedSet(mutableSetOf<String>())

    /**
     * @return If the url has not been successfully force loaded from the network before, a
     * [ForceLoadGlideUrl] is returned in order to force load the requested resource in case it is
     * newer than the previous cached version.  If the requested url HAS been successfully force
     * loaded before, a [StandardGlideUrl] is returned, which will only load the new image if
     * necessary.
     */
    fun forceLoadIfNecessary(url: String): Any =
        if (url in forceLoadedUrls) StandardGlideUrl(url) else ForceLoadGlideUrl(url)

    /**
     * @return [StandardGlideUrl]s are used in order to first check Glide's cache and only do a
     * network load if necessary.
     */
    fun loadFromCacheIfAvailable(url: String): Any = StandardGlideUrl(url)

    /**
     * Tracks forced successful loads, so we don't have to bother forcing them again.
     * @see [forceLoadIfNecessary]
     */
    fun markUrlAsSuccessfullyForceLoaded(url: String) {
        // The interceptor passes the request url's string form; it must equal the string given to
        // forceLoadIfNecessary to have effect.
        forceLoadedUrls.add(url)
    }
}

/*
 * Keeps cookies in memory only, one per domain and name pair, and returns the unexpired ones that
 * match the request URL.
 */
package com.welnemex.android.network

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class InMemoryCookieJar : CookieJar {
    private val cookies = mutableMapOf<Pair<String, String>, Cookie>()

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        for (item in cookies) {
            // A cookie that has already expired when it arrives deletes any stored cookie with the
            // same domain and name.
            if (item.expiresAt < System.currentTimeMillis()) {
                this.cookies.remove(item.domain to item.name)
            } else {
                this.cookies[item.domain to item.name] = item
            }
        }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> =
            cookies.values.filter { it.expiresAt >= System.currentTimeMillis() && it.matches(url) }
}

/*
 * Contract for reading and writing nullable ETag strings keyed by URI.
 */
package com.welnemex.android.network.persistence

interface EtagRepository {
    fun getEtag(uri: String): String?
    fun getEtagFor(uri: String): String?
    fun setEtagFor(uri: String, etag: String?)
}

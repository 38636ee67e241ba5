/*
 * Unlock method; the serializer writes each one as a lowercase word.
 */
package com.welnemex.android.user.network

enum class UserActivityMethod {
    PIN, FINGERPRINT, FACE
}

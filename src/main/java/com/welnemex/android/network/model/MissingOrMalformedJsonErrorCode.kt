/*
 * Enumerates two error codes: malformed JSON and disallowed characters.
 */
package com.welnemex.android.network.model

enum class MissingOrMalformedJsonErrorCode {
    MalformedJson,
    DisallowedCharacters
}

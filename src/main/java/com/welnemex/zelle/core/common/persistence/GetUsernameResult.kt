/*
 * Result of a username lookup: a Success with the string, or an Error.
 */
package com.welnemex.zelle.core.common.persistence

public sealed class GetUsernameResult {
    public data class Success(val username: String) : GetUsernameResult()

    public object Error : GetUsernameResult()
}

/*
 * Suspending source of the username that reports failure as GetUsernameResult.Error.
 */
package com.welnemex.zelle.core.common.persistence

public interface UsernameDataSource {
    public suspend fun get(): GetUsernameResult
}

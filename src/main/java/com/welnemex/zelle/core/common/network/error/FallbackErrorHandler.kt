/*
 * Turns responses into ZelleError values and sends each one to every subscribed callback on the
 * main context.
 */
package com.welnemex.zelle.core.common.network.error

import com.welnemex.android.network.WelnemexResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

public class FallbackErrorHandler(
    private val mainContext: CoroutineContext = Dispatchers.Main,
) {

    /**
     * Callbacks run in the order they subscribed, and a callback added twice runs twice.
     */
    private val apiErrorDelegates = mutableListOf<(ZelleError) -> Unit>()

    public fun subscribe(delegate: (ZelleError) -> Unit) {
        apiErrorDelegates.add(delegate)
    }

    public fun unsubscribe(delegate: (ZelleError) -> Unit) {
        apiErrorDelegates.remove(delegate)
    }

    /**
     * Returns true only when the response maps to an error, after subscribers have run. A response
     * that does not map notifies no one.
     */
    public suspend fun handle(response: WelnemexResponse): Boolean {
        response
            .toZelleError()
            ?.let { error ->
                handle(error)

                return true
            }

        return false
    }

    /**
     * A null error is ignored without switching context.
     */
    public suspend fun handle(error: ZelleError?) {
        error?.let {
            withContext(mainContext) {
                apiErrorDelegates.forEach { delegate ->
                    delegate.invoke(error)
                }
            }
        }
    }
}

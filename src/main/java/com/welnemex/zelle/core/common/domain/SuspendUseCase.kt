/*
 * Contract for suspending operations that map one parameter to one result.
 */
package com.welnemex.zelle.core.common.domain

interface SuspendUseCase<Params, ReturnType> {
    suspend fun run(params: Params): ReturnType
}

/*
 * Lets use cases that take Unit be run without passing Unit.
 */
package com.welnemex.zelle.core.common.domain

suspend fun <ReturnType> SuspendUseCase<Unit, ReturnType>.run(): ReturnType = run(Unit)

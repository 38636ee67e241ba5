/*
 * Shorthand extensions let SingleUseCase callers leave out a Unit input, a result observer for
 * Unit results, or both, and all of them call execute(input, observer).
 */
package com.welnemex.conversations.common.usecase

fun <RESULT> SingleUseCase<Unit, RESULT>.execute(observer: (RESULT) -> Unit) = execute(Unit, observer)

fun <INPUT> SingleUseCase<INPUT, Unit>.execute(input: INPUT) = execute(input) {}
fun SingleUseCase<Unit, Unit>.execute() = execute(Unit)

@Deprecated("Switch to com.welnemex.android.utils.CompletableUseCase")
typealias CompletableUseCase<INPUT> = SingleUseCase<INPUT, Unit>

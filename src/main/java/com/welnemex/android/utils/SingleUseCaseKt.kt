package com.welnemex.android.utils

/**
 * Execution helper if there is no input to pass along from the ViewModel.
 */
fun <T : Any> SingleUseCase<Unit, T>.execute(observer: (result: T) -> Unit) = execute(Unit, observer)

/**
 * Execution helper if there is no data returned or input to pass along.
 */
fun <T : Any> SingleUseCase<T, Unit>.execute(input: T) = execute(input) {}

/**
 * Execution helper if there is no data returned or a single type to pass as input. (Likely literally "doing something")
 */
fun SingleUseCase<Unit, Unit>.execute() = execute(Unit)

package com.welnemex.android.conversations

import com.welnemex.conversations.common.usecase.SingleUseCase
import kotlinx.coroutines.runBlocking

/**
 * Blocks the calling thread until the use case finishes, returning its output.
 */
fun <OUTPUT> SingleUseCase<Unit, OUTPUT>.blockingExecute(): OUTPUT = runBlocking { run(Unit) }

fun <INPUT, OUTPUT> SingleUseCase<INPUT, OUTPUT>.blockingExecute(
    input: INPUT,
): OUTPUT = runBlocking { run(input) }

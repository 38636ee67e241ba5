/*
 * Helpers that turn an Either, a network response or a task result into a SyncResult. process
 * hands a Right value to the given function and turns a Left throwable into Failed with its
 * failure reason. processAndSucceed builds on process and reports Success once its callback
 * returns.
 */
@file:JvmName("SyncResultKt")

package com.welnemex.android.sync.usecase

import arrow.core.Either
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.model.TaskResult
import com.welnemex.android.utils.failureReason

suspend fun <T> Either<Throwable, T>.processAndSucceed(
    processSuccess: suspend (T) -> Unit
): SyncResult =
    process { success ->
        processSuccess(success)
        SyncResult.Success
    }

suspend fun <T> Either<Throwable, T>.process(
    function: suspend (T) -> SyncResult
): SyncResult =
    when (this) {
        is Either.Right -> function(value)
        is Either.Left -> SyncResult.Failed(value.failureReason())
    }

fun WelnemexResponse.toFailedSync(): SyncResult.Failed = SyncResult.Failed(failureReason())

fun TaskResult.toSyncResult(): SyncResult =
    when (this) {
        is TaskResult.Success -> SyncResult.Success
        is TaskResult.Error -> SyncResult.Failed("TaskExecutionFailure: taskId: ${this.taskId}")
    }

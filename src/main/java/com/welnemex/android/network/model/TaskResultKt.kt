/*
 * Extension flag that is true only for TaskResult.Success and false for Error.
 */
@file:JvmName("TaskResultKt")

package com.welnemex.android.network.model

val TaskResult.isSuccessful
    get() = when (this) {
        is TaskResult.Success -> true
        is TaskResult.Error -> false
    }

package com.welnemex.android.network

import arrow.core.Either
import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.right
import kotlinx.serialization.DeserializationStrategy

inline fun <reified T> WelnemexResponse.body(): T = body(T::class.java)

/**
 * Non-fatal failures become Left; fatal ones are rethrown by nonFatalOrThrow instead of being
 * wrapped.
 */
suspend inline fun <reified T> WelnemexResponse.bodyOrFailure(): Either<Throwable, T> =
    try {
        body(T::class.java).right()
    } catch (e: Throwable) {
        e.nonFatalOrThrow().left()
    }

/**
 * Same contract, but decodes with an explicit kotlinx serializer.
 */
suspend fun <T> WelnemexResponse.bodyOrFailure(
    deserializer: DeserializationStrategy<T>
): Either<Throwable, T> =
    try {
        body(deserializer).right()
    } catch (e: Throwable) {
        e.nonFatalOrThrow().left()
    }

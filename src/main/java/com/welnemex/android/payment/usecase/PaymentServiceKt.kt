/*
 * Decodes a WelnemexResponse body with the given deserializer into an Either, returning any thrown
 * Exception as Left instead of propagating it.
 */
package com.welnemex.android.payment.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.android.network.WelnemexResponse
import kotlinx.serialization.DeserializationStrategy

fun <T> WelnemexResponse.bodyOrFailureFromSingle(deserializer: DeserializationStrategy<T>): Either<Throwable, T> = try {
    this.body(deserializer).right()
} catch (exception: Exception) {
    exception.left()
}

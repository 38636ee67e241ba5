package arrow.generic.coproduct3

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

/**
 * A value that is exactly one of three alternatives; the case class says which one is held.
 */
sealed class Coproduct3<A, B, C>

data class First<A, B, C>(val a: A) : Coproduct3<A, B, C>()
data class Second<A, B, C>(val b: B) : Coproduct3<A, B, C>()
data class Third<A, B, C>(val c: C) : Coproduct3<A, B, C>()

fun <A, B, C> A.first(): Coproduct3<A, B, C> = First(this)
fun <A, B, C> B.second(): Coproduct3<A, B, C> = Second(this)
fun <A, B, C> C.third(): Coproduct3<A, B, C> = Third(this)

// Plain forms of the constructors above, for callers that write first(x) instead of x.first().
@JvmName("firstOf")
fun <A, B, C> first(a: A): Coproduct3<A, B, C> = First(a)
@JvmName("secondOf")
fun <A, B, C> second(b: B): Coproduct3<A, B, C> = Second(b)
@JvmName("thirdOf")
fun <A, B, C> third(c: C): Coproduct3<A, B, C> = Third(c)

/**
 * Applies the function that matches the alternative held.
 */
inline fun <A, B, C, RESULT> Coproduct3<A, B, C>.fold(
  fa: (A) -> RESULT,
  fb: (B) -> RESULT,
  fc: (C) -> RESULT
): RESULT = when (this) {
  is First -> fa(a)
  is Second -> fb(b)
  is Third -> fc(c)
}

/**
 * The held value as Some when it is a [T], else None.
 */
inline fun <reified T> Coproduct3<*, *, *>.select(): Option<T> {
  val value: Any? = when (this) {
    is First -> a
    is Second -> b
    is Third -> c
  }
  return if (value is T) Some(value) else None
}

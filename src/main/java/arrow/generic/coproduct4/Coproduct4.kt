package arrow.generic.coproduct4

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

/**
 * A value that is exactly one of four alternatives; the case class says which one is held.
 */
sealed class Coproduct4<A, B, C, D>

data class First<A, B, C, D>(val a: A) : Coproduct4<A, B, C, D>()
data class Second<A, B, C, D>(val b: B) : Coproduct4<A, B, C, D>()
data class Third<A, B, C, D>(val c: C) : Coproduct4<A, B, C, D>()
data class Fourth<A, B, C, D>(val d: D) : Coproduct4<A, B, C, D>()

fun <A, B, C, D> A.first(): Coproduct4<A, B, C, D> = First(this)
fun <A, B, C, D> B.second(): Coproduct4<A, B, C, D> = Second(this)
fun <A, B, C, D> C.third(): Coproduct4<A, B, C, D> = Third(this)
fun <A, B, C, D> D.fourth(): Coproduct4<A, B, C, D> = Fourth(this)

// Plain forms of the constructors above, for callers that write first(x) instead of x.first().
@JvmName("firstOf")
fun <A, B, C, D> first(a: A): Coproduct4<A, B, C, D> = First(a)
@JvmName("secondOf")
fun <A, B, C, D> second(b: B): Coproduct4<A, B, C, D> = Second(b)
@JvmName("thirdOf")
fun <A, B, C, D> third(c: C): Coproduct4<A, B, C, D> = Third(c)
@JvmName("fourthOf")
fun <A, B, C, D> fourth(d: D): Coproduct4<A, B, C, D> = Fourth(d)

/**
 * Applies the function that matches the alternative held.
 */
inline fun <A, B, C, D, RESULT> Coproduct4<A, B, C, D>.fold(
  fa: (A) -> RESULT,
  fb: (B) -> RESULT,
  fc: (C) -> RESULT,
  fd: (D) -> RESULT
): RESULT = when (this) {
  is First -> fa(a)
  is Second -> fb(b)
  is Third -> fc(c)
  is Fourth -> fd(d)
}

/**
 * The held value as Some when it is a [T], else None.
 */
inline fun <reified T> Coproduct4<*, *, *, *>.select(): Option<T> {
  val value: Any? = when (this) {
    is First -> a
    is Second -> b
    is Third -> c
    is Fourth -> d
  }
  return if (value is T) Some(value) else None
}

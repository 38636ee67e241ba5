package arrow.generic.coproduct2

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

/**
 * A value that is exactly one of two alternatives; the case class says which one is held.
 */
sealed class Coproduct2<A, B>

data class First<A, B>(val a: A) : Coproduct2<A, B>()
data class Second<A, B>(val b: B) : Coproduct2<A, B>()

fun <A, B> A.first(): Coproduct2<A, B> = First(this)
fun <A, B> B.second(): Coproduct2<A, B> = Second(this)

// Plain forms of the constructors above, for callers that write first(x) instead of x.first().
@JvmName("firstOf")
fun <A, B> first(a: A): Coproduct2<A, B> = First(a)
@JvmName("secondOf")
fun <A, B> second(b: B): Coproduct2<A, B> = Second(b)

/**
 * Applies the function that matches the alternative held.
 */
inline fun <A, B, RESULT> Coproduct2<A, B>.fold(
  fa: (A) -> RESULT,
  fb: (B) -> RESULT
): RESULT = when (this) {
  is First -> fa(a)
  is Second -> fb(b)
}

/**
 * The held value as Some when it is a [T], else None.
 */
inline fun <reified T> Coproduct2<*, *>.select(): Option<T> {
  val value: Any? = when (this) {
    is First -> a
    is Second -> b
  }
  return if (value is T) Some(value) else None
}

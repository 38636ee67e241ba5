/*
 * Represents a value that holds exactly one of eight typed alternatives, with one data class per
 * position. The receiver extensions and the plain functions both just wrap their argument in the
 * matching case. fold dispatches on that case to one of eight functions, and select pulls the held
 * value out by its runtime type rather than by position. Both when expressions list all eight
 * cases with no else branch, so adding a case means adding a branch to each of them.
 */
package arrow.generic.coproduct8

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

/**
 * A value that is exactly one of eight alternatives; the case class says which one is held.
 */
sealed class Coproduct8<A, B, C, D, E, F, G, H>

/**
 * Each case is a data class, so equality and hashCode depend on both the case and the held value:
 * First(1) and Second(1) are not equal, even when A and B are both Int.
 */
data class First<A, B, C, D, E, F, G, H>(val a: A) : Coproduct8<A, B, C, D, E, F, G, H>()
data class Second<A, B, C, D, E, F, G, H>(val b: B) : Coproduct8<A, B, C, D, E, F, G, H>()
data class Third<A, B, C, D, E, F, G, H>(val c: C) : Coproduct8<A, B, C, D, E, F, G, H>()
data class Fourth<A, B, C, D, E, F, G, H>(val d: D) : Coproduct8<A, B, C, D, E, F, G, H>()
data class Fifth<A, B, C, D, E, F, G, H>(val e: E) : Coproduct8<A, B, C, D, E, F, G, H>()
data class Sixth<A, B, C, D, E, F, G, H>(val f: F) : Coproduct8<A, B, C, D, E, F, G, H>()
data class Seventh<A, B, C, D, E, F, G, H>(val g: G) : Coproduct8<A, B, C, D, E, F, G, H>()
data class Eighth<A, B, C, D, E, F, G, H>(val h: H) : Coproduct8<A, B, C, D, E, F, G, H>()

/**
 * Only the receiver fixes its own type parameter. The other seven must come from an expected type,
 * such as a declared variable type, or from explicit type arguments.
 */
fun <A, B, C, D, E, F, G, H> A.first(): Coproduct8<A, B, C, D, E, F, G, H> = First(this)
fun <A, B, C, D, E, F, G, H> B.second(): Coproduct8<A, B, C, D, E, F, G, H> = Second(this)
fun <A, B, C, D, E, F, G, H> C.third(): Coproduct8<A, B, C, D, E, F, G, H> = Third(this)
fun <A, B, C, D, E, F, G, H> D.fourth(): Coproduct8<A, B, C, D, E, F, G, H> = Fourth(this)
fun <A, B, C, D, E, F, G, H> E.fifth(): Coproduct8<A, B, C, D, E, F, G, H> = Fifth(this)
fun <A, B, C, D, E, F, G, H> F.sixth(): Coproduct8<A, B, C, D, E, F, G, H> = Sixth(this)
fun <A, B, C, D, E, F, G, H> G.seventh(): Coproduct8<A, B, C, D, E, F, G, H> = Seventh(this)
fun <A, B, C, D, E, F, G, H> H.eighth(): Coproduct8<A, B, C, D, E, F, G, H> = Eighth(this)

// Plain forms of the constructors above, for callers that write first(x) instead of x.first().
@JvmName("firstOf")
fun <A, B, C, D, E, F, G, H> first(a: A): Coproduct8<A, B, C, D, E, F, G, H> = First(a)
/**
 * This and the other JvmName annotations keep each plain function apart from its receiver
 * extension above. Without them, both would compile to a static method with the same name taking
 * one Object, and those would clash in the same file class.
 */
@JvmName("secondOf")
fun <A, B, C, D, E, F, G, H> second(b: B): Coproduct8<A, B, C, D, E, F, G, H> = Second(b)
@JvmName("thirdOf")
fun <A, B, C, D, E, F, G, H> third(c: C): Coproduct8<A, B, C, D, E, F, G, H> = Third(c)
@JvmName("fourthOf")
fun <A, B, C, D, E, F, G, H> fourth(d: D): Coproduct8<A, B, C, D, E, F, G, H> = Fourth(d)
@JvmName("fifthOf")
fun <A, B, C, D, E, F, G, H> fifth(e: E): Coproduct8<A, B, C, D, E, F, G, H> = Fifth(e)
@JvmName("sixthOf")
fun <A, B, C, D, E, F, G, H> sixth(f: F): Coproduct8<A, B, C, D, E, F, G, H> = Sixth(f)
@JvmName("seventhOf")
fun <A, B, C, D, E, F, G, H> seventh(g: G): Coproduct8<A, B, C, D, E, F, G, H> = Seventh(g)
@JvmName("eighthOf")
fun <A, B, C, D, E, F, G, H> eighth(h: H): Coproduct8<A, B, C, D, E, F, G, H> = Eighth(h)

/**
 * Applies the function that matches the alternative held.
 */
inline fun <A, B, C, D, E, F, G, H, RESULT> Coproduct8<A, B, C, D, E, F, G, H>.fold(
  fa: (A) -> RESULT,
  fb: (B) -> RESULT,
  fc: (C) -> RESULT,
  fd: (D) -> RESULT,
  fe: (E) -> RESULT,
  ff: (F) -> RESULT,
  fg: (G) -> RESULT,
  fh: (H) -> RESULT
): RESULT = when (this) {
  is First -> fa(a)
  is Second -> fb(b)
  is Third -> fc(c)
  is Fourth -> fd(d)
  is Fifth -> fe(e)
  is Sixth -> ff(f)
  is Seventh -> fg(g)
  is Eighth -> fh(h)
}

/**
 * The held value as Some when it is a [T], else None.
 */
inline fun <reified T> Coproduct8<*, *, *, *, *, *, *, *>.select(): Option<T> {
  // The star projections leave every position as Any?, so matching is by runtime type alone. If
  // two positions share a type, select cannot tell which of them is held.
  val value: Any? = when (this) {
    is First -> a
    is Second -> b
    is Third -> c
    is Fourth -> d
    is Fifth -> e
    is Sixth -> f
    is Seventh -> g
    is Eighth -> h
  }
  // With a non-null T, a held null gives None. With a nullable T such as String?, a held null
  // passes the is check and gives Some(null). Example: Third("x") with select<String>() gives
  // Some("x"), and with select<Int>() gives None.
  return if (value is T) Some(value) else None
}

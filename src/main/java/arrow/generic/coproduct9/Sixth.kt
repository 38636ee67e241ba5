/*
 * Wraps a value of the sixth type parameter F as a Coproduct9 case.
 */
package arrow.generic.coproduct9

data class Sixth<A, B, C, D, E, F, G, H, I>(val f: F) : Coproduct9<A, B, C, D, E, F, G, H, I>()

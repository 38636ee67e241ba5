/*
 * Wraps a value of the third type parameter C as a Coproduct9 case.
 */
package arrow.generic.coproduct9

data class Third<A, B, C, D, E, F, G, H, I>(val c: C) : Coproduct9<A, B, C, D, E, F, G, H, I>()

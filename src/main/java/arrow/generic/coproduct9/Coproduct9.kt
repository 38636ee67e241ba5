package arrow.generic.coproduct9

/**
 * A value that is exactly one of nine alternatives; the case classes beside this file say which
 * one is held.
 */
sealed class Coproduct9<A, B, C, D, E, F, G, H, I>

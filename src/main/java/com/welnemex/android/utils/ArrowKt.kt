@file:JvmName("ArrowKt")

package com.welnemex.android.utils

import arrow.core.Either
import arrow.core.NonEmptyList
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Validated
import arrow.core.left
import arrow.core.right
import arrow.generic.coproduct2.Coproduct2
import arrow.generic.coproduct3.Coproduct3
import arrow.generic.coproduct3.First
import arrow.generic.coproduct3.Second
import arrow.generic.coproduct3.Third
import arrow.generic.coproduct8.Coproduct8
import arrow.generic.coproduct8.Eighth
import arrow.generic.coproduct8.Fifth
import arrow.generic.coproduct8.Fourth
import arrow.generic.coproduct8.Seventh
import arrow.generic.coproduct8.Sixth

/** Convenience extension that converts an Either type to an Option. No-Op for Left types */
fun <A> Either<*, A>.toOption(): Option<A> = when (this) {
  is Either.Right -> Some(this.value)
  is Either.Left -> None
}

/** Filters the Either over the predicate. If the Either is a Left, no-op. If the Either is
 * Right and the predicate does not hold, returns a Left with an exception which instructs the
 * predicate does not hold. If the Either is Right and the predicate holds, returns the inner
 * value.
 */
inline fun <T> Either<Throwable, T>.filter(p: (T) -> Boolean): Either<Throwable, T> {
  // A Left passes through unchanged and the predicate is not called.
  return when (this) {
    is Either.Right -> {
      val value = this.value
      if (p(value)) {
        value.right()
      } else {
        // A failing predicate gives a plain Exception whose message includes the value's toString.
        Exception("Predicate does not hold for $value").left()
      }
    }

    is Either.Left -> this
  }
}

/**
 * Returns a Validated in which [ifTrue] is a [Validated.Valid] if true, or the result of [ifFalse]
 * in an [Validated.Invalid].
 */
inline fun <E, A> Boolean.toValidatedNel(ifFalse: () -> E, ifTrue: () -> A): Validated<NonEmptyList<E>, A> =
  if (this) {
    // Only the lambda for the branch taken is evaluated.
    Validated.Valid(ifTrue())
  } else {
    // The single error is wrapped in a one-element NonEmptyList, so results can later accumulate
    // errors.
    Validated.invalidNel(ifFalse())
  }


/**
 * Run [ifEmpty] if self is [None].
 */
inline fun <A> Option<A>.runIfEmpty(ifEmpty: () -> Unit): Option<A> =
  this.also {
    // Returns the receiver unchanged so calls can chain, and the result of ifEmpty is discarded.
    when (it) {
      is None -> ifEmpty()
      is Some -> {
      }
    }
  }

// Folds the coproduct by applying the function that matches its subtype.
inline fun < A, B, C, RESULT> Coproduct3<A, B, C>.foldInline(a: (A) -> RESULT, b: (B) -> RESULT, c: (C) -> RESULT): RESULT =
    when (this) {
        is First -> a(this.a)
        is Second -> b(this.b)
        is Third -> c(this.c)
    }

/**
 * Fully qualified names are used because the imported First and Second belong to Coproduct3.
 */
inline fun <A, B, RESULT> Coproduct2<A, B>.foldInline(a: (A) -> RESULT, b: (B) -> RESULT): RESULT =
    when (this) {
        is arrow.generic.coproduct2.First -> a(this.a)
        is arrow.generic.coproduct2.Second -> b(this.b)
    }

/**
 * First, Second and Third are qualified to avoid the imported Coproduct3 classes of the same
 * names.
 */
inline fun <A, B, C, D, E, F, G, H, RESULT> Coproduct8<A, B, C, D, E, F, G, H>.foldInline(a: (A) -> RESULT, b: (B) -> RESULT, c: (C) -> RESULT, d: (D) -> RESULT, e: (E) -> RESULT, f: (F) -> RESULT, g: (G) -> RESULT, h: (H) -> RESULT): RESULT =
    when (this) {
        is arrow.generic.coproduct8.First -> a(this.a)
        is arrow.generic.coproduct8.Second -> b(this.b)
        is arrow.generic.coproduct8.Third -> c(this.c)
        is Fourth -> d(this.d)
        is Fifth -> e(this.e)
        is Sixth -> f(this.f)
        is Seventh -> g(this.g)
        is Eighth -> h(this.h)
    }

/**
 * Run [some] if self is [Some].
 */
inline fun <A> Option<A>.runIfSome(some: (A) -> Unit): Option<A> =
  this.also {
    // The receiver is returned whether or not some ran.
    when (it) {
      is None -> {
      }
      is Some -> some(it.value)
    }
  }

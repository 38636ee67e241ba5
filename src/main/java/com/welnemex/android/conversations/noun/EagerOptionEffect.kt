package com.welnemex.android.conversations.noun

import arrow.continuations.generic.DelimitedScope
import arrow.core.Option
import arrow.core.computations.RestrictedOptionEffect

/**
 * Implementation of [RestrictedOptionEffect] that binds [Option] values within the given
 * [DelimitedScope].
 */
class EagerOptionEffect<A>(private val scope: DelimitedScope<Option<A>>) : RestrictedOptionEffect<A> {
  /**
   * Binding through this scope lets a None short-circuit the whole enclosing computation.
   */
  override fun control(): DelimitedScope<Option<A>> = scope
}

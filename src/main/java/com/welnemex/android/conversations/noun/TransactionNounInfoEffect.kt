package com.welnemex.android.conversations.noun

import arrow.continuations.generic.DelimitedScope
import arrow.core.computations.NullableEffect

/**
 * Nullable effect backed by the [DelimitedScope] of a `nullable` computation block.
 */
class TransactionNounInfoEffect<A>(private val scope: DelimitedScope<A?>) : NullableEffect<A> {

    /**
     * Hands back the constructor's scope unchanged, so short-circuits end that block.
     */
    override fun control(): DelimitedScope<A?> = scope
}

package com.welnemex.android.conversations.noun

import arrow.continuations.generic.DelimitedScope
import arrow.core.Option
import arrow.core.computations.RestrictedOptionEffect

/**
 * Restricted option effect backed by the [DelimitedScope] of an `option.eager` computation block.
 */
class OnConversationClickedEffect<A>(private val scope: DelimitedScope<Option<A>>) :
    RestrictedOptionEffect<A> {

    /**
     * Returns the constructor's scope, so a failed bind() ends that block with None.
     */
    override fun control(): DelimitedScope<Option<A>> = scope
}

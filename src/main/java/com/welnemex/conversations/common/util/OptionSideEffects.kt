/*
 * Deprecated mixin adding side-effect helpers to Option. Each helper returns the same Option
 * unchanged, so calls can be chained.
 */
package com.welnemex.conversations.common.util

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

@Deprecated("Use direct extension functions from utils-welnemex -> Options")
interface OptionSideEffects {

    /**
     * Calls ifEmpty only for None, and runIfSome below calls its lambda only for Some, passing the
     * contained value.
     */
    fun <A> Option<A>.runIfEmpty(ifEmpty: () -> Unit): Option<A> =
            this.apply {
                when (this) {
                    is None -> ifEmpty()
                    is Some -> Unit
                }
            }

    fun <A> Option<A>.runIfSome(some: (value: A) -> Unit): Option<A> =
            this.apply {
                when (this) {
                    is Some -> some(value)
                    is None -> Unit
                }
            }

}

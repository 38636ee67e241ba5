/*
 * Narrows an Option to a given type. It returns Some only when the contained value is an instance
 * of B, and None otherwise.
 */
package com.welnemex.conversations.common.util

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

inline fun <reified B> Option<*>.ofType(): Option<B> =
        when (val option = this) {
            None -> None
            is Some<*> -> {
                val value = option.value
                if (value is B) Some(value) else None
            }
        }

/*
 * Abstraction for producing new string identifiers, so the source can be swapped or injected.
 */
package com.welnemex.conversations.common.util

interface IdFactory {
    fun createNewId() : String
}

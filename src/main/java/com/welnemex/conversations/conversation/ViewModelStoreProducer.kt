/*
 * Gives the ViewModelStore of the owner that ownerProducer returns, calling the producer again on
 * every invoke instead of caching the store.
 */
package com.welnemex.conversations.conversation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}

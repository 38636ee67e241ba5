/*
 * Returns the producer's ViewModelStore on each call; the produced object must be a
 * ViewModelStoreOwner or the cast throws.
 */
package com.welnemex.android.dashboard.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> Any) : () -> ViewModelStore {

  override fun invoke() = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}

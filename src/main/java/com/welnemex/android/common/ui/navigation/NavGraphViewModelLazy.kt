/*
 * Lazily creates a view model scoped to a navigation graph's back stack entry, so each fragment
 * inside that graph gets the same instance.
 */
package com.welnemex.android.common.ui.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import kotlin.Lazy
import kotlin.lazy

inline fun <reified VM : ViewModel> Fragment.navGraphViewModels(
  noinline navGraphIdProducer: () -> Int,
  noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = lazy {
    // The graph id is resolved only when the view model is first requested
    val navGraphId = navGraphIdProducer()
    val backStackEntry by lazy {
        findNavController().getBackStackEntry(navGraphId)
    }
    // When no factory producer is passed, the entry's default factory is used.
    createViewModelLazy(VM::class, { backStackEntry.viewModelStore }, {
        factoryProducer?.invoke() ?: backStackEntry.defaultViewModelProviderFactory
    }).value
}

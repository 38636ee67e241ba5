package androidx.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels as navigationNavGraphViewModels

/**
 * Stand-in: the fragments import navGraphViewModels from this package, where no navigation
 * release has it; it is navigation-fragment-ktx's androidx.navigation.navGraphViewModels.
 */
inline fun <reified VM : ViewModel> Fragment.navGraphViewModels(
    @IdRes navGraphId: Int,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = navigationNavGraphViewModels(navGraphId, factoryProducer)

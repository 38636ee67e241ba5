package com.welnemex.zelle.ui.common.viewmodels

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.savedstate.SavedStateRegistryOwner
import com.welnemex.android.common.ui.savedStateViewModelFactory
import org.kodein.di.Kodein

/**
 * Some extension functions on [Fragment] to make it easy to get a nav
 * graph scoped [Kodein], stored into a [ViewModel] that will persist while the back
 * stack holds an entry for the graph. This allows smarter injections
 * for a specific graph.
 *
 * Be warned that these various helper methods throw on the following conditions:
 *  1. The nav graph isn't in the backstack.
 *  2. The class implementing [ViewModelStoreOwner] is an anonymous or local class.
 *     This is because the canonical classname is part of the
 *     unique key for each [ViewModel].
 *
 * Also in order to use the variants without a generator you need to have already
 * created the retained [Kodein] with a generator, typically in the start
 * destination of your nav graph; otherwise they throw.
 *
 * # Example
 *
 * The following example will get you the nav_graph specific [Kodein]:
 *
 *     class MakeAPaymentFragment : Fragment() {
 *        val kodein by lazy { scopedDependencies() }
 *     }
 */

/**
 * Throws unless the current destination's parent graph already retains a Kodein, because the
 * generator here always errors.
 */
fun <T> T.scopedDependencies(): Kodein where T : Fragment {
    return scopedDependencies {
        error("Graph should already been created in startDestination")
    }
}

/**
 * Same as above, but for the given graph instead of the parent of the current destination.
 */
fun <T> T.scopedDependencies(@IdRes navGraphId: Int): Kodein where T : Fragment {
    return scopedDependencies(navGraphId) {
        error("Graph should already been created in startDestination")
    }
}

fun <T> T.scopedDependencies(generator: (SavedStateHandle) -> Kodein): Kodein where T : Fragment {
    // The !! calls throw when no destination is current or when the current destination is the
    // root graph.
    val currentDestination = this.findNavController().currentDestination!!
    val navGraphDestination = currentDestination.parent!!
    return scopedDependencies(navGraphDestination.id, generator)
}

fun <T> T.scopedDependencies(@IdRes navGraphId: Int, generator: (SavedStateHandle) -> Kodein): Kodein where T : Fragment {
    // The graph's back stack entry owns the ViewModelStore, so the retained data lives until the
    // graph is popped. Throws if the graph is not on the back stack.
    val viewModelStoreOwner = this.findNavController().getBackStackEntry(navGraphId)

    return viewModelStoreOwner.retainedData(generator)
}

fun <T> T.scopedDependenciesExists(@IdRes navGraphId: Int): Boolean where T : Fragment {
    // Looks up the retained data's key in the graph's store without creating anything: the factory
    // throws before the store would keep a ViewModel.
    val viewModelStoreOwner = this.findNavController().getBackStackEntry(navGraphId)
    val canonicalName = viewModelStoreOwner::class.java.canonicalName ?: error("Local and anonymous classes can not retain data")
    val notRetained = object : ViewModelProvider.Factory {
        override fun <V : ViewModel> create(modelClass: Class<V>): V = throw NotRetainedException()
    }
    return try {
        ViewModelProvider(viewModelStoreOwner.viewModelStore, notRetained)
            .get("com.welnemex.zelle.ui.common.viewmodels:" + canonicalName, RetainedDataViewModel::class.java)
        true
    } catch (e: NotRetainedException) {
        false
    }
}

private class NotRetainedException : RuntimeException()

// Keyed by the owner's canonical class name, so the data survives as long as the owner's ViewModelStore.
private inline fun <S, reified T> S.retainedData(noinline dataFactory: (SavedStateHandle) -> T): T
        where S : ViewModelStoreOwner, S : SavedStateRegistryOwner {
    // canonicalName is null for local and anonymous classes.
    val canonicalName = this::class.java.canonicalName ?: error("Local and anonymous classes can not retain data")
    val key = "com.welnemex.zelle.ui.common.viewmodels:" + canonicalName
    // The factory runs only when the store has no ViewModel under this key. Otherwise the first
    // stored data is returned, unchecked against T, since T is erased.
    return getViewModel<S, RetainedDataViewModel<T>>(key) { savedStateHandle ->
        RetainedDataViewModel(dataFactory(savedStateHandle))
    }.data
}

private inline fun <S, reified T : ViewModel> S.getViewModel(key: String, noinline factory: (SavedStateHandle) -> T): T
        where S : ViewModelStoreOwner, S : SavedStateRegistryOwner {
    val provider = ViewModelProvider(this, savedStateViewModelFactory(this, null, factory))
    // Returns the existing instance for this key, or creates one through the factory.
    return provider.get(key, T::class.java)
}

package com.welnemex.android.common.ui

import android.view.View
import android.view.WindowInsets
import androidx.lifecycle.MutableLiveData

/**
 * Repository to pass along root [WindowInsets] changes to child fragments. To use, add
 * [WindowInsetRepositoryProvider] to your root activity. Activities can then notify child
 * fragments of changes to system windows by subscribing to `insets` in this repository and
 * resizing fragment views accordingly.
 *
 * If you bind the repository to the view that the [androidx.navigation.NavController] attaches
 * fragments to, all child fragments will be able to resize their views to handle cutouts and other
 * layout components without having to resort to hacks like trying to set padding directly on
 * fragment views.
 *
 * @param rootView View whose window insets are observed. This should be the view
 * [androidx.navigation.NavController] attaches fragments to.
 */
class WindowInsetRepository(rootView: View) {
    val insets = MutableLiveData<Insets>()

    init {
        // Observers get zero insets until the first dispatch arrives.
        insets.value = Insets(0, 0, 0, 0)
        rootView.setOnApplyWindowInsetsListener { _, windows ->
            val theseInsets = windows.toInsets()
            // postValue delivers later on the main thread; several posts before then keep only the
            // last.
            insets.postValue(theseInsets)
            // After consuming, children of rootView no longer see system window insets and must
            // read them from this repository.
            windows.consumeSystemWindowInsets()
        }
    }
}

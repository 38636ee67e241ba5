/*
 * Carries navigation requests as a three-way value: a direction, a deep-link Uri or a back
 * request. Callers set the value through navigate or navigateBack. A fragment or activity attaches
 * with observeWith, and each value it observes is folded into the matching NavController call.
 */
package com.welnemex.android.common.ui.navigation

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import arrow.generic.coproduct3.Coproduct3
import arrow.generic.coproduct3.first
import arrow.generic.coproduct3.fold
import arrow.generic.coproduct3.second
import arrow.generic.coproduct3.third
import com.welnemex.android.common.ui.SingleLiveEvent

class NavigationLiveEvent :
    SingleLiveEvent<Coproduct3<NavDslDirection, Uri, NavigateBack>>() {

    fun navigate(directions: NavDslDirection) {
        value = directions.first()
    }

    fun navigate(@IdRes actionId: Int, args: Parcelable) {
        navigate(NavDslDirection(actionId, args))
    }

    @Deprecated(
        "Likely calling `toBundle()` unnecessarily. NavigationLiveEvent already wraps Parcelable args in a Bundle"
    )
    /**
     * Always throws IllegalAccessError, and the Nothing return type tells the compiler that no
     * value comes back.
     */
    fun navigate(@IdRes actionId: Int, args: Bundle): Nothing {
        throw IllegalAccessError("Bundle passed to navigate")
    }

    fun navigate(uri: Uri) {
        value = uri.second()
    }

    fun navigateBack() {
        value = NavigateBack.third()
    }

    fun observeWith(fragment: Fragment) {
        // Uses the view lifecycle owner, so the observer is removed when the fragment's view is
        // destroyed.
        observe(fragment.viewLifecycleOwner) {
            it?.run {
                navigateWith(fragment.findNavController())
            }
        }
    }

    /**
     * viewId names the view that hosts the NavController.
     */
    fun observeWith(activity: FragmentActivity, @IdRes viewId: Int) {
        observe(activity) {
            it?.navigateWith(activity.findNavController(viewId))
        }
    }

    private fun Coproduct3<NavDslDirection, Uri, NavigateBack>.navigateWith(
        navCntrl: NavController
    ) {
        // The lambdas follow the type parameter order: direction, then Uri, then a back request
        // that pops the stack.
        this.fold(
            { navCntrl.safeNavigate(it) },
            { navCntrl.safeNavigate(it) },
            {
                navCntrl.popBackStack()
            }
        )
    }
}

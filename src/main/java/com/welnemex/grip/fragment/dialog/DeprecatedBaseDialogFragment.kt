package com.welnemex.grip.fragment.dialog

import android.content.Context
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.grip.activity.BaseActivity
import com.welnemex.grip.module.FragmentComponent

/**
 * A base dialog fragment class that provides access to the [FragmentComponent] instance for
 * sub-fragments.
 */
@Deprecated(message = "Use BaseDialogFragment and constructor injection with fragment factory")
abstract class DeprecatedBaseDialogFragment : BaseDialogFragment() {

    /**
     * The [FragmentComponent] instance given to a fragment
     */
    protected var fragmentComponent: FragmentComponent? = null

    /**
     * Builds a [FragmentComponent] from the activity's component and injects the fragment with
     * dependencies.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException unless the host is a BaseActivity.
        val activity = context as BaseActivity
        val fragmentComponentBuilder = activity.activityComponent.fragmentComponentBuilder()
        val fragmentComponent = fragmentComponentBuilder.build()
        // Injection runs before the field is set, so fragmentComponent is still null during
        // inject.
        inject(fragmentComponent)
        this.fragmentComponent = fragmentComponent
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach so the component is not held once the fragment leaves its activity. It
        // is null until the next attach.
        fragmentComponent = null
    }

    /**
     * Injects the appropriate sub-fragment with the given [FragmentComponent].
     *
     * @param fragmentComponent the [FragmentComponent] instance for a given fragment
     */
    protected open fun inject(fragmentComponent: FragmentComponent) {
        // Overridden by subclasses that need injection
    }
}

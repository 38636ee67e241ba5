package com.welnemex.grip.module

import com.welnemex.grip.activity.BaseActivity
import com.welnemex.grip.activity.DepositCameraActivity
import com.welnemex.grip.activity.MainActivity
import com.welnemex.grip.activity.NavigationDrawerActivity
import com.welnemex.grip.activity.SignInActivity
import com.welnemex.grip.startup.StartupActivity
import com.welnemex.grip.travelnotice.di.TravelNoticesComponent
import dagger.Subcomponent

/**
 * A base subcomponent for an activity.
 */
@ActivityScoped
@Subcomponent(modules = [BaseActivityModule::class])
interface ActivityComponent {

    /**
     * BaseActivityModule takes a constructor argument, so it must be set before build(). Dagger's
     * build() throws if it is missing.
     */
    @Subcomponent.Builder
    interface Builder {
        fun baseActivityModule(baseActivityModule: BaseActivityModule): Builder

        fun build(): ActivityComponent
    }

    /** Inject dependencies into the supplied BaseActivity. */
    fun inject(baseActivity: BaseActivity)
    /** Inject dependencies into the supplied DepositCameraActivity. */
    fun inject(depositCameraActivity: DepositCameraActivity)
    /** Inject dependencies into the supplied MainActivity. */
    fun inject(mainActivity: MainActivity)
    /** Inject dependencies into the supplied NavigationDrawerActivity. */
    fun inject(navigationDrawerActivity: NavigationDrawerActivity)
    /** Inject dependencies into the supplied SignInActivity. */
    fun inject(signInActivity: SignInActivity)
    /** Inject dependencies into the supplied StartupActivity. */
    fun inject(startupActivity: StartupActivity)

    /**
     * Fragment and travel-notice subcomponents inherit every binding visible to this
     * activity-scoped component.
     */
    fun fragmentComponentBuilder(): FragmentComponent.Builder
    fun getTravelNoticesComponentBuilder(): TravelNoticesComponent.Builder
}

/*
 * Root Dagger graph: built with the GripApplication instance and an AppModule, it injects the
 * application and creates UserSessionComponent children that inherit its bindings.
 */
package com.welnemex.grip.di

import com.welnemex.grip.GripApplication
import dagger.BindsInstance
import dagger.Component

@AppScope
@Component(
    modules = [
        AppModule::class
    ]
)
interface AppComponent {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: GripApplication): Builder
        fun appModule(appModule: AppModule): Builder
        fun build(): AppComponent
    }

    fun inject(application: GripApplication)

    fun userSessionComponentBuilder(): UserSessionComponent.Builder
}

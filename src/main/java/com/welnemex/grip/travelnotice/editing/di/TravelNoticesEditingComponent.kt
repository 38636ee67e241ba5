/*
 * Dagger subcomponent that injects the travel notice editing fragment; its builder must receive a
 * TravelNoticesEditingModule before build(), since that module holds the card id.
 */
package com.welnemex.grip.travelnotice.editing.di

import com.welnemex.grip.travelnotice.editing.view.TravelNoticeEditingFragment
import dagger.Subcomponent

@TravelNoticesEditingScoped
@Subcomponent(modules = [TravelNoticesEditingModule::class])
interface TravelNoticesEditingComponent {
    fun inject(travelNoticeEditingFragment: TravelNoticeEditingFragment)

    @Subcomponent.Builder
    interface Builder {
        fun travelNoticesEditingModule(module: TravelNoticesEditingModule): Builder
        fun build(): TravelNoticesEditingComponent
    }
}

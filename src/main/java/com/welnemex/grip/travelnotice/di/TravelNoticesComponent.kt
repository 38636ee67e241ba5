/*
 * Declares a Dagger subcomponent that carries the TravelNoticesScoped scope and installs
 * TravelNoticesModule. It injects four travel-notice fragments and hands out the builder for the
 * nested editing subcomponent, so scoped bindings are shared across everything one instance
 * serves.
 */
package com.welnemex.grip.travelnotice.di

import com.welnemex.grip.travelnotice.creation.view.TravelNoticeCreationFragment
import com.welnemex.grip.travelnotice.editing.di.TravelNoticesEditingComponent
import com.welnemex.grip.travelnotice.list.view.TravelNoticesListFragment
import com.welnemex.grip.travelnotice.nocards.view.TravelNoticesNoAvailableCardsFragment
import com.welnemex.grip.travelnotice.view.TravelNoticesFragment
import dagger.Subcomponent

@TravelNoticesScoped
@Subcomponent(modules = [TravelNoticesModule::class])
interface TravelNoticesComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): TravelNoticesComponent
    }

    /**
     * The editing component is built from this one, so it can resolve this component's bindings,
     * including the single scoped router.
     */
    fun getTravelNoticesEditingBuilder(): TravelNoticesEditingComponent.Builder

    fun inject(travelNoticesFragment: TravelNoticesFragment)
    fun inject(travelNoticesListFragment: TravelNoticesListFragment)
    fun inject(travelNoticeCreationFragment: TravelNoticeCreationFragment)
    fun inject(travelNoticesNoAvailableCardsFragment: TravelNoticesNoAvailableCardsFragment)
}

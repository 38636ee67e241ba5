/*
 * Provides a new TravelNoticesDateSelectionViewModelFactory on each request, using its no-argument
 * constructor and no other dependencies.
 */
package com.welnemex.grip.module;

import com.welnemex.grip.travelnotice.presentation.TravelNoticesDateSelectionViewModelFactory;

import dagger.Provides;

@dagger.Module
public class FragmentModule {
    @Provides
    public TravelNoticesDateSelectionViewModelFactory travelNoticesDateSelectionViewModelFactory() {
        return new TravelNoticesDateSelectionViewModelFactory();
    }
}

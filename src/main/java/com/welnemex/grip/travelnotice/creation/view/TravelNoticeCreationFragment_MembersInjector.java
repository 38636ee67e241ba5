/*
 * Injects the two dependency fields of a TravelNoticeCreationFragment: the bus field it inherits
 * from BaseFragment and its own view model factory. injectMembers takes one value from each
 * provider and sets the inherited field through BaseFragment's injector before setting the local
 * one through injectViewModelFactory.
 */
package com.welnemex.grip.travelnotice.creation.view;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.travelnotice.creation.presentation.TravelNoticeCreationViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TravelNoticeCreationFragment_MembersInjector implements MembersInjector<TravelNoticeCreationFragment> {
	private final Provider<GripBus> mBusProvider;

	private final Provider<TravelNoticeCreationViewModelFactory> viewModelFactoryProvider;

	public TravelNoticeCreationFragment_MembersInjector(
			Provider<GripBus> mBusProvider, 
			Provider<TravelNoticeCreationViewModelFactory> viewModelFactoryProvider) {
		this.mBusProvider = mBusProvider;
		this.viewModelFactoryProvider = viewModelFactoryProvider;
	}

	@Override
	public void injectMembers(TravelNoticeCreationFragment instance) {
		// The base-class field is set by reusing BaseFragment_MembersInjector.injectMBus instead
		// of being duplicated here, so any change to how BaseFragment receives its bus carries
		// over to this fragment.
		BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
		injectViewModelFactory(instance, viewModelFactoryProvider.get());
	}

	public static MembersInjector<TravelNoticeCreationFragment> create(
			Provider<GripBus> mBusProvider, 
			Provider<TravelNoticeCreationViewModelFactory> viewModelFactoryProvider) {
		return new TravelNoticeCreationFragment_MembersInjector(mBusProvider, viewModelFactoryProvider);
	}

	/**
	 * Direct field write, so viewModelFactory must be visible from this package.
	 */
	public static void injectViewModelFactory(TravelNoticeCreationFragment instance,
			TravelNoticeCreationViewModelFactory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}

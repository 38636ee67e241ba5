/*
 * Dagger members injector that fills the fragment's injected fields from providers. injectMembers
 * first sets the base fragment's bus through BaseFragment_MembersInjector, then this class's mBus,
 * schedulers and profile service. It calls each provider's get() once per injection. The static
 * inject methods each set a single field directly.
 */
package com.welnemex.grip.fragment;

import com.welnemex.android.user.usecase.UserProfileService;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class DepositSignUpProcessFragment_MembersInjector implements MembersInjector<DepositSignUpProcessFragment> {
    /**
     * Supplies the bus for the base fragment class, which is kept apart from busProvider even
     * though both are of type GripBus.
     */
    private final Provider<GripBus> baseBusProvider;

    private final Provider<GripBus> busProvider;

    private final Provider<SchedulerProvider> schedulersProvider;

    private final Provider<UserProfileService> userProfileServiceProvider;

    public DepositSignUpProcessFragment_MembersInjector(Provider<GripBus> baseBusProvider,
                                                        Provider<GripBus> busProvider,
                                                        Provider<SchedulerProvider> schedulersProvider,
                                                        Provider<UserProfileService> userProfileServiceProvider) {
        this.baseBusProvider = baseBusProvider;
        this.busProvider = busProvider;
        this.schedulersProvider = schedulersProvider;
        this.userProfileServiceProvider = userProfileServiceProvider;
    }

    @Override
    public void injectMembers(DepositSignUpProcessFragment instance) {
        // The base-class injection runs before this class's fields are set; the two buses may be
        // different instances, depending on the providers.
        BaseFragment_MembersInjector.injectMBus(instance, baseBusProvider.get());
        instance.mBus = busProvider.get();
        instance.mSchedulers = schedulersProvider.get();
        instance.mUserProfileService = userProfileServiceProvider.get();
    }

    /**
     * Static factory that takes the same four providers, in the same order, as the constructor.
     */
    public static MembersInjector<DepositSignUpProcessFragment> create(
            Provider<GripBus> baseBusProvider,
            Provider<GripBus> busProvider,
            Provider<SchedulerProvider> schedulersProvider,
            Provider<UserProfileService> userProfileServiceProvider) {
        return new DepositSignUpProcessFragment_MembersInjector(baseBusProvider, busProvider, schedulersProvider, userProfileServiceProvider);
    }

    /**
     * Sets only this class's mBus field and leaves the base-class bus untouched.
     */
    public static void injectMBus(DepositSignUpProcessFragment instance, GripBus mBus) {
        instance.mBus = mBus;
    }

    public static void injectMSchedulers(DepositSignUpProcessFragment instance, SchedulerProvider mSchedulers) {
        instance.mSchedulers = mSchedulers;
    }

    public static void injectMUserProfileService(DepositSignUpProcessFragment instance, UserProfileService mUserProfileService) {
        instance.mUserProfileService = mUserProfileService;
    }
}

/*
 * Builds SyncDeviceAndRegistrationUseCase instances from six dependencies: a DeviceApi, a
 * DefaultApiErrorHandler, a UserDao, a DeviceProvider, a PushNotificationInfoProvider and a
 * DispatcherProvider. These arrive as Providers through the constructor or create. get() resolves
 * each one and forwards them through the static method to
 * UseCaseModule.syncDeviceAndRegistrationUseCase, whose result must be non-null.
 */
package com.welnemex.grip.module;

import com.welnemex.android.device.network.DeviceApi;
import com.welnemex.android.device.persistence.DeviceProvider;
import com.welnemex.android.device.persistence.PushNotificationInfoProvider;
import com.welnemex.android.device.usecase.SyncDeviceAndRegistrationUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_SyncDeviceAndRegistrationUseCaseFactory implements Factory<SyncDeviceAndRegistrationUseCase> {
  private final UseCaseModule module;

  private final Provider<DeviceApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider;

  private final Provider<UserDao> userDaoProvider;

  /**
   * A Provider of DeviceProvider; its get() yields the DeviceProvider object, which is passed on
   * to the module as is.
   */
  private final Provider<DeviceProvider> deviceProvider;

  private final Provider<PushNotificationInfoProvider> pushNotificationInfoProvider;

  /**
   * Named dispatchersProvider here and dispatchers in the static method, but it has the same
   * DispatcherProvider type that the deposit factory takes as dispatcherProvider.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public UseCaseModule_SyncDeviceAndRegistrationUseCaseFactory(UseCaseModule module,
      Provider<DeviceApi> apiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<UserDao> userDaoProvider, Provider<DeviceProvider> deviceProvider,
      Provider<PushNotificationInfoProvider> pushNotificationInfoProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.defaultApiErrorHandlerProvider = defaultApiErrorHandlerProvider;
    this.userDaoProvider = userDaoProvider;
    this.deviceProvider = deviceProvider;
    this.pushNotificationInfoProvider = pushNotificationInfoProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SyncDeviceAndRegistrationUseCase get() {
    // Resolves all six providers on every call and asks the module for a result each time. Nothing
    // is cached by this factory, so any reuse depends on what the providers and the module return.
    return syncDeviceAndRegistrationUseCase(module, apiProvider.get(), defaultApiErrorHandlerProvider.get(), userDaoProvider.get(), deviceProvider.get(), pushNotificationInfoProvider.get(), dispatchersProvider.get());
  }

  /**
   * Takes the same arguments in the same order as the constructor, so callers can build the
   * factory without naming the constructor.
   */
  public static UseCaseModule_SyncDeviceAndRegistrationUseCaseFactory create(UseCaseModule module,
      Provider<DeviceApi> apiProvider,
      Provider<DefaultApiErrorHandler> defaultApiErrorHandlerProvider,
      Provider<UserDao> userDaoProvider, Provider<DeviceProvider> deviceProvider,
      Provider<PushNotificationInfoProvider> pushNotificationInfoProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new UseCaseModule_SyncDeviceAndRegistrationUseCaseFactory(module, apiProvider, defaultApiErrorHandlerProvider, userDaoProvider, deviceProvider, pushNotificationInfoProvider, dispatchersProvider);
  }

  /**
   * Callers with resolved dependencies can use this directly. The parameter order must match the
   * module method's, and a null return triggers NullPointerException from
   * checkNotNullFromProvides.
   */
  public static SyncDeviceAndRegistrationUseCase syncDeviceAndRegistrationUseCase(
      UseCaseModule instance, DeviceApi api, DefaultApiErrorHandler defaultApiErrorHandler,
      UserDao userDao, DeviceProvider deviceProvider,
      PushNotificationInfoProvider pushNotificationInfoProvider,
      DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.syncDeviceAndRegistrationUseCase(api, defaultApiErrorHandler, userDao, deviceProvider, pushNotificationInfoProvider, dispatchers));
  }
}

/*
 * Supplies GetMemberTransferAccountsUseCase instances to Dagger by taking a MemberTransferApi,
 * DefaultApiErrorHandler, UserDao and DispatcherProvider from their providers and handing them,
 * with the UseCaseModule, to the module's getMemberTransferAccountsUseCase method. The instance
 * get() and the static helper share one path to the module, so the null check on the module's
 * result applies both when Dagger calls get() and when other code calls the helper directly.
 */
package com.welnemex.grip.module;

import com.welnemex.android.membertransfer.network.MemberTransferApi;
import com.welnemex.android.membertransfer.usecase.GetMemberTransferAccountsUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetMemberTransferAccountsUseCaseFactory implements Factory<GetMemberTransferAccountsUseCase> {
  /**
   * Receiver for the module method; held for the life of the factory and passed unchanged to the
   * static helper on every get().
   */
  private final UseCaseModule module;

  private final Provider<MemberTransferApi> apiProvider;

  private final Provider<DefaultApiErrorHandler> apiErrorHandlerProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public UseCaseModule_GetMemberTransferAccountsUseCaseFactory(UseCaseModule module,
      Provider<MemberTransferApi> apiProvider, Provider<DefaultApiErrorHandler> apiErrorHandlerProvider,
      Provider<UserDao> userDaoProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    this.userDaoProvider = userDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetMemberTransferAccountsUseCase get() {
    // Each call resolves all four providers again and re-invokes the module method; nothing is
    // cached here, so whether instances are shared depends on how those providers are bound.
    return getMemberTransferAccountsUseCase(module, apiProvider.get(), apiErrorHandlerProvider.get(), userDaoProvider.get(), dispatcherProvider.get());
  }

  public static UseCaseModule_GetMemberTransferAccountsUseCaseFactory create(UseCaseModule module,
      Provider<MemberTransferApi> apiProvider, Provider<DefaultApiErrorHandler> apiErrorHandlerProvider,
      Provider<UserDao> userDaoProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new UseCaseModule_GetMemberTransferAccountsUseCaseFactory(module, apiProvider, apiErrorHandlerProvider, userDaoProvider, dispatcherProvider);
  }

  public static GetMemberTransferAccountsUseCase getMemberTransferAccountsUseCase(
      UseCaseModule instance, MemberTransferApi api, DefaultApiErrorHandler apiErrorHandler,
      UserDao userDao, DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never receive a null use case.
    return Preconditions.checkNotNullFromProvides(instance.getMemberTransferAccountsUseCase(api, apiErrorHandler, userDao, dispatcherProvider));
  }
}

/*
 * Builds CreateMemberTransferUseCase objects from a MemberTransferApi, a DefaultApiErrorHandler, a
 * UserDao and a DispatcherProvider by calling UseCaseModule's createMemberTransferUseCase method.
 * The constructor stores the four Providers without calling them. get() asks each Provider once
 * and passes the values through the static helper, which throws when the module returns null. No
 * instance is cached, so each get() call reaches the module again.
 */
package com.welnemex.grip.module;

import com.welnemex.android.membertransfer.network.MemberTransferApi;
import com.welnemex.android.membertransfer.usecase.CreateMemberTransferUseCase;
import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_CreateMemberTransferUseCaseFactory implements Factory<CreateMemberTransferUseCase> {
  private final UseCaseModule module;

  private final Provider<MemberTransferApi> apiProvider;

  /**
   * Error handler Provider. Here it comes before the DAO in every parameter list, unlike the
   * transfer-confirmation factory, which takes the DAO first.
   */
  private final Provider<DefaultApiErrorHandler> apiErrorHandlerProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public UseCaseModule_CreateMemberTransferUseCaseFactory(UseCaseModule module,
      Provider<MemberTransferApi> apiProvider,
      Provider<DefaultApiErrorHandler> apiErrorHandlerProvider, Provider<UserDao> userDaoProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    this.userDaoProvider = userDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CreateMemberTransferUseCase get() {
    // Arguments follow the module method's order: api, error handler, DAO, dispatcher. Swapping
    // the handler and DAO calls would no longer compile, since their types differ.
    return createMemberTransferUseCase(module, apiProvider.get(), apiErrorHandlerProvider.get(), userDaoProvider.get(), dispatcherProvider.get());
  }

  public static UseCaseModule_CreateMemberTransferUseCaseFactory create(UseCaseModule module,
      Provider<MemberTransferApi> apiProvider,
      Provider<DefaultApiErrorHandler> apiErrorHandlerProvider, Provider<UserDao> userDaoProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // Stores the references as given; none of the Providers is called until get().
    return new UseCaseModule_CreateMemberTransferUseCaseFactory(module, apiProvider, apiErrorHandlerProvider, userDaoProvider, dispatcherProvider);
  }

  public static CreateMemberTransferUseCase createMemberTransferUseCase(UseCaseModule instance,
      MemberTransferApi api, DefaultApiErrorHandler apiErrorHandler, UserDao userDao,
      DispatcherProvider dispatcherProvider) {
    // Returns the module's result unchanged, or throws NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(instance.createMemberTransferUseCase(api, apiErrorHandler, userDao, dispatcherProvider));
  }
}

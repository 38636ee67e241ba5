/*
 * Builds the alert-configuration fragment factory by collecting eleven dependencies and handing
 * them to the module's provideAlertConfigFragmentFactory method. The instance method get() reads
 * each stored Provider, then passes the module and the resolved values to the static
 * provideAlertConfigFragmentFactory. That static method calls the module and rejects a null
 * result. create() is a static shortcut for the constructor. Apart from the module and the
 * providers, the class keeps no state, so every get() call repeats the whole resolution.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.GetAccountNameUseCase;
import com.welnemex.android.alertconfig.di.AlertConfigFragmentFactory;
import com.welnemex.android.alertconfig.usecase.GetAccountAlertUseCase;
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertCategoriesUseCase;
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertsForCategoryUseCase;
import com.welnemex.android.alertconfig.usecase.GetCurrentUserContactInfoUseCase;
import com.welnemex.android.alertconfig.usecase.GetUserAlertUseCase;
import com.welnemex.android.alertconfig.usecase.GetUserAlertsUseCase;
import com.welnemex.android.alertconfig.usecase.UpdateAccountAlertConfigUseCase;
import com.welnemex.android.alertconfig.usecase.UpdateUserAlertConfigUseCase;
import com.welnemex.android.common.ui.icons.IconResolver;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract. Code that needs an AlertConfigFragmentFactory calls get()
 * on it rather than building one directly.
 */
public final class AlertConfigDi_ProvideAlertConfigFragmentFactoryFactory implements Factory<AlertConfigFragmentFactory> {
  /**
   * The module object whose provide method actually builds the fragment factory. It is stored as
   * given and never replaced.
   */
  private final AlertConfigDi module;

  /**
   * Each Provider field below is resolved lazily, only when get() runs, not when the constructor
   * runs.
   */
  private final Provider<IconResolver> iconResolverProvider;

  private final Provider<GetAvailableAccountAlertCategoriesUseCase> getAvailableAccountAlertCategoriesUseCaseProvider;

  private final Provider<GetAvailableAccountAlertsForCategoryUseCase> getAvailableAccountAlertsForCategoryUseCaseProvider;

  private final Provider<GetAccountAlertUseCase> getAccountAlertUseCaseProvider;

  private final Provider<GetCurrentUserContactInfoUseCase> getCurrentUserContactInfoUseCaseProvider;

  private final Provider<UpdateAccountAlertConfigUseCase> updateAccountAlertConfigUseCaseProvider;

  private final Provider<GetAccountNameUseCase> getAccountNameUseCaseProvider;

  private final Provider<GetUserAlertsUseCase> getUserAlertsUseCaseProvider;

  private final Provider<GetUserAlertUseCase> getUserAlertUseCaseProvider;

  private final Provider<UpdateUserAlertConfigUseCase> updateUserAlertConfigUseCaseProvider;

  /**
   * Supplies the DispatcherProvider that is forwarded as the last argument to the module method.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Only stores the twelve references, the module plus eleven providers. Nothing is resolved or
   * checked here, so a missing binding surfaces only when get() calls the provider.
   */
  public AlertConfigDi_ProvideAlertConfigFragmentFactoryFactory(AlertConfigDi module,
      Provider<IconResolver> iconResolverProvider,
      Provider<GetAvailableAccountAlertCategoriesUseCase> getAvailableAccountAlertCategoriesUseCaseProvider,
      Provider<GetAvailableAccountAlertsForCategoryUseCase> getAvailableAccountAlertsForCategoryUseCaseProvider,
      Provider<GetAccountAlertUseCase> getAccountAlertUseCaseProvider,
      Provider<GetCurrentUserContactInfoUseCase> getCurrentUserContactInfoUseCaseProvider,
      Provider<UpdateAccountAlertConfigUseCase> updateAccountAlertConfigUseCaseProvider,
      Provider<GetAccountNameUseCase> getAccountNameUseCaseProvider,
      Provider<GetUserAlertsUseCase> getUserAlertsUseCaseProvider,
      Provider<GetUserAlertUseCase> getUserAlertUseCaseProvider,
      Provider<UpdateUserAlertConfigUseCase> updateUserAlertConfigUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.iconResolverProvider = iconResolverProvider;
    this.getAvailableAccountAlertCategoriesUseCaseProvider = getAvailableAccountAlertCategoriesUseCaseProvider;
    this.getAvailableAccountAlertsForCategoryUseCaseProvider = getAvailableAccountAlertsForCategoryUseCaseProvider;
    this.getAccountAlertUseCaseProvider = getAccountAlertUseCaseProvider;
    this.getCurrentUserContactInfoUseCaseProvider = getCurrentUserContactInfoUseCaseProvider;
    this.updateAccountAlertConfigUseCaseProvider = updateAccountAlertConfigUseCaseProvider;
    this.getAccountNameUseCaseProvider = getAccountNameUseCaseProvider;
    this.getUserAlertsUseCaseProvider = getUserAlertsUseCaseProvider;
    this.getUserAlertUseCaseProvider = getUserAlertUseCaseProvider;
    this.updateUserAlertConfigUseCaseProvider = updateUserAlertConfigUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Calls every provider's get() in the same order as the module method's parameters. For example,
   * iconResolverProvider is read first and dispatchersProvider last. Because the class holds no
   * cache, whether two calls return the same objects depends entirely on how each provider is
   * bound. The eleven parameter types are all distinct, so swapping two arguments would not
   * compile.
   */
  @Override
  public AlertConfigFragmentFactory get() {
    return provideAlertConfigFragmentFactory(module, iconResolverProvider.get(), getAvailableAccountAlertCategoriesUseCaseProvider.get(), getAvailableAccountAlertsForCategoryUseCaseProvider.get(), getAccountAlertUseCaseProvider.get(), getCurrentUserContactInfoUseCaseProvider.get(), updateAccountAlertConfigUseCaseProvider.get(), getAccountNameUseCaseProvider.get(), getUserAlertsUseCaseProvider.get(), getUserAlertUseCaseProvider.get(), updateUserAlertConfigUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same twelve arguments. It lets callers build
   * the factory without naming the constructor.
   */
  public static AlertConfigDi_ProvideAlertConfigFragmentFactoryFactory create(AlertConfigDi module,
      Provider<IconResolver> iconResolverProvider,
      Provider<GetAvailableAccountAlertCategoriesUseCase> getAvailableAccountAlertCategoriesUseCaseProvider,
      Provider<GetAvailableAccountAlertsForCategoryUseCase> getAvailableAccountAlertsForCategoryUseCaseProvider,
      Provider<GetAccountAlertUseCase> getAccountAlertUseCaseProvider,
      Provider<GetCurrentUserContactInfoUseCase> getCurrentUserContactInfoUseCaseProvider,
      Provider<UpdateAccountAlertConfigUseCase> updateAccountAlertConfigUseCaseProvider,
      Provider<GetAccountNameUseCase> getAccountNameUseCaseProvider,
      Provider<GetUserAlertsUseCase> getUserAlertsUseCaseProvider,
      Provider<GetUserAlertUseCase> getUserAlertUseCaseProvider,
      Provider<UpdateUserAlertConfigUseCase> updateUserAlertConfigUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new AlertConfigDi_ProvideAlertConfigFragmentFactoryFactory(module, iconResolverProvider, getAvailableAccountAlertCategoriesUseCaseProvider, getAvailableAccountAlertsForCategoryUseCaseProvider, getAccountAlertUseCaseProvider, getCurrentUserContactInfoUseCaseProvider, updateAccountAlertConfigUseCaseProvider, getAccountNameUseCaseProvider, getUserAlertsUseCaseProvider, getUserAlertUseCaseProvider, updateUserAlertConfigUseCaseProvider, dispatchersProvider);
  }

  /**
   * Can be called directly with already-resolved dependencies, skipping the Provider indirection.
   * get() uses it this way after resolving each provider.
   */
  public static AlertConfigFragmentFactory provideAlertConfigFragmentFactory(AlertConfigDi instance,
      IconResolver iconResolver, GetAvailableAccountAlertCategoriesUseCase getAvailableAccountAlertCategoriesUseCase,
      GetAvailableAccountAlertsForCategoryUseCase getAvailableAccountAlertsForCategoryUseCase,
      GetAccountAlertUseCase getAccountAlertUseCase,
      GetCurrentUserContactInfoUseCase getCurrentUserContactInfoUseCase,
      UpdateAccountAlertConfigUseCase updateAccountAlertConfigUseCase,
      GetAccountNameUseCase getAccountNameUseCase, GetUserAlertsUseCase getUserAlertsUseCase,
      GetUserAlertUseCase getUserAlertUseCase,
      UpdateUserAlertConfigUseCase updateUserAlertConfigUseCase,
      DispatcherProvider dispatchers) {
    // Preconditions.checkNotNullFromProvides throws a NullPointerException if the module method
    // returns null, so callers of get() never receive a null fragment factory.
    return Preconditions.checkNotNullFromProvides(instance.provideAlertConfigFragmentFactory(iconResolver, getAvailableAccountAlertCategoriesUseCase, getAvailableAccountAlertsForCategoryUseCase, getAccountAlertUseCase, getCurrentUserContactInfoUseCase, updateAccountAlertConfigUseCase, getAccountNameUseCase, getUserAlertsUseCase, getUserAlertUseCase, updateUserAlertConfigUseCase, dispatchers));
  }
}

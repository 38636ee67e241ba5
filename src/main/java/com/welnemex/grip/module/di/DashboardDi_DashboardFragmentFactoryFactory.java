/*
 * Supplies a DashboardFragmentFactory built by the DashboardDi module from eleven dependencies.
 * Five of them (user profile util, sync util, dark mode detector, icon resolver, developer options
 * manager) are resolved as soon as get runs. The six view-model factories are passed as Lazy
 * handles instead, so each one is only built when the fragment factory first asks for it, and then
 * reused by that handle. The static dashboardFragmentFactory makes the actual module call and
 * rejects a null result.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.common.ui.darkmode.DarkModeDetector;
import com.welnemex.android.common.ui.icons.IconResolver;
import com.welnemex.android.dashboard.presentation.DashboardViewModelFactory;
import com.welnemex.android.dashboard.presentation.account.AccountMenuViewModelFactory;
import com.welnemex.android.dashboard.presentation.cardmanagement.CardManagementCardMenuViewModelFactory;
import com.welnemex.android.dashboard.presentation.message.MessageCardMenuViewModelFactory;
import com.welnemex.android.dashboard.presentation.organize.OrganizeDashboardViewModelFactory;
import com.welnemex.android.dashboard.presentation.pluginframework.PluginCardActionViewModelFactory;
import com.welnemex.android.dashboard.view.DashboardFragmentFactory;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.user.UserProfileUtil;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardDi_DashboardFragmentFactoryFactory implements Factory<DashboardFragmentFactory> {
  private final DashboardDi module;

  private final Provider<UserProfileUtil> userProfileUtilProvider;

  private final Provider<SyncUtil> syncUtilProvider;

  /**
   * The six view-model factory providers are held as plain Providers; they are only turned into
   * Lazy handles inside get, so every get call creates new handles.
   */
  private final Provider<DashboardViewModelFactory> dashboardViewModelFactoryProvider;

  private final Provider<AccountMenuViewModelFactory> accountMenuViewModelFactoryProvider;

  private final Provider<CardManagementCardMenuViewModelFactory> cardManagementCardMenuViewModelFactoryProvider;

  private final Provider<MessageCardMenuViewModelFactory> messageCardMenuViewModelFactoryProvider;

  private final Provider<OrganizeDashboardViewModelFactory> organizeDashboardViewModelFactoryProvider;

  private final Provider<PluginCardActionViewModelFactory> pluginCardActionViewModelFactoryProvider;

  private final Provider<DarkModeDetector> darkModeDetectorProvider;

  private final Provider<IconResolver> iconResolverProvider;

  private final Provider<DeveloperOptionsManager> developerOptionsManagerProvider;

  /**
   * Stores the module and providers without calling any of them, so nothing is built until get.
   * The parameters are positional and must line up with the order get forwards them to
   * dashboardFragmentFactory; swapping two providers of different types fails to compile, but the
   * order is still the contract between the three methods.
   */
  public DashboardDi_DashboardFragmentFactoryFactory(DashboardDi module,
      Provider<UserProfileUtil> userProfileUtilProvider, Provider<SyncUtil> syncUtilProvider,
      Provider<DashboardViewModelFactory> dashboardViewModelFactoryProvider,
      Provider<AccountMenuViewModelFactory> accountMenuViewModelFactoryProvider,
      Provider<CardManagementCardMenuViewModelFactory> cardManagementCardMenuViewModelFactoryProvider,
      Provider<MessageCardMenuViewModelFactory> messageCardMenuViewModelFactoryProvider,
      Provider<OrganizeDashboardViewModelFactory> organizeDashboardViewModelFactoryProvider,
      Provider<PluginCardActionViewModelFactory> pluginCardActionViewModelFactoryProvider,
      Provider<DarkModeDetector> darkModeDetectorProvider,
      Provider<IconResolver> iconResolverProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    this.module = module;
    this.userProfileUtilProvider = userProfileUtilProvider;
    this.syncUtilProvider = syncUtilProvider;
    this.dashboardViewModelFactoryProvider = dashboardViewModelFactoryProvider;
    this.accountMenuViewModelFactoryProvider = accountMenuViewModelFactoryProvider;
    this.cardManagementCardMenuViewModelFactoryProvider = cardManagementCardMenuViewModelFactoryProvider;
    this.messageCardMenuViewModelFactoryProvider = messageCardMenuViewModelFactoryProvider;
    this.organizeDashboardViewModelFactoryProvider = organizeDashboardViewModelFactoryProvider;
    this.pluginCardActionViewModelFactoryProvider = pluginCardActionViewModelFactoryProvider;
    this.darkModeDetectorProvider = darkModeDetectorProvider;
    this.iconResolverProvider = iconResolverProvider;
    this.developerOptionsManagerProvider = developerOptionsManagerProvider;
  }

  @Override
  public DashboardFragmentFactory get() {
    // DoubleCheck.lazy wraps each provider so that its get runs at most once, on the first
    // Lazy.get, and later calls return the cached value. Because the handles are made per call
    // here, two fragment factories from two get calls do not share those cached values. For
    // example, if the dashboard never asks for the plugin card factory,
    // pluginCardActionViewModelFactoryProvider.get is never called at all.
    return dashboardFragmentFactory(module, userProfileUtilProvider.get(), syncUtilProvider.get(), DoubleCheck.lazy(dashboardViewModelFactoryProvider), DoubleCheck.lazy(accountMenuViewModelFactoryProvider), DoubleCheck.lazy(cardManagementCardMenuViewModelFactoryProvider), DoubleCheck.lazy(messageCardMenuViewModelFactoryProvider), DoubleCheck.lazy(organizeDashboardViewModelFactoryProvider), DoubleCheck.lazy(pluginCardActionViewModelFactoryProvider), darkModeDetectorProvider.get(), iconResolverProvider.get(), developerOptionsManagerProvider.get());
  }

  /**
   * Static shorthand for the constructor with the same eleven providers in the same order; it adds
   * no checks of its own.
   */
  public static DashboardDi_DashboardFragmentFactoryFactory create(DashboardDi module,
      Provider<UserProfileUtil> userProfileUtilProvider, Provider<SyncUtil> syncUtilProvider,
      Provider<DashboardViewModelFactory> dashboardViewModelFactoryProvider,
      Provider<AccountMenuViewModelFactory> accountMenuViewModelFactoryProvider,
      Provider<CardManagementCardMenuViewModelFactory> cardManagementCardMenuViewModelFactoryProvider,
      Provider<MessageCardMenuViewModelFactory> messageCardMenuViewModelFactoryProvider,
      Provider<OrganizeDashboardViewModelFactory> organizeDashboardViewModelFactoryProvider,
      Provider<PluginCardActionViewModelFactory> pluginCardActionViewModelFactoryProvider,
      Provider<DarkModeDetector> darkModeDetectorProvider,
      Provider<IconResolver> iconResolverProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    return new DashboardDi_DashboardFragmentFactoryFactory(module, userProfileUtilProvider, syncUtilProvider, dashboardViewModelFactoryProvider, accountMenuViewModelFactoryProvider, cardManagementCardMenuViewModelFactoryProvider, messageCardMenuViewModelFactoryProvider, organizeDashboardViewModelFactoryProvider, pluginCardActionViewModelFactoryProvider, darkModeDetectorProvider, iconResolverProvider, developerOptionsManagerProvider);
  }

  /**
   * Can be called with ready-made values instead of providers; the Lazy handles are passed through
   * untouched, so the module decides when, or whether, each view-model factory is resolved.
   */
  public static DashboardFragmentFactory dashboardFragmentFactory(DashboardDi instance,
      UserProfileUtil userProfileUtil, SyncUtil syncUtil,
      Lazy<DashboardViewModelFactory> dashboardViewModelFactory,
      Lazy<AccountMenuViewModelFactory> accountMenuViewModelFactory,
      Lazy<CardManagementCardMenuViewModelFactory> cardManagementCardMenuViewModelFactory,
      Lazy<MessageCardMenuViewModelFactory> messageCardMenuViewModelFactory,
      Lazy<OrganizeDashboardViewModelFactory> organizeDashboardViewModelFactory,
      Lazy<PluginCardActionViewModelFactory> pluginCardActionViewModelFactory,
      DarkModeDetector darkModeDetector, IconResolver iconResolver,
      DeveloperOptionsManager developerOptionsManager) {
    // Throws a NullPointerException if the module returns null, so get never hands a null
    // DashboardFragmentFactory to its caller.
    return Preconditions.checkNotNullFromProvides(instance.dashboardFragmentFactory(userProfileUtil, syncUtil, dashboardViewModelFactory, accountMenuViewModelFactory, cardManagementCardMenuViewModelFactory, messageCardMenuViewModelFactory, organizeDashboardViewModelFactory, pluginCardActionViewModelFactory, darkModeDetector, iconResolver, developerOptionsManager));
  }
}

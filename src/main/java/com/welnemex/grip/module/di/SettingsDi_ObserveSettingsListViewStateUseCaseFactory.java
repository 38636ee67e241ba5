/*
 * Produces the settings list use case by resolving a user identifier together with user,
 * institution, document-settings, account, theme, profile and developer-option dependencies, and
 * passing them to SettingsDi. The constructor and create only record the providers; resolution
 * waits until get(), which forwards the resolved values to the static builder. That builder calls
 * the module and checks the result for null. The container path and direct callers that already
 * hold instances therefore go through the same construction and check.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase;
import com.welnemex.android.common.ui.darkmode.DarkModeSettingManager;
import com.welnemex.android.common.ui.theme.AppThemeManager;
import com.welnemex.android.document.persistence.DocumentDisclosureManager;
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.settings.usecase.settingslist.ObserveSettingsListViewStateUseCase;
import com.welnemex.android.user.UserProfileUtil;
import com.welnemex.android.user.persistence.UserDao;
import com.welnemex.android.user.persistence.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

/**
 * Builds ObserveSettingsListViewStateUseCase through SettingsDi from eleven providers. These include
 * the local user's UUID, user and institution data, document settings, theme managers and
 * developer options.
 */
public final class SettingsDi_ObserveSettingsListViewStateUseCaseFactory implements Factory<ObserveSettingsListViewStateUseCase> {
  private final SettingsDi module;

  /**
   * A bare UUID is the only JDK type among these dependencies; whatever UUID the container's
   * binding yields becomes the local user id passed first to the module.
   */
  private final Provider<UUID> localUserIdProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  private final Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider;

  /**
   * Another use case is a dependency here. Each get() therefore also obtains an
   * enabled-display-accounts use case from its provider, which may or may not hand back the same
   * one each time.
   */
  private final Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider;

  private final Provider<DocumentDisclosureManager> documentDisclosureManagerProvider;

  private final Provider<DarkModeSettingManager> darkModeSettingManagerProvider;

  private final Provider<AppThemeManager> appThemeManagerProvider;

  private final Provider<UserProfileUtil> userProfileUtilProvider;

  private final Provider<DeveloperOptionsManager> developerOptionsManagerProvider;

  /**
   * Last dependency in the constructor, in create and in the static builder alike. Adding a
   * dependency means keeping all three signatures and the module call in the same order.
   */
  private final Provider<UserDao> userDaoProvider;

  /**
   * Stores the twelve references, the module and eleven providers, without touching any provider,
   * so construction cannot fail on a dependency and does not create one.
   */
  public SettingsDi_ObserveSettingsListViewStateUseCaseFactory(SettingsDi module,
      Provider<UUID> localUserIdProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider,
      Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider,
      Provider<DocumentDisclosureManager> documentDisclosureManagerProvider,
      Provider<DarkModeSettingManager> darkModeSettingManagerProvider,
      Provider<AppThemeManager> appThemeManagerProvider,
      Provider<UserProfileUtil> userProfileUtilProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider,
      Provider<UserDao> userDaoProvider) {
    this.module = module;
    this.localUserIdProvider = localUserIdProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
    this.documentSettingsLocalDataSourceProvider = documentSettingsLocalDataSourceProvider;
    this.observeEnabledDisplayAccountsUseCaseProvider = observeEnabledDisplayAccountsUseCaseProvider;
    this.documentDisclosureManagerProvider = documentDisclosureManagerProvider;
    this.darkModeSettingManagerProvider = darkModeSettingManagerProvider;
    this.appThemeManagerProvider = appThemeManagerProvider;
    this.userProfileUtilProvider = userProfileUtilProvider;
    this.developerOptionsManagerProvider = developerOptionsManagerProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public ObserveSettingsListViewStateUseCase get() {
    // All eleven providers are resolved again on every call, and this factory keeps no result. Each
    // argument has a distinct type, so putting them in the wrong order fails to compile instead of
    // wiring in the wrong object.
    return observeSettingsListViewStateUseCase(module, localUserIdProvider.get(), userRepositoryProvider.get(), institutionLocalDataSourceProvider.get(), documentSettingsLocalDataSourceProvider.get(), observeEnabledDisplayAccountsUseCaseProvider.get(), documentDisclosureManagerProvider.get(), darkModeSettingManagerProvider.get(), appThemeManagerProvider.get(), userProfileUtilProvider.get(), developerOptionsManagerProvider.get(), userDaoProvider.get());
  }

  /**
   * Wraps the constructor one to one, so a static call yields the same object with unresolved
   * providers.
   */
  public static SettingsDi_ObserveSettingsListViewStateUseCaseFactory create(SettingsDi module,
      Provider<UUID> localUserIdProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<DocumentSettingsLocalDataSource> documentSettingsLocalDataSourceProvider,
      Provider<ObserveEnabledDisplayAccountsUseCase> observeEnabledDisplayAccountsUseCaseProvider,
      Provider<DocumentDisclosureManager> documentDisclosureManagerProvider,
      Provider<DarkModeSettingManager> darkModeSettingManagerProvider,
      Provider<AppThemeManager> appThemeManagerProvider,
      Provider<UserProfileUtil> userProfileUtilProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider,
      Provider<UserDao> userDaoProvider) {
    return new SettingsDi_ObserveSettingsListViewStateUseCaseFactory(module, localUserIdProvider, userRepositoryProvider, institutionLocalDataSourceProvider, documentSettingsLocalDataSourceProvider, observeEnabledDisplayAccountsUseCaseProvider, documentDisclosureManagerProvider, darkModeSettingManagerProvider, appThemeManagerProvider, userProfileUtilProvider, developerOptionsManagerProvider, userDaoProvider);
  }

  /**
   * Lets code holding concrete instances skip the providers entirely. After the module, the
   * parameters follow the same order as in get(), so the first value is the user id; a null id
   * reaches the module unchecked.
   */
  public static ObserveSettingsListViewStateUseCase observeSettingsListViewStateUseCase(
      SettingsDi instance, UUID localUserId, UserRepository userRepository,
      InstitutionLocalDataSource institutionLocalDataSource,
      DocumentSettingsLocalDataSource documentSettingsLocalDataSource,
      ObserveEnabledDisplayAccountsUseCase observeEnabledDisplayAccountsUseCase,
      DocumentDisclosureManager documentDisclosureManager,
      DarkModeSettingManager darkModeSettingManager, AppThemeManager appThemeManager,
      UserProfileUtil userProfileUtil, DeveloperOptionsManager developerOptionsManager,
      UserDao userDao) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // broken module method fails at injection time instead of when the use case is first observed.
    return Preconditions.checkNotNullFromProvides(instance.observeSettingsListViewStateUseCase(localUserId, userRepository, institutionLocalDataSource, documentSettingsLocalDataSource, observeEnabledDisplayAccountsUseCase, documentDisclosureManager, darkModeSettingManager, appThemeManager, userProfileUtil, developerOptionsManager, userDao));
  }
}

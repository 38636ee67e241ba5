/*
 * Dagger members injector that fills the dependencies of JavascriptBridgeWebViewFragment. It holds
 * seven providers. Each call to injectMembers takes a value from every provider and assigns it to
 * the fragment. The bus goes through BaseFragment's injector, and the four web-view dependencies
 * go through WebViewFragment's static injectors. This compiles only because the fragment is a
 * WebViewFragment. The sync utility and deep-link navigator are assigned by this class's own
 * static methods. Assignments run from the base class down to this subclass.
 */
package com.welnemex.grip.webview;

import com.welnemex.android.common.ui.darkmode.DarkModeDetector;
import com.welnemex.android.deeplink.navigation.DeepLinkNavigator;
import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JavascriptBridgeWebViewFragment_MembersInjector implements MembersInjector<JavascriptBridgeWebViewFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<DarkModeDetector> darkModeDetectorProvider;

  private final Provider<GetJwtUseCase> getJwtUseCaseProvider;

  private final Provider<GetTimeBasedPasscodeConfigurationUseCase> getTimeBasedPasscodeConfigurationUseCaseProvider;

  private final Provider<TimeBasedPasscodeGenerator> timeBasedPasscodeGeneratorProvider;

  private final Provider<SyncUtil> syncUtilProvider;

  private final Provider<DeepLinkNavigator> deepLinkNavigatorProvider;

  /**
   * Only stores the providers; no provider is queried until injectMembers runs.
   */
  public JavascriptBridgeWebViewFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<DarkModeDetector> darkModeDetectorProvider,
      Provider<GetJwtUseCase> getJwtUseCaseProvider,
      Provider<GetTimeBasedPasscodeConfigurationUseCase> getTimeBasedPasscodeConfigurationUseCaseProvider,
      Provider<TimeBasedPasscodeGenerator> timeBasedPasscodeGeneratorProvider,
      Provider<SyncUtil> syncUtilProvider, Provider<DeepLinkNavigator> deepLinkNavigatorProvider) {
    this.mBusProvider = mBusProvider;
    this.darkModeDetectorProvider = darkModeDetectorProvider;
    this.getJwtUseCaseProvider = getJwtUseCaseProvider;
    this.getTimeBasedPasscodeConfigurationUseCaseProvider = getTimeBasedPasscodeConfigurationUseCaseProvider;
    this.timeBasedPasscodeGeneratorProvider = timeBasedPasscodeGeneratorProvider;
    this.syncUtilProvider = syncUtilProvider;
    this.deepLinkNavigatorProvider = deepLinkNavigatorProvider;
  }

  /**
   * Static factory equivalent to the constructor, which returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<JavascriptBridgeWebViewFragment> create(
      Provider<GripBus> mBusProvider,
      Provider<DarkModeDetector> darkModeDetectorProvider,
      Provider<GetJwtUseCase> getJwtUseCaseProvider,
      Provider<GetTimeBasedPasscodeConfigurationUseCase> getTimeBasedPasscodeConfigurationUseCaseProvider,
      Provider<TimeBasedPasscodeGenerator> timeBasedPasscodeGeneratorProvider,
      Provider<SyncUtil> syncUtilProvider, Provider<DeepLinkNavigator> deepLinkNavigatorProvider) {
    return new JavascriptBridgeWebViewFragment_MembersInjector(mBusProvider,
                darkModeDetectorProvider,
                getJwtUseCaseProvider,
                getTimeBasedPasscodeConfigurationUseCaseProvider,
                timeBasedPasscodeGeneratorProvider,
                syncUtilProvider,
                deepLinkNavigatorProvider);
  }

  /**
   * Each provider's get is called once per injection. Whether repeated injections share an
   * instance depends on each provider's scope.
   */
  @Override
  public void injectMembers(JavascriptBridgeWebViewFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    WebViewFragment_MembersInjector.injectDarkModeDetector(instance, darkModeDetectorProvider.get());
    WebViewFragment_MembersInjector.injectGetJwtUseCase(instance, getJwtUseCaseProvider.get());
    WebViewFragment_MembersInjector.injectGetTimeBasedPasscodeConfigurationUseCase(instance, getTimeBasedPasscodeConfigurationUseCaseProvider.get());
    WebViewFragment_MembersInjector.injectTimeBasedPasscodeGenerator(instance, timeBasedPasscodeGeneratorProvider.get());
    // Only these two fields belong to this subclass; everything above reuses the injectors of its
    // superclasses.
    injectSyncUtil(instance, syncUtilProvider.get());
    injectDeepLinkNavigator(instance, deepLinkNavigatorProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay non-private and visible from this package.
   */
  public static void injectSyncUtil(JavascriptBridgeWebViewFragment instance, SyncUtil syncUtil) {
    instance.syncUtil = syncUtil;
  }

  /**
   * Same direct field write as injectSyncUtil, for the deep-link navigator.
   */
  public static void injectDeepLinkNavigator(JavascriptBridgeWebViewFragment instance,
      DeepLinkNavigator deepLinkNavigator) {
    instance.deepLinkNavigator = deepLinkNavigator;
  }
}

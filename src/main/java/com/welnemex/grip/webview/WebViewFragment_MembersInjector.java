/*
 * Dagger members injector for WebViewFragment. It holds five providers, and injectMembers takes a
 * value from each. It assigns the bus through BaseFragment's injector and the other four through
 * the static methods here. JavascriptBridgeWebViewFragment's injector calls these same static
 * methods, so subclass injection sets these fields the same way.
 */
package com.welnemex.grip.webview;

import com.welnemex.android.common.ui.darkmode.DarkModeDetector;
import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<DarkModeDetector> darkModeDetectorProvider;

  private final Provider<GetJwtUseCase> getJwtUseCaseProvider;

  private final Provider<GetTimeBasedPasscodeConfigurationUseCase> getTimeBasedPasscodeConfigurationUseCaseProvider;

  private final Provider<TimeBasedPasscodeGenerator> timeBasedPasscodeGeneratorProvider;

  /**
   * Only stores the providers; values are fetched later, once per injectMembers call.
   */
  public WebViewFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<DarkModeDetector> darkModeDetectorProvider,
      Provider<GetJwtUseCase> getJwtUseCaseProvider,
      Provider<GetTimeBasedPasscodeConfigurationUseCase> getTimeBasedPasscodeConfigurationUseCaseProvider,
      Provider<TimeBasedPasscodeGenerator> timeBasedPasscodeGeneratorProvider) {
    this.mBusProvider = mBusProvider;
    this.darkModeDetectorProvider = darkModeDetectorProvider;
    this.getJwtUseCaseProvider = getJwtUseCaseProvider;
    this.getTimeBasedPasscodeConfigurationUseCaseProvider = getTimeBasedPasscodeConfigurationUseCaseProvider;
    this.timeBasedPasscodeGeneratorProvider = timeBasedPasscodeGeneratorProvider;
  }

  /**
   * Static factory equivalent to the constructor, which returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<WebViewFragment> create(Provider<GripBus> mBusProvider,
      Provider<DarkModeDetector> darkModeDetectorProvider,
      Provider<GetJwtUseCase> getJwtUseCaseProvider,
      Provider<GetTimeBasedPasscodeConfigurationUseCase> getTimeBasedPasscodeConfigurationUseCaseProvider,
      Provider<TimeBasedPasscodeGenerator> timeBasedPasscodeGeneratorProvider) {
    return new WebViewFragment_MembersInjector(mBusProvider,
                darkModeDetectorProvider,
                getJwtUseCaseProvider,
                getTimeBasedPasscodeConfigurationUseCaseProvider,
                timeBasedPasscodeGeneratorProvider);
  }

  /**
   * The base-class bus is assigned first, then this class's four fields.
   */
  @Override
  public void injectMembers(WebViewFragment instance) {
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectDarkModeDetector(instance, darkModeDetectorProvider.get());
    injectGetJwtUseCase(instance, getJwtUseCaseProvider.get());
    injectGetTimeBasedPasscodeConfigurationUseCase(instance, getTimeBasedPasscodeConfigurationUseCaseProvider.get());
    injectTimeBasedPasscodeGenerator(instance, timeBasedPasscodeGeneratorProvider.get());
  }

  /**
   * These static setters write package-visible fields directly, so renaming or privatizing a field
   * breaks both injectors.
   */
  public static void injectDarkModeDetector(WebViewFragment instance,
      DarkModeDetector darkModeDetector) {
    instance.darkModeDetector = darkModeDetector;
  }

  public static void injectGetJwtUseCase(WebViewFragment instance, GetJwtUseCase getJwtUseCase) {
    instance.getJwtUseCase = getJwtUseCase;
  }

  public static void injectGetTimeBasedPasscodeConfigurationUseCase(WebViewFragment instance,
      GetTimeBasedPasscodeConfigurationUseCase getTimeBasedPasscodeConfigurationUseCase) {
    instance.getTimeBasedPasscodeConfigurationUseCase = getTimeBasedPasscodeConfigurationUseCase;
  }

  public static void injectTimeBasedPasscodeGenerator(WebViewFragment instance,
      TimeBasedPasscodeGenerator timeBasedPasscodeGenerator) {
    instance.timeBasedPasscodeGenerator = timeBasedPasscodeGenerator;
  }
}

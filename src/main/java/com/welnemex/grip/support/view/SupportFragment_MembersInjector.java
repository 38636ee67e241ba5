/*
 * Fills the injectable fields of a SupportFragment after it is created. The event bus is set
 * through the base fragment's injector, then the view-model factory and dark-mode detector are set
 * directly. injectMembers resolves each provider once per call, so each fragment gets values from
 * its own lookup.
 */
package com.welnemex.grip.support.view;

import com.welnemex.android.common.ui.darkmode.DarkModeDetector;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.support.presentation.SupportViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<SupportViewModelFactory> viewModelFactoryProvider;

  private final Provider<DarkModeDetector> darkModeDetectorProvider;

  public SupportFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<SupportViewModelFactory> viewModelFactoryProvider,
      Provider<DarkModeDetector> darkModeDetectorProvider) {
    this.mBusProvider = mBusProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.darkModeDetectorProvider = darkModeDetectorProvider;
  }

  public static MembersInjector<SupportFragment> create(Provider<GripBus> mBusProvider,
      Provider<SupportViewModelFactory> viewModelFactoryProvider,
      Provider<DarkModeDetector> darkModeDetectorProvider) {
    return new SupportFragment_MembersInjector(mBusProvider, viewModelFactoryProvider, darkModeDetectorProvider);
  }

  @Override
  public void injectMembers(SupportFragment instance) {
    // The bus field belongs to the base fragment class, so its assignment is delegated to
    // BaseFragment_MembersInjector and happens before the subclass fields are set.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDarkModeDetector(instance, darkModeDetectorProvider.get());
  }

  /**
   * Writes the field directly, so viewModelFactory must stay non-private in SupportFragment; a
   * null argument is stored as is.
   */
  public static void injectViewModelFactory(SupportFragment instance,
      SupportViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDarkModeDetector(SupportFragment instance,
      DarkModeDetector darkModeDetector) {
    instance.darkModeDetector = darkModeDetector;
  }
}

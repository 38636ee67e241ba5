/*
 * Sets the injectable fields of an InstitutionLinkCardSelectionFragment for Dagger. injectMembers
 * takes one value from each of its three providers in a fixed order: the bus, then the website
 * helper, then the view model factory. It hands each value to a static setter that writes a field
 * on the fragment. The setters are public and static, so other injection code can call them with
 * values it already holds.
 */
package com.welnemex.grip.institution.cardselection;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.fragment.BaseFragment_MembersInjector;
import com.welnemex.grip.util.WebsiteUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds Dagger providers rather than values, so every injectMembers call asks each provider again
 * and may hand out new instances.
 */
public final class InstitutionLinkCardSelectionFragment_MembersInjector implements MembersInjector<InstitutionLinkCardSelectionFragment> {
  private final Provider<GripBus> mBusProvider;

  private final Provider<WebsiteUtil> websiteUtilProvider;

  private final Provider<InstitutionLinkCardSelectionViewModel.Factory> viewModelFactoryProvider;

  public InstitutionLinkCardSelectionFragment_MembersInjector(
      Provider<GripBus> mBusProvider, Provider<WebsiteUtil> websiteUtilProvider,
      Provider<InstitutionLinkCardSelectionViewModel.Factory> viewModelFactoryProvider) {
    this.mBusProvider = mBusProvider;
    this.websiteUtilProvider = websiteUtilProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InstitutionLinkCardSelectionFragment> create(
      Provider<GripBus> mBusProvider, Provider<WebsiteUtil> websiteUtilProvider,
      Provider<InstitutionLinkCardSelectionViewModel.Factory> viewModelFactoryProvider) {
    return new InstitutionLinkCardSelectionFragment_MembersInjector(mBusProvider, websiteUtilProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InstitutionLinkCardSelectionFragment instance) {
    // The bus field is declared on the base fragment, so its setter in the base fragment's
    // injector is reused here.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectWebsiteUtil(instance, websiteUtilProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectWebsiteUtil(InstitutionLinkCardSelectionFragment instance,
      WebsiteUtil websiteUtil) {
    // Plain field assignment, so the field cannot be private; nothing here checks the value for
    // null.
    instance.websiteUtil = websiteUtil;
  }

  public static void injectViewModelFactory(InstitutionLinkCardSelectionFragment instance,
      InstitutionLinkCardSelectionViewModel.Factory viewModelFactory) {
    // The fragment presumably uses this factory to build its view model, so it must be set before
    // the fragment asks for one.
    instance.viewModelFactory = viewModelFactory;
  }
}

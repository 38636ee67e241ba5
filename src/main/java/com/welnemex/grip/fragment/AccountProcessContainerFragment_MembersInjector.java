/*
 * Fills the fragment's injected fields: it holds one Provider per dependency and, in
 * injectMembers, takes a value from each and writes it into the fragment. The bus field is set
 * through BaseFragment_MembersInjector, while the view model factory and WebsiteUtil go through
 * this class's static inject methods, which can also be called on their own for a single field.
 */
package com.welnemex.grip.fragment;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.account.AddConnectionViewModel;
import com.welnemex.grip.util.WebsiteUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountProcessContainerFragment_MembersInjector implements MembersInjector<AccountProcessContainerFragment> {
  // Supplies the bus, which is written through BaseFragment_MembersInjector.injectMBus rather than
  // a method of this class.
  private final Provider<GripBus> mBusProvider;

  private final Provider<AddConnectionViewModel.Factory> mAddConnectionViewModelFactoryProvider;

  private final Provider<WebsiteUtil> mWebsiteUtilProvider;

  public AccountProcessContainerFragment_MembersInjector(Provider<GripBus> mBusProvider,
      Provider<AddConnectionViewModel.Factory> mAddConnectionViewModelFactoryProvider,
      Provider<WebsiteUtil> mWebsiteUtilProvider) {
    this.mBusProvider = mBusProvider;
    this.mAddConnectionViewModelFactoryProvider = mAddConnectionViewModelFactoryProvider;
    this.mWebsiteUtilProvider = mWebsiteUtilProvider;
  }

  public static MembersInjector<AccountProcessContainerFragment> create(
      Provider<GripBus> mBusProvider,
      Provider<AddConnectionViewModel.Factory> mAddConnectionViewModelFactoryProvider,
      Provider<WebsiteUtil> mWebsiteUtilProvider) {
    return new AccountProcessContainerFragment_MembersInjector(mBusProvider, mAddConnectionViewModelFactoryProvider, mWebsiteUtilProvider);
  }

  @Override
  public void injectMembers(AccountProcessContainerFragment instance) {
    // The base fragment's field is written first, then this class's own fields.
    BaseFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    injectMAddConnectionViewModelFactory(instance, mAddConnectionViewModelFactoryProvider.get());
    injectMWebsiteUtil(instance, mWebsiteUtilProvider.get());
  }

  // Assigns the field directly, which needs the fragment's field to be visible within the package.
  public static void injectMAddConnectionViewModelFactory(
      AccountProcessContainerFragment instance,
      AddConnectionViewModel.Factory mAddConnectionViewModelFactory) {
    instance.mAddConnectionViewModelFactory = mAddConnectionViewModelFactory;
  }

  public static void injectMWebsiteUtil(AccountProcessContainerFragment instance,
      WebsiteUtil mWebsiteUtil) {
    instance.mWebsiteUtil = mWebsiteUtil;
  }
}

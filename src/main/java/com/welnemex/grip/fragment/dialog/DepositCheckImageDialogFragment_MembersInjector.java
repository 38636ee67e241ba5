/*
 * Fills the AuthenticatedGlideUrlFactory field of a DepositCheckImageDialogFragment under Dagger's
 * MembersInjector contract. create wraps a Provider. injectMembers takes one value from it per
 * call and hands it to injectFactory. injectFactory writes the package-visible factory field and
 * can also be called directly with an instance the caller already has.
 */
package com.welnemex.grip.fragment.dialog;

import com.welnemex.android.common.ui.AuthenticatedGlideUrlFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepositCheckImageDialogFragment_MembersInjector implements MembersInjector<DepositCheckImageDialogFragment> {
  private final Provider<AuthenticatedGlideUrlFactory> factoryProvider;

  public DepositCheckImageDialogFragment_MembersInjector(
      Provider<AuthenticatedGlideUrlFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<DepositCheckImageDialogFragment> create(
      Provider<AuthenticatedGlideUrlFactory> factoryProvider) {
    return new DepositCheckImageDialogFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(DepositCheckImageDialogFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(DepositCheckImageDialogFragment instance,
      AuthenticatedGlideUrlFactory factory) {
    instance.factory = factory;
  }
}

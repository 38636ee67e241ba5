/*
 * Supplies AskUsAboutThisNounDialogFragmentFactory objects from the DialogDi module. The view
 * model factory is passed as a Lazy rather than a built instance, so that factory and its own
 * dependencies are resolved only if the fragment factory asks for it.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.conversations.noun.AskUsAboutThisNounViewModelFactory;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogDi_AskUsAboutThisNounDialogFragmentFactoryFactory implements Factory<AskUsAboutThisNounDialogFragmentFactory> {
  private final DialogDi module;

  private final Provider<AskUsAboutThisNounViewModelFactory> askUsAboutThisNounViewModelFactoryProvider;

  public DialogDi_AskUsAboutThisNounDialogFragmentFactoryFactory(DialogDi module,
      Provider<AskUsAboutThisNounViewModelFactory> askUsAboutThisNounViewModelFactoryProvider) {
    this.module = module;
    this.askUsAboutThisNounViewModelFactoryProvider = askUsAboutThisNounViewModelFactoryProvider;
  }

  @Override
  public AskUsAboutThisNounDialogFragmentFactory get() {
    // DoubleCheck.lazy makes a new Lazy on each get: the first Lazy.get calls the provider and
    // later calls return that same value, so two fragment factories never share one memo.
    return askUsAboutThisNounDialogFragmentFactory(module, DoubleCheck.lazy(askUsAboutThisNounViewModelFactoryProvider));
  }

  public static DialogDi_AskUsAboutThisNounDialogFragmentFactoryFactory create(DialogDi module,
      Provider<AskUsAboutThisNounViewModelFactory> askUsAboutThisNounViewModelFactoryProvider) {
    return new DialogDi_AskUsAboutThisNounDialogFragmentFactoryFactory(module, askUsAboutThisNounViewModelFactoryProvider);
  }

  public static AskUsAboutThisNounDialogFragmentFactory askUsAboutThisNounDialogFragmentFactory(
      DialogDi instance,
      Lazy<AskUsAboutThisNounViewModelFactory> askUsAboutThisNounViewModelFactory) {
    // A null result from the module raises a NullPointerException here instead of passing into the
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.askUsAboutThisNounDialogFragmentFactory(askUsAboutThisNounViewModelFactory));
  }
}

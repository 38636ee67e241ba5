/*
 * Builds the TransactionFragmentFactory. Unlike the sibling factories, get resolves only two of
 * its thirteen dependencies, the AuthenticatedGlideUrlFactory and the DeveloperOptionsManager. The
 * eleven view-model factory providers are passed through to TransactionDi.fragmentFactory
 * unresolved, so each view model factory is created only when the fragment factory calls get on
 * its provider. The static fragmentFactory method carries the same mix of providers and instances,
 * and its result is null-checked. Nothing is cached here, so every get call runs the module method
 * again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.common.ui.AuthenticatedGlideUrlFactory;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.transaction.presentation.EditNotesViewModelFactory;
import com.welnemex.android.transaction.presentation.camera.TransactionCameraViewModelFactory;
import com.welnemex.android.transaction.presentation.details.TransactionDetailsViewModelFactory;
import com.welnemex.android.transaction.presentation.images.TransactionImagesViewModelFactory;
import com.welnemex.android.transaction.presentation.list.TransactionListViewModelFactory;
import com.welnemex.android.transaction.presentation.list.TransactionListViewModelFactoryV2;
import com.welnemex.android.transaction.presentation.search.TransactionSearchViewModelFactory;
import com.welnemex.android.transaction.presentation.search.TransactionSearchViewModelFactoryV2;
import com.welnemex.android.transaction.presentation.tags.EditTagsViewModelFactory;
import com.welnemex.android.transaction.view.TransactionDualPaneViewModelFactory;
import com.welnemex.android.transaction.view.TransactionFragmentFactory;
import com.welnemex.android.transaction.view.TransactionSearchDualPaneViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDi_FragmentFactoryFactory implements Factory<TransactionFragmentFactory> {
  /**
   * Module instance whose fragmentFactory method assembles the fragment factory; shared by every
   * get call.
   */
  private final TransactionDi module;

  /**
   * Passed on as a Provider, not as an instance, so the list view model factory is built only when
   * the fragment factory asks for it.
   */
  private final Provider<TransactionListViewModelFactory> transactionListViewModelFactoryProvider;

  /**
   * The V2 list factory is also passed as a provider. Holding both list providers costs nothing
   * until one of them is resolved by the fragment factory.
   */
  private final Provider<TransactionListViewModelFactoryV2> transactionListViewModelFactoryV2Provider;

  /**
   * Passed through unresolved; the details view model factory is created on demand by whatever
   * calls get on this provider.
   */
  private final Provider<TransactionDetailsViewModelFactory> transactionDetailsViewModelFactoryProvider;

  private final Provider<TransactionDualPaneViewModelFactory> transactionDualPaneViewModelFactoryProvider;

  /**
   * Passed through unresolved; the EditTagsViewModelFactory is built only when the fragment
   * factory requests it.
   */
  private final Provider<EditTagsViewModelFactory> editTagsViewModelFactoryProvider;

  private final Provider<TransactionCameraViewModelFactory> transactionCameraViewModelFactoryProvider;

  private final Provider<TransactionImagesViewModelFactory> transactionImagesViewModelFactoryProvider;

  /**
   * The search view model factory provider and the V2 search provider below are both forwarded
   * unresolved, so neither is built here.
   */
  private final Provider<TransactionSearchViewModelFactory> transactionSearchViewModelFactoryProvider;

  private final Provider<TransactionSearchDualPaneViewModelFactory> transactionSearchDualPaneViewModelFactoryProvider;

  /**
   * One of only two dependencies resolved eagerly: get calls this provider and passes the
   * AuthenticatedGlideUrlFactory instance itself, so it is built when the fragment factory is
   * built.
   */
  private final Provider<AuthenticatedGlideUrlFactory> authenticatedGlideUrlFactoryProvider;

  /**
   * Forwarded as a provider like the other view-model factories.
   */
  private final Provider<EditNotesViewModelFactory> editNotesViewModelFactoryProvider;

  private final Provider<TransactionSearchViewModelFactoryV2> transactionSearchViewModelFactoryV2Provider;

  /**
   * The second eagerly resolved dependency; get passes the DeveloperOptionsManager instance, not
   * its provider.
   */
  private final Provider<DeveloperOptionsManager> developerOptionsManagerProvider;

  public TransactionDi_FragmentFactoryFactory(TransactionDi module,
      Provider<TransactionListViewModelFactory> transactionListViewModelFactoryProvider,
      Provider<TransactionListViewModelFactoryV2> transactionListViewModelFactoryV2Provider,
      Provider<TransactionDetailsViewModelFactory> transactionDetailsViewModelFactoryProvider,
      Provider<TransactionDualPaneViewModelFactory> transactionDualPaneViewModelFactoryProvider,
      Provider<EditTagsViewModelFactory> editTagsViewModelFactoryProvider,
      Provider<TransactionCameraViewModelFactory> transactionCameraViewModelFactoryProvider,
      Provider<TransactionImagesViewModelFactory> transactionImagesViewModelFactoryProvider,
      Provider<TransactionSearchViewModelFactory> transactionSearchViewModelFactoryProvider,
      Provider<TransactionSearchDualPaneViewModelFactory> transactionSearchDualPaneViewModelFactoryProvider,
      Provider<AuthenticatedGlideUrlFactory> authenticatedGlideUrlFactoryProvider,
      Provider<EditNotesViewModelFactory> editNotesViewModelFactoryProvider,
      Provider<TransactionSearchViewModelFactoryV2> transactionSearchViewModelFactoryV2Provider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    // Stores every provider as given; the constructor resolves none of them.
    this.module = module;
    this.transactionListViewModelFactoryProvider = transactionListViewModelFactoryProvider;
    this.transactionListViewModelFactoryV2Provider = transactionListViewModelFactoryV2Provider;
    this.transactionDetailsViewModelFactoryProvider = transactionDetailsViewModelFactoryProvider;
    this.transactionDualPaneViewModelFactoryProvider = transactionDualPaneViewModelFactoryProvider;
    this.editTagsViewModelFactoryProvider = editTagsViewModelFactoryProvider;
    this.transactionCameraViewModelFactoryProvider = transactionCameraViewModelFactoryProvider;
    this.transactionImagesViewModelFactoryProvider = transactionImagesViewModelFactoryProvider;
    this.transactionSearchViewModelFactoryProvider = transactionSearchViewModelFactoryProvider;
    this.transactionSearchDualPaneViewModelFactoryProvider = transactionSearchDualPaneViewModelFactoryProvider;
    this.authenticatedGlideUrlFactoryProvider = authenticatedGlideUrlFactoryProvider;
    this.editNotesViewModelFactoryProvider = editNotesViewModelFactoryProvider;
    this.transactionSearchViewModelFactoryV2Provider = transactionSearchViewModelFactoryV2Provider;
    this.developerOptionsManagerProvider = developerOptionsManagerProvider;
  }

  @Override
  public TransactionFragmentFactory get() {
    // Only authenticatedGlideUrlFactoryProvider and developerOptionsManagerProvider have get
    // called here. Every other argument is the provider object itself, so a failure inside one of
    // those dependencies surfaces later, when the fragment factory first resolves that provider,
    // not during this call.
    return fragmentFactory(module, transactionListViewModelFactoryProvider, transactionListViewModelFactoryV2Provider, transactionDetailsViewModelFactoryProvider, transactionDualPaneViewModelFactoryProvider, editTagsViewModelFactoryProvider, transactionCameraViewModelFactoryProvider, transactionImagesViewModelFactoryProvider, transactionSearchViewModelFactoryProvider, transactionSearchDualPaneViewModelFactoryProvider, authenticatedGlideUrlFactoryProvider.get(), editNotesViewModelFactoryProvider, transactionSearchViewModelFactoryV2Provider, developerOptionsManagerProvider.get());
  }

  public static TransactionDi_FragmentFactoryFactory create(TransactionDi module,
      Provider<TransactionListViewModelFactory> transactionListViewModelFactoryProvider,
      Provider<TransactionListViewModelFactoryV2> transactionListViewModelFactoryV2Provider,
      Provider<TransactionDetailsViewModelFactory> transactionDetailsViewModelFactoryProvider,
      Provider<TransactionDualPaneViewModelFactory> transactionDualPaneViewModelFactoryProvider,
      Provider<EditTagsViewModelFactory> editTagsViewModelFactoryProvider,
      Provider<TransactionCameraViewModelFactory> transactionCameraViewModelFactoryProvider,
      Provider<TransactionImagesViewModelFactory> transactionImagesViewModelFactoryProvider,
      Provider<TransactionSearchViewModelFactory> transactionSearchViewModelFactoryProvider,
      Provider<TransactionSearchDualPaneViewModelFactory> transactionSearchDualPaneViewModelFactoryProvider,
      Provider<AuthenticatedGlideUrlFactory> authenticatedGlideUrlFactoryProvider,
      Provider<EditNotesViewModelFactory> editNotesViewModelFactoryProvider,
      Provider<TransactionSearchViewModelFactoryV2> transactionSearchViewModelFactoryV2Provider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    // Creating the factory only records the providers; no dependency is resolved until get.
    return new TransactionDi_FragmentFactoryFactory(module, transactionListViewModelFactoryProvider, transactionListViewModelFactoryV2Provider, transactionDetailsViewModelFactoryProvider, transactionDualPaneViewModelFactoryProvider, editTagsViewModelFactoryProvider, transactionCameraViewModelFactoryProvider, transactionImagesViewModelFactoryProvider, transactionSearchViewModelFactoryProvider, transactionSearchDualPaneViewModelFactoryProvider, authenticatedGlideUrlFactoryProvider, editNotesViewModelFactoryProvider, transactionSearchViewModelFactoryV2Provider, developerOptionsManagerProvider);
  }

  /**
   * Its parameter list mirrors the module method exactly, with providers in the same positions and
   * the two plain instances tenth and last, so callers must pass the same shapes that get does.
   */
  public static TransactionFragmentFactory fragmentFactory(TransactionDi instance,
      Provider<TransactionListViewModelFactory> transactionListViewModelFactoryProvider,
      Provider<TransactionListViewModelFactoryV2> transactionListViewModelFactoryV2Provider,
      Provider<TransactionDetailsViewModelFactory> transactionDetailsViewModelFactoryProvider,
      Provider<TransactionDualPaneViewModelFactory> transactionDualPaneViewModelFactoryProvider,
      Provider<EditTagsViewModelFactory> editTagsViewModelFactoryProvider,
      Provider<TransactionCameraViewModelFactory> transactionCameraViewModelFactoryProvider,
      Provider<TransactionImagesViewModelFactory> transactionImagesViewModelFactoryProvider,
      Provider<TransactionSearchViewModelFactory> transactionSearchViewModelFactoryProvider,
      Provider<TransactionSearchDualPaneViewModelFactory> transactionSearchDualPaneViewModelFactoryProvider,
      AuthenticatedGlideUrlFactory authenticatedGlideUrlFactory,
      Provider<EditNotesViewModelFactory> editNotesViewModelFactoryProvider,
      Provider<TransactionSearchViewModelFactoryV2> transactionSearchViewModelFactoryV2Provider,
      DeveloperOptionsManager developerOptionsManager) {
    // A null return from the module method is turned into a NullPointerException, so a null
    // fragment factory never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.fragmentFactory(transactionListViewModelFactoryProvider, transactionListViewModelFactoryV2Provider, transactionDetailsViewModelFactoryProvider, transactionDualPaneViewModelFactoryProvider, editTagsViewModelFactoryProvider, transactionCameraViewModelFactoryProvider, transactionImagesViewModelFactoryProvider, transactionSearchViewModelFactoryProvider, transactionSearchDualPaneViewModelFactoryProvider, authenticatedGlideUrlFactory, editNotesViewModelFactoryProvider, transactionSearchViewModelFactoryV2Provider, developerOptionsManager));
  }
}

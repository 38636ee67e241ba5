/*
 * Supplies the DocumentFragmentFactory by handing four view-model factory Providers to
 * DocumentDi.documentFragmentFactory. Unlike the other factories in this package, it passes the
 * Provider objects themselves rather than resolved values. Building the fragment factory therefore
 * creates none of the routing, enrollment, disclosure or list view-model factories. When and how
 * often those are obtained is decided inside the module method.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.document.di.DocumentFragmentFactory;
import com.welnemex.android.document.presentation.DocumentDisclosureViewModel;
import com.welnemex.android.document.presentation.DocumentEnrollmentViewModel;
import com.welnemex.android.document.presentation.DocumentListViewModel;
import com.welnemex.android.document.presentation.DocumentRoutingViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DocumentDi_DocumentFragmentFactoryFactory implements Factory<DocumentFragmentFactory> {
  private final DocumentDi module;

  /**
   * These four providers are stored and forwarded as they are; this class never calls get on any
   * of them.
   */
  private final Provider<DocumentRoutingViewModel.Factory> documentRoutingViewModelFactoryProvider;

  private final Provider<DocumentEnrollmentViewModel.Factory> documentEnrollmentViewModelFactoryProvider;

  private final Provider<DocumentDisclosureViewModel.Factory> documentDisclosureViewModelFactoryProvider;

  private final Provider<DocumentListViewModel.Factory> documentListViewModelFactoryProvider;

  public DocumentDi_DocumentFragmentFactoryFactory(DocumentDi module,
      Provider<DocumentRoutingViewModel.Factory> documentRoutingViewModelFactoryProvider,
      Provider<DocumentEnrollmentViewModel.Factory> documentEnrollmentViewModelFactoryProvider,
      Provider<DocumentDisclosureViewModel.Factory> documentDisclosureViewModelFactoryProvider,
      Provider<DocumentListViewModel.Factory> documentListViewModelFactoryProvider) {
    this.module = module;
    this.documentRoutingViewModelFactoryProvider = documentRoutingViewModelFactoryProvider;
    this.documentEnrollmentViewModelFactoryProvider = documentEnrollmentViewModelFactoryProvider;
    this.documentDisclosureViewModelFactoryProvider = documentDisclosureViewModelFactoryProvider;
    this.documentListViewModelFactoryProvider = documentListViewModelFactoryProvider;
  }

  @Override
  public DocumentFragmentFactory get() {
    // No provider is resolved here. Passing them through unresolved keeps each view-model factory
    // from being built until the fragment factory asks for it, and if the providers are unscoped,
    // each such request can yield a new instance.
    return documentFragmentFactory(module, documentRoutingViewModelFactoryProvider, documentEnrollmentViewModelFactoryProvider, documentDisclosureViewModelFactoryProvider, documentListViewModelFactoryProvider);
  }

  public static DocumentDi_DocumentFragmentFactoryFactory create(DocumentDi module,
      Provider<DocumentRoutingViewModel.Factory> documentRoutingViewModelFactoryProvider,
      Provider<DocumentEnrollmentViewModel.Factory> documentEnrollmentViewModelFactoryProvider,
      Provider<DocumentDisclosureViewModel.Factory> documentDisclosureViewModelFactoryProvider,
      Provider<DocumentListViewModel.Factory> documentListViewModelFactoryProvider) {
    return new DocumentDi_DocumentFragmentFactoryFactory(module, documentRoutingViewModelFactoryProvider, documentEnrollmentViewModelFactoryProvider, documentDisclosureViewModelFactoryProvider, documentListViewModelFactoryProvider);
  }

  /**
   * Takes Provider parameters instead of values to match the module method's signature. Changing
   * one to a plain type would force that view-model factory to be built as soon as the fragment
   * factory is.
   */
  public static DocumentFragmentFactory documentFragmentFactory(DocumentDi instance,
      Provider<DocumentRoutingViewModel.Factory> documentRoutingViewModelFactoryProvider,
      Provider<DocumentEnrollmentViewModel.Factory> documentEnrollmentViewModelFactoryProvider,
      Provider<DocumentDisclosureViewModel.Factory> documentDisclosureViewModelFactoryProvider,
      Provider<DocumentListViewModel.Factory> documentListViewModelFactoryProvider) {
    // Throws a NullPointerException if the module returns null instead of a fragment factory, so
    // the failure shows at this binding rather than later where the factory is used.
    return Preconditions.checkNotNullFromProvides(instance.documentFragmentFactory(documentRoutingViewModelFactoryProvider, documentEnrollmentViewModelFactoryProvider, documentDisclosureViewModelFactoryProvider, documentListViewModelFactoryProvider));
  }
}

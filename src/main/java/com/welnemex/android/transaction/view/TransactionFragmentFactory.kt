/*
 * Maps each transaction screen's fragment class to a lambda that builds it, handing each its view
 * model factory and, where its constructor asks, the developer options manager or the
 * authenticated Glide URL factory. The only state is the constructor arguments captured by those
 * lambdas and the list built from them. View model factories arrive as providers, so each is
 * fetched only when its lambda runs. The two plain services are shared by every fragment that
 * takes them.
 */
package com.welnemex.android.transaction.view

import com.welnemex.android.common.ui.AuthenticatedGlideUrlFactory
import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.transaction.presentation.EditNotesViewModelFactory
import com.welnemex.android.transaction.presentation.camera.TransactionCameraViewModelFactory
import com.welnemex.android.transaction.presentation.details.TransactionDetailsViewModelFactory
import com.welnemex.android.transaction.presentation.images.TransactionImagesViewModelFactory
import com.welnemex.android.transaction.presentation.list.TransactionListViewModelFactory
import com.welnemex.android.transaction.presentation.list.TransactionListViewModelFactoryV2
import com.welnemex.android.transaction.presentation.search.TransactionSearchViewModelFactory
import com.welnemex.android.transaction.presentation.search.TransactionSearchViewModelFactoryV2
import com.welnemex.android.transaction.presentation.tags.EditTagsViewModelFactory

/**
 * Every factory parameter except the two services is a function rather than an instance, so
 * constructing this class calls none of them; each is called once per build of its fragment, never
 * before.
 */
class TransactionFragmentFactory(
    authenticatedGlideUrlFactory: AuthenticatedGlideUrlFactory,
    transactionListViewModelFactory: () -> TransactionListViewModelFactory,
    transactionListViewModelFactoryV2: () -> TransactionListViewModelFactoryV2,
    transactionDetailsViewModelFactory: () -> TransactionDetailsViewModelFactory,
    transactionDualPaneViewModelFactory: () -> TransactionDualPaneViewModelFactory,
    editTagsViewModelFactory: () -> EditTagsViewModelFactory,
    transactionCameraViewModelFactory: () -> TransactionCameraViewModelFactory,
    transactionImagesViewModelFactory: () -> TransactionImagesViewModelFactory,
    transactionSearchViewModelFactory: () -> TransactionSearchViewModelFactory,
    transactionSearchMasterDetailViewModelFactory: () -> TransactionSearchDualPaneViewModelFactory,
    editNotesViewModelFactory: () -> EditNotesViewModelFactory,
    transactionSearchViewModelFactoryV2: () -> TransactionSearchViewModelFactoryV2,
    developerOptionsManager: DeveloperOptionsManager,
) : FeatureFragmentFactory {

    /**
     * The list is built once, at construction, with fourteen entries, each keyed by a distinct
     * fragment class; adding a fragment means adding a pair of its class token and a lambda that
     * constructs it.
     */
    override val classToFragmentPairs: List<ClassToFragmentProvider<*>> =
        listOf(
            TransactionListFragment::class.java to
                {
                    // Calling transactionListViewModelFactory() inside the lambda obtains a view
                    // model factory each time this fragment is built, not once for the whole list.
                    TransactionListFragment(
                        factory = transactionListViewModelFactory(),
                        developerOptionsManager = developerOptionsManager,
                    )
                },
            TransactionListFragmentV2::class.java to
                {
                    TransactionListFragmentV2(
                        factory = transactionListViewModelFactoryV2(),
                        developerOptionsManager = developerOptionsManager,
                    )
                },
            TransactionDetailsFragment::class.java to
                {
                    TransactionDetailsFragment(
                        factory = transactionDetailsViewModelFactory(),
                    )
                },
            TransactionDualPaneFragment::class.java to
                {
                    // TransactionDualPaneFragment, TransactionSearchDualPaneFragment and both list
                    // fragments are the four that receive the shared developerOptionsManager.
                    TransactionDualPaneFragment(
                        developerOptionsManager = developerOptionsManager,
                        factory = transactionDualPaneViewModelFactory(),
                    )
                },
            ChooseImageSourceDialogFragment::class.java to
                {
                    // This fragment, TransactionSearchFilterOptionsBottomSheetDialogFragment and
                    // EmptyTransactionDetailsFragment take no constructor arguments, so their
                    // lambdas capture nothing.
                    ChooseImageSourceDialogFragment()
                },
            EditTagsDialogFragment::class.java to
                {
                    EditTagsDialogFragment(
                        factory = editTagsViewModelFactory(),
                    )
                },
            TransactionCameraFragment::class.java to
                {
                    TransactionCameraFragment(
                        factory = transactionCameraViewModelFactory(),
                    )
                },
            TransactionImagesFragment::class.java to
                {
                    // Only this fragment receives authenticatedGlideUrlFactory, and every instance
                    // built here gets the same object passed to this class.
                    TransactionImagesFragment(
                        factory = transactionImagesViewModelFactory(),
                        authenticatedGlideUrlFactory = authenticatedGlideUrlFactory,
                    )
                },
            TransactionSearchListFragment::class.java to
                {
                    TransactionSearchListFragment(
                        factory = transactionSearchViewModelFactory(),
                    )
                },
            TransactionSearchFilterOptionsBottomSheetDialogFragment::class.java to
                {
                    TransactionSearchFilterOptionsBottomSheetDialogFragment()
                },
            TransactionSearchDualPaneFragment::class.java to
                {
                    // The provider named transactionSearchMasterDetailViewModelFactory supplies a
                    // TransactionSearchDualPaneViewModelFactory.
                    TransactionSearchDualPaneFragment(
                        factory = transactionSearchMasterDetailViewModelFactory(),
                        developerOptionsManager = developerOptionsManager,
                    )
                },
            EmptyTransactionDetailsFragment::class.java to
                {
                    EmptyTransactionDetailsFragment()
                },
            EditNotesDialogFragment::class.java to
                {
                    // The factory is passed by position rather than by name, so this call depends
                    // on it staying the first constructor parameter.
                    EditNotesDialogFragment(editNotesViewModelFactory())
                },
            TransactionSearchListFragmentV2::class.java to
                {
                    TransactionSearchListFragmentV2(
                        factory = transactionSearchViewModelFactoryV2(),
                    )
                },
        )
}

/*
 * Shows one transaction in detail (name, amount, date, tags, notes, images, similar transactions)
 * and lets the user edit tags and notes, attach images, search for similar ones or ask about the
 * transaction. The transaction id from the arguments bundle picks the view model, whose viewState
 * drives render, which repaints every widget and feeds the images and similar-transactions
 * controllers on each emission. Taps navigate to other destinations or open an image-source
 * chooser; its callbacks lead either to a gallery pick, whose bytes go to the view model, or to
 * the camera screen after a permission check. When nested in one of the two dual-pane parents, the
 * fragment asks the parent's view model to remove it instead of popping the back stack, and it
 * leaves the toolbar alone. The controllers are built in onViewCreated before the observer is
 * registered, and their adapters are detached in onDestroyView.
 */
package com.welnemex.android.transaction.view

import android.Manifest.permission
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.renderSuccessSnackbar
import com.welnemex.android.common.ui.themedAsError
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.widget.ThemableSnackbar
import com.welnemex.android.conversations.navigation.WelnemexMobileConversationsDestinations.AskUsAboutThisNounDialog
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.databinding.TransactionDetailsBinding
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.android.transaction.navigation.TransactionDestinations.EditNotesDialog
import com.welnemex.android.transaction.navigation.TransactionDestinations.EditTagsDialog
import com.welnemex.android.transaction.navigation.TransactionDestinations.TransactionCamera
import com.welnemex.android.transaction.navigation.TransactionDestinations.TransactionImages
import com.welnemex.android.transaction.navigation.TransactionDestinations.TransactionSearchList
import com.welnemex.android.transaction.presentation.details.SimilarTransactionsController
import com.welnemex.android.transaction.presentation.details.TransactionDetailsImagesController
import com.welnemex.android.transaction.presentation.details.TransactionDetailsViewModel
import com.welnemex.android.transaction.presentation.details.TransactionDetailsViewModelFactory
import com.welnemex.android.transaction.presentation.details.TransactionDetailsViewState
import com.welnemex.android.transaction.presentation.details.accountInstitutionText
import com.welnemex.android.transaction.presentation.details.amount
import com.welnemex.android.transaction.presentation.details.date
import com.welnemex.android.transaction.presentation.details.displayName
import com.welnemex.android.transaction.presentation.details.imagesViewState
import com.welnemex.android.transaction.presentation.details.isPending
import com.welnemex.android.transaction.presentation.details.notesButtonViewState
import com.welnemex.android.transaction.presentation.details.showImages
import com.welnemex.android.transaction.presentation.details.tagsButtonViewState
import com.welnemex.android.transaction.presentation.details.tagsSubtext
import com.google.android.material.snackbar.Snackbar

/**
 * The constructor takes a factory argument and there is no no-arg constructor, so the fragment
 * must be created through a FragmentFactory that supplies it. The two Callbacks interfaces let the
 * image-source chooser and the confirmation dialogs report back to this fragment.
 */
class TransactionDetailsFragment(
    factory: TransactionDetailsViewModelFactory,
) : Fragment(R.layout.transaction_details),
    ChooseImageSourceDialogFragment.Callbacks,
    ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * The as? cast turns a missing or wrongly typed bundle entry into null, and the !! then
     * throws, so the fragment can only be opened with TransactionDetails.Args under this key.
     */
    private val args: TransactionDestinations.TransactionDetails.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? TransactionDestinations.TransactionDetails.Args)!!
    }

    /**
     * Lazy, so the arguments are first read when the view model is created or a click handler
     * needs the id, not during construction.
     */
    val transactionId: TransactionId by lazy { TransactionId(args.transactionId) }
    private val showViewAllButton: Boolean by lazy { args.showViewAll }
    private val views: TransactionDetailsBinding by viewBindings(TransactionDetailsBinding::bind)

    /**
     * Scoped to this fragment, so the factory runs once per fragment instance with this
     * transaction's id, and the same view model survives configuration changes.
     */
    private val viewModel: TransactionDetailsViewModel by viewModels { factory.create(transactionId) }

    /** Non-null if we're being displayed in a dual pane */
    private val dualPaneViewModel: TransactionDualPaneViewModel? by lazy {
        (parentFragment as? TransactionDualPaneFragment)?.viewModel
    }

    /**
     * Non-null only when the parent is a TransactionSearchDualPaneFragment; the not-found handler
     * and onResume branch on it together with dualPaneViewModel.
     */
    private val searchMasterDetailsViewModel: TransactionSearchDualPaneViewModel? by lazy {
        (parentFragment as? TransactionSearchDualPaneFragment)?.viewModel
    }

    /**
     * Assigned in onViewCreated; render reads imagesController, so the viewState observer must be
     * registered after this assignment, as it is.
     */
    private lateinit var imagesController: TransactionDetailsImagesController
    private lateinit var similarTransactionsController: SimilarTransactionsController

    /**
     * Kept so the image-loading error snackbar can be dismissed once images load again or when the
     * view is destroyed.
     */
    private var snackbar: ThemableSnackbar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first lambda opens the images screen with only the transaction id, the second opens
        // it at the given image's id, and the third shows the image-source chooser.
        imagesController = TransactionDetailsImagesController(
            {
                findNavController().safeNavigate(
                    TransactionDestinations.TransactionDetails.toTransactionImages,
                    TransactionImages.Args(transactionId.id)
                )
            },
            { image ->
                findNavController().safeNavigate(
                    TransactionDestinations.TransactionDetails.toTransactionImages,
                    TransactionImages.Args(transactionId.id, image.id.id)
                )
            },
            {
                // Created through the child fragment manager's fragmentFactory and shown as a
                // child, so this fragment is the chooser's parent; render uses the same code for
                // the images row.
                requireActivity().classLoader.let { classLoader ->
                    (childFragmentManager.fragmentFactory.instantiate(
                        classLoader,
                        ChooseImageSourceDialogFragment::class.java.name
                    ) as ChooseImageSourceDialogFragment)
                        .show(childFragmentManager, null)
                }
            }
        )
        similarTransactionsController = SimilarTransactionsController()

        views.similarTransactions.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = similarTransactionsController.adapter
        }
        views.transactionImages.setAdapter(imagesController.adapter)
        // An alpha of 204 out of 255 gives the themed colour about 80% opacity on the merchant
        // card.
        views.merchantDetailsCard.setCardBackgroundColor(
            ColorUtils.setAlphaComponent(
                requireContext().getColorIntFromAttr(R.attr.toast_background_color),
                204
            )
        )

        views.tags.setOnNavigationClickListener {
            findNavController().safeNavigate(
                TransactionDestinations.TransactionDetails.toEditTags,
                EditTagsDialog.Args(transactionId.id)
            )
        }
        views.notes.setOnClickListener {
            findNavController().safeNavigate(
                TransactionDestinations.TransactionDetails.toEditNotes,
                EditNotesDialog.Args(transactionId.id)
            )
        }
        views.askUsAboutThisTransaction.setOnNavigationClickListener {
            findNavController().safeNavigate(
                TransactionDestinations.TransactionDetails.toAskUsAboutThisNoun,
                AskUsAboutThisNounDialog.Args(transactionId.id)
            )
        }
        // The search query is read from the current view state at click time: the filtered memo,
        // or "" when absent, plus the merchant's welnemexId when there is a merchant.
        views.viewAllTransactionsButton.setOnNavigationClickListener {
            findNavController().safeNavigate(
                TransactionDestinations.TransactionDetails.toSearch,
                TransactionSearchList.Args(
                    viewModel.viewState.value.displayTransaction?.transaction?.filteredMemo?.orNull().orEmpty(),
                    merchantId = viewModel.viewState.value.displayTransaction?.transaction?.merchant?.orNull()?.welnemexId
                )
            )
        }

        // Bound to viewLifecycleOwner, so emissions stop when the view is destroyed. Each emission
        // repaints the screen, then syncs the upload progress dialog (the string resource becomes
        // null when no upload is shown) and the upload error dialog.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            render(state)

            renderProgressDialog(
                R.string.uploading_image.takeIf { state.showUploadImageProgress },
                TAG_PROGRESS
            )
            renderConfirmationDialog(state.uploadImageError, TAG_DIALOG)
        }
        // The branches are checked in order: a dual-pane parent wins over a search pane parent,
        // and only a standalone fragment pops its own back stack.
        viewModel.transactionNotFound.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.transaction_not_found, Toast.LENGTH_SHORT).show()
            if (dualPaneViewModel != null) {
                dualPaneViewModel?.removeTransactionDetails()
            } else if (searchMasterDetailsViewModel != null) {
                searchMasterDetailsViewModel?.removeTransactionDetails()
            } else {
                findNavController().popBackStack()
            }
        }

        // A success message is shown as a snackbar on this fragment's root view.
        setOnDialogSuccessListener { message ->
            renderSuccessSnackbar(views.root, message)
        }
    }

    /**
     * The tag is ignored, so a cancel from any confirmation dialog attached to this fragment is
     * reported to the view model the same way.
     */
    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogDismissed()
    }

    /**
     * As with cancel, the tag is not used; only the button type reaches the view model.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogButtonClicked(type)
    }

    /**
     * The adapters are detached so the RecyclerViews stop referencing the controllers' adapters
     * after the view goes away, and the snackbar is dismissed so it does not outlive the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        views.similarTransactions.adapter = null
        views.transactionImages.setAdapter(null)

        snackbar?.dismiss()
        snackbar = null
    }

    /**
     * Registered as a property initializer during construction, because the Activity Result API
     * requires registration before the fragment is started.
     */
    private val requestCameraPermission = registerForActivityResult(RequestPermission()) { isGranted ->
        onCameraPermissionRequest(isGranted)
    }

    override fun onChooseFromGallery() {
        // Create intent to launch gallery picker
        val intent = Intent().apply {
            type = "image/*"
            action = Intent.ACTION_GET_CONTENT
        }

        // Open gallery picker
        startActivityForResult(
            Intent.createChooser(intent, getString(R.string.select_picture)),
            REQUEST_PICK_FROM_GALLERY
        )
    }

    /**
     * Only a successful gallery pick is handled here: the whole stream is read into memory and
     * handed to the view model as bytes, and use closes the stream. A null intent, uri or stream
     * does nothing; every other request code or a cancelled result goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_PICK_FROM_GALLERY && resultCode == Activity.RESULT_OK) {
            data?.data?.let { uri ->
                requireActivity().contentResolver.openInputStream(uri)?.use { inputStream ->
                    viewModel.addLocalImageByteArray(inputStream.readBytes())
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * With the camera permission already granted it navigates straight to the camera; otherwise
     * the request result is handled in onCameraPermissionRequest.
     */
    override fun onTakeAPhoto() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            findNavController().safeNavigate(
                TransactionDestinations.TransactionDetails.toTransactionCamera,
                TransactionCamera.Args(transactionId.id)
            )
        } else {
            requestCameraPermission.launch(permission.CAMERA)
        }
    }

    /**
     * A denied permission does nothing; the user stays on this screen.
     */
    private fun onCameraPermissionRequest(isGranted: Boolean) {
        if (isGranted) {
            findNavController().safeNavigate(
                TransactionDestinations.TransactionDetails.toTransactionCamera,
                TransactionCamera.Args(transactionId.id)
            )
        }
    }

    /**
     * The standalone toolbar title and up arrow are set only when neither pane parent is present.
     * Both casts throw if the activity does not implement ToolbarCallbacks and
     * NavigationDrawerCallbacks, and Accounts is highlighted on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (dualPaneViewModel == null && searchMasterDetailsViewModel == null) {
            (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    title = StringProvider.stringProviderForResource(R.string.transaction_details),
                    navigationIcon = NavigationIcon.UpArrow
                )
            )
        }
        (requireActivity() as NavigationDrawerCallbacks)
            .setHighlightedNavigationDrawerItem(SelectableNavigationItem.Accounts)
    }

    /**
     * Without a displayTransaction nothing is repainted, so the views keep whatever the last full
     * render set.
     */
    private fun render(state: TransactionDetailsViewState) {
        val transaction = state.displayTransaction ?: return

        // The error snackbar is indefinite, so it stays until a later state clears
        // failedToLoadImages; Retry asks the view model to fetch images again.
        if (state.failedToLoadImages) {
            snackbar = ThemableSnackbar.make(views.root, R.string.error_loading_images, Snackbar.LENGTH_INDEFINITE)
                .themedAsError()
                .setAction(R.string.retry) { viewModel.onRetryImagesFetch() }
                .also { it.show() }
        } else {
            snackbar?.dismiss()
            snackbar = null
        }

        views.displayName.text = transaction.displayName()
        views.amount.text = transaction.amount()
        views.date.text = transaction.date()

        val pending = transaction.isPending()
        views.pendingContent.isVisible = pending

        // Style the pending text
        for (view in listOf(
            views.displayName,
            views.amount,
            views.date,
            views.pendingContent
        )) {
            // The base typeface keeps only its bold bit, or NORMAL when the view has no typeface,
            // and then italic or normal is requested, so italics are removed again once the
            // transaction stops pending.
            view.setTypeface(
                Typeface.create(view.typeface, view.typeface?.style?.and(Typeface.BOLD) ?: Typeface.NORMAL),
                if (pending) {
                    Typeface.ITALIC
                } else {
                    Typeface.NORMAL
                }
            )
        }

        // Tags button
        val tagsViewState = transaction.tagsButtonViewState()
        // Each view state holds theme attributes, not colours; they are resolved against the
        // current context on every render.
        views.tagsImage.setBackgroundIconColor(requireContext().getColorIntFromAttr(tagsViewState.backgroundColor))
        views.tagsImage.setImageColor(requireContext().getColorIntFromAttr(tagsViewState.iconColor))
        views.tagsTitle.setTextColor(requireContext().getColorIntFromAttr(tagsViewState.titleColor))
        views.tagsTitle.setText(tagsViewState.title)
        val tagsSubtextText = transaction.tagsSubtext()
        views.tagsSubtext.text = tagsSubtextText
        // The subtext row is hidden when the tags subtext is null or empty, so no blank line is
        // left.
        views.tagsSubtext.isVisible = !tagsSubtextText.isNullOrEmpty()

        // Notes button
        val notesViewState = state.notesButtonViewState()
        views.notesImage.setBackgroundIconColor(requireContext().getColorIntFromAttr(notesViewState.backgroundColor))
        views.notesImage.setImageColor(requireContext().getColorIntFromAttr(notesViewState.iconColor))
        views.notesTitle.setTextColor(requireContext().getColorIntFromAttr(notesViewState.titleColor))
        views.notesTitle.text = getString(notesViewState.title)
        views.notesSubtext.text = state.displayNotes
        // Same rule for notes: the subtext is hidden when displayNotes is null or empty.
        views.notesSubtext.isVisible = !state.displayNotes.isNullOrEmpty()

        // Images button
        val imagesViewState = state.imagesViewState()
        views.imagesImage.setBackgroundIconColor(requireContext().getColorIntFromAttr(imagesViewState.backgroundColor))
        views.imagesImage.setImageColor(requireContext().getColorIntFromAttr(imagesViewState.iconColor))
        views.imagesTitle.setTextColor(requireContext().getColorIntFromAttr(imagesViewState.titleColor))
        views.imagesTitle.setText(imagesViewState.title)
        // Once images exist the row becomes inert; otherwise a single-click listener opens the
        // same image-source chooser as the controller's third lambda.
        if (imagesViewState.hasData) {
            // Turn off the button when we load data
            views.images.setOnClickListener(null)
            views.images.isClickable = false
        } else {
            views.images.setOnSingleClickListener {
                requireActivity().classLoader.let { classLoader ->
                    (childFragmentManager.fragmentFactory.instantiate(
                        classLoader,
                        ChooseImageSourceDialogFragment::class.java.name
                    ) as ChooseImageSourceDialogFragment)
                        .show(childFragmentManager, null)
                }
            }
        }

        // Other stuff
        imagesController.providerImages = state.providerImages
        // The controllers get the provider and user images, the pending flag and the similar
        // transactions on every render, so they always reflect the latest state.
        imagesController.userImages = state.userImages
        imagesController.isPending = pending
        // Thumbnail width and divider width come from dimension resources in pixels and are
        // reapplied on each render.
        views.transactionImages.setItemDimensions(
            requireContext().resources.getDimensionPixelSize(R.dimen.transaction_thumbnail_width),
            requireContext().resources.getDimensionPixelSize(R.dimen.transaction_image_divider_width)
        )
        similarTransactionsController.transactions = state.similarDisplayTransactions

        views.askUsAboutThisTransaction.isVisible = state.isTransactionConversationsEnabled
        views.images.isVisible = state.showImages()
        // Tags and notes can't be edited on a pending transaction, so both rows are hidden while
        // it is pending.
        for (layout in listOf(views.tags, views.notes)) {
            layout.isVisible = !pending
        }
        // Both conditions must hold: the view model reports more similar transactions and the
        // arguments allow the button.
        views.viewAllTransactionsButton.isVisible = state.hasMoreSimilarTransactions && showViewAllButton
        for (view in listOf(
            views.similarTransactionsHeader,
            views.similarTransactionsHeaderDivider,
            views.similarTransactions,
            views.viewAllTransactionsDivider
        )) {
            // The header, dividers and list are hidden together when there are no similar
            // transactions, e.g. an empty list leaves no orphan header.
            view.isVisible = state.similarDisplayTransactions.isNotEmpty()
        }
        views.institutionAccount.text = transaction.accountInstitutionText()
        // The raw memo is shown here, empty when absent, while the view-all search uses
        // filteredMemo.
        views.memo.text = transaction.transaction.memo.orNull().orEmpty()
    }

    companion object {
        /**
         * Compared against requestCode in onActivityResult; TAG_DIALOG and TAG_PROGRESS name the
         * error and progress dialogs that the observer renders.
         */
        private const val REQUEST_PICK_FROM_GALLERY = 100
        private const val TAG_DIALOG = "DIALOG"
        private const val TAG_PROGRESS = "PROGRESS"
    }
}

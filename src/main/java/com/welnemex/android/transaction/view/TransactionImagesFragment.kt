/*
 * Shows one transaction's images full screen, with a bottom sheet that lists, searches and selects
 * them. The navigation args give the transaction and an optional starting image id to the view
 * model factory. The view model's viewState drives render, which fills the list controller, loads
 * the selected image and sets labels. User actions (typing, list taps, flip, retry, the delete
 * menu item, dialog buttons) are all passed to the view model. Bottom sheet callbacks switch
 * between the peeked bar and the full content, and four show* methods pick which of image,
 * progress, retry or not-available is visible.
 */
package com.welnemex.android.transaction.view

import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.AuthenticatedGlideUrlFactory
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.isImageUnavailable
import com.welnemex.android.common.ui.listener
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.setThemedDrawables
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.BottomSheetBehaviorCallbackAdapter
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.transaction.R
import com.welnemex.android.transaction.databinding.FragmentCheckImageBinding
import com.welnemex.android.transaction.model.ProviderImage
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.UserImage
import com.welnemex.android.transaction.model.UserImageId
import com.welnemex.android.transaction.navigation.TransactionDestinations
import com.welnemex.android.transaction.presentation.images.Side
import com.welnemex.android.transaction.presentation.images.TransactionImagesListController
import com.welnemex.android.transaction.presentation.images.TransactionImagesViewModel
import com.welnemex.android.transaction.presentation.images.TransactionImagesViewModelFactory
import com.welnemex.android.transaction.presentation.images.TransactionImagesViewState
import com.welnemex.android.transaction.presentation.images.urlQueryParams
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED
import kotlinx.coroutines.runBlocking

/**
 * Fragment that displays check images for a transaction
 */
class TransactionImagesFragment(
    factory: TransactionImagesViewModelFactory,
    val authenticatedGlideUrlFactory: AuthenticatedGlideUrlFactory
) : Fragment(R.layout.fragment_check_image),
    ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Read lazily from the arguments bundle; if the entry is absent or of another type, the safe
     * cast gives null and !! throws NullPointerException.
     */
    private val args: TransactionDestinations.TransactionImages.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? TransactionDestinations.TransactionImages.Args)!!
    }

    internal val transactionId: TransactionId by lazy { TransactionId(args.transactionId) }

    /**
     * Null when the args carry no userImageId; passed unchanged to the view model factory.
     */
    internal val startingImageId by lazy { args.userImageId?.let { UserImageId(it) } }

    /**
     * The factory runs only on first access to viewModel, and it needs requireContext(), so it
     * must not be touched before the fragment is attached.
     */
    internal val viewModel: TransactionImagesViewModel by viewModels {
        factory.create(requireContext(), transactionId, startingImageId)
    }

    /**
     * Glide.with(fragment) ties the requests to this fragment's lifecycle.
     */
    private val requestManager by lazy { Glide.with(this) }

    /**
     * Assigned in onViewCreated; the list item click and the peeked bar click both read it, so
     * neither may run before the view exists.
     */
    internal lateinit var bottomSheetBehavior: BottomSheetBehavior<out ViewGroup>

    private val views by viewBindings(FragmentCheckImageBinding::bind)

    /**
     * The adapter belongs to the lazily built controller, which lives as long as the fragment, not
     * the view. Keeping the observer lets onDestroyView unregister it so a recreated view does not
     * stack a second one.
     */
    private var scrollToTopObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * A tapped item is reported to the view model, then the sheet collapses so the image is
     * visible.
     */
    private val controller by lazy {
        TransactionImagesListController {
            viewModel.onListItemSelected(it)
            bottomSheetBehavior.state = STATE_COLLAPSED
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's menu, including the delete item, is never inflated.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        views.searchInputLayout.editText?.setThemedDrawables(
            R.attr.body_text_secondary_color,
            R.drawable.icon_outline_search_24
        )

        // Each edit goes to the view model; render writes the query back only through
        // setTextIfChanged, so the two do not loop.
        views.searchInputLayout.editText?.addAfterTextChangedListener {
            viewModel.onQueryChanged(it.toString())
        }

        views.bottomSheetResultList.layoutManager = LinearLayoutManager(requireContext())
        views.bottomSheetResultList.adapter = controller.adapter.apply {
            // Keep the list scrolled to the top when items are added at the start
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                // Only inserts at the front scroll. For example, three items inserted at position
                // 0 jump back to the top, while items appended at position 10 leave the scroll
                // alone.
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    if (positionStart == 0) {
                        views.bottomSheetResultList.scrollToPosition(0)
                    }
                }
            }.also { scrollToTopObserver = it })
        }

        bottomSheetBehavior = BottomSheetBehavior.from(views.bottomSheetLayout).apply {
            addBottomSheetCallback(
                BottomSheetBehaviorCallbackAdapter(
                    onBottomSheetStateChanged = ::onBottomSheetStateChanged,
                    onBottomSheetSlide = { _, slideOffset -> onBottomSheetSlide(slideOffset) }
                )
            )
        }

        views.bottomSheetPeeked.setOnClickListener { bottomSheetBehavior.state = STATE_HALF_EXPANDED }

        views.flipImageButton.setOnClickListener {
            viewModel.flipSelectedImage()
        }

        // Reloads the image of the current state; nothing happens when no image is selected.
        views.retry.setOnClickListener {
            val viewState = viewModel.viewState.value
            viewState.selectedImage?.image?.let {
                showProgress()
                loadSelectedImage(it, viewState.side)
            }
        }

        views.close.setOnClickListener { viewModel.clearQuery() }

        // Sets the starting look before the first viewState arrives.
        showProgress()
        showCollapsed()

        // Observers use the view lifecycle, so they stop delivering once the view is destroyed.
        with(viewLifecycleOwner) {
            viewModel.viewState.observe(this, ::render)
            viewModel.dialogState.observe(this) {
                // Only the second element of the pair is passed on, always under the same dialog
                // tag.
                this@TransactionImagesFragment.renderConfirmationDialog(it?.second, TAG_CONFIRMATION_DIALOG)
            }
            viewModel.navigate.observeWith(this@TransactionImagesFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter lets the RecyclerView let go of the long-lived adapter when the
        // view goes away.
        views.bottomSheetResultList.adapter = null
        scrollToTopObserver?.let { controller.adapter.unregisterAdapterDataObserver(it) }
        scrollToTopObserver = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.delete_image) {
            viewModel.onDeleteSelectedItemSelected()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.transaction_images, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Runs after render calls invalidateOptionsMenu; with no selected image the elvis gives
        // false and delete stays hidden.
        menu.findItem(R.id.delete_image).isVisible = viewModel.viewState.value.selectedImage?.showDelete ?: false
    }

    override fun onPause() {
        // Hides the keyboard before the fragment leaves the foreground.
        ViewUtil.hideKeyboard(views.searchInputLayout.editText)
        super.onPause()
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogButtonClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogDismissed()
    }

    /**
     * Cross-fades the two sheet parts. progress is twice the offset, capped at 1. At offset 0.25,
     * progress is 0.5, the peeked bar gets alpha 0.3 and the content 0.5. From offset 0.5 on, the
     * bar is fully transparent. Both are made visible because showExpanded and showCollapsed each
     * hide one of them.
     */
    private fun onBottomSheetSlide(slideOffset: Float) {
        val progress = minOf(1f, slideOffset * 2)
        views.bottomSheetPeeked.alpha = maxOf(0.8f - progress, 0f)
        views.bottomSheetContent.alpha = progress

        views.bottomSheetContent.isVisible = true
        views.bottomSheetPeeked.isVisible = true
    }

    /**
     * States other than expanded, half expanded and collapsed, such as dragging or settling, are
     * ignored and keep the alpha last set by onBottomSheetSlide.
     */
    private fun onBottomSheetStateChanged(@Suppress("UNUSED_PARAMETER") bottomSheet: View, newState: Int) {
        when (newState) {
            STATE_EXPANDED,
            STATE_HALF_EXPANDED -> showExpanded()
            STATE_COLLAPSED -> showCollapsed()
        }
    }

    private fun showExpanded() {
        views.bottomSheetPeeked.alpha = 0f
        views.bottomSheetContent.alpha = 1f

        // Invisible rather than gone, so the peeked bar keeps its layout space.
        views.bottomSheetPeeked.isInvisible = true
        views.bottomSheetContent.isVisible = true
    }

    private fun showCollapsed() {
        views.bottomSheetPeeked.alpha = 1f
        views.bottomSheetContent.alpha = 0f

        views.bottomSheetPeeked.isVisible = true
        views.bottomSheetContent.isInvisible = true

        // Collapsing also dismisses any keyboard opened by the search field.
        ViewUtil.hideKeyboard(views.searchInputLayout.editText)
    }

    /**
     * Rebuilds the whole screen from one state and also refreshes the options menu, so the delete
     * item follows the selection.
     */
    private fun render(state: TransactionImagesViewState) {
        controller.images = state.displayImages
        controller.selectedItem = state.selectedImage
        activity?.invalidateOptionsMenu()

        views.searchInputLayout.editText?.setTextIfChanged(state.query)

        // Cancels any earlier load into the image view, so a slow previous image cannot replace
        // the new one.
        requestManager.clear(views.viewImage)
        state.selectedImage?.image?.let { loadSelectedImage(it, state.side) }

        views.flipImageButton.visibility = if (state.side != null) View.VISIBLE else View.GONE
        // The button names the opposite side: on FRONT it offers the back, on BACK the front.
        views.flipImageButton.text = when (state.side) {
            Side.FRONT -> getString(R.string.view_back)
            Side.BACK -> getString(R.string.view_front)
            null -> null
        }
        views.checkTitle.text = state.selectedImage?.sheetTitle
        views.checkAmount.visibility =
            if (state.selectedImage?.amount != null) View.VISIBLE else View.GONE
        views.checkAmount.text = state.selectedImage?.amount
        // With the second of five images selected this becomes the number_of_number string filled
        // with "2" and "5"; with no selection the text is null.
        views.imageIndex.text =
            state.selectedImage?.let {
                getString(
                    R.string.number_of_number,
                    it.oneBasedIndex.toString(),
                    state.totalImageCount.toString()
                )
            }
        // The clear button only shows once a query has been typed.
        views.close.visibility =
            if (state.query.isEmpty()) View.INVISIBLE else View.VISIBLE

        views.bottomSheetLayout.visibility = if (state.showBottomSheet) View.VISIBLE else View.GONE
    }

    /**
     * Left is a provider image fetched over the network, and Right is a user image already held in
     * memory.
     */
    private fun loadSelectedImage(image: Either<ProviderImage, UserImage>, side: Side?) {
        when (image) {
            is Either.Left -> {
                // The side's query params are appended to the provider URL, which selects the
                // front or back picture.
                val checkUrl = image.value.url + side?.urlQueryParams()
                // runBlocking blocks the calling main thread until the authenticated URL is built.
                val url = runBlocking { authenticatedGlideUrlFactory.createAuthenticatedUrl(checkUrl) }

                // Disk and memory caching are both off, so every render or retry fetches the image
                // again. On failure, an unavailable image shows the not-available view and any
                // other error offers retry.
                requestManager
                    .load(url)
                    .transform(CenterInside())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .listener(
                        onFailure = {
                            if (it.isImageUnavailable()) {
                                showImageNotAvailable()
                            } else {
                                showRetry()
                            }
                        },
                        onSuccess = { showImage() }
                    )
                    .into(views.viewImage)
            }
            is Either.Right -> {
                val bitmap = image.value.bitmap
                // A null or empty bitmap leaves the progress indicator up until a later state
                // brings data.
                if (bitmap != null && bitmap.isNotEmpty()) {
                    requestManager
                        .load(bitmap)
                        .transform(CenterInside())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(views.viewImage)

                    // Called right away, without waiting for Glide to finish decoding.
                    showImage()
                } else {
                    showProgress()
                }
            }
        }
    }

    /**
     * These four methods each leave exactly one of image, progress, retry and not-available
     * showing. The image view goes invisible rather than gone so its size is kept.
     */
    private fun showProgress() {
        views.viewImage.isInvisible = true
        views.progress.isVisible = true
        views.retry.isGone = true
        views.imageNotAvailable.isGone = true
    }

    private fun showRetry() {
        views.viewImage.isInvisible = true
        views.progress.isGone = true
        views.retry.isVisible = true
        views.imageNotAvailable.isGone = true
    }

    private fun showImageNotAvailable() {
        views.viewImage.isInvisible = true
        views.progress.isGone = true
        views.retry.isGone = true
        views.imageNotAvailable.isVisible = true
    }

    private fun showImage() {
        views.viewImage.isVisible = true
        views.progress.isGone = true
        views.retry.isGone = true
        views.imageNotAvailable.isGone = true
    }

    /**
     * The host activity must implement BackgroundImageCallbacks, or this cast throws
     * ClassCastException.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    companion object {
        /**
         * Passed to renderConfirmationDialog for every dialog this screen shows.
         */
        private const val TAG_CONFIRMATION_DIALOG = "TAG_CONFIRMATION_DIALOG"
    }
}

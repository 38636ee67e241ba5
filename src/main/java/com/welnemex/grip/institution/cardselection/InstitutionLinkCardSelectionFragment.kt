/*
 * Shows the cards of one institution link in a list and renders whatever state the view model
 * emits, sending user actions back to that view model. Arguments arrive as a parcelable `Args`
 * that `args` reads lazily. The view model factory builds its view model from the link id and the
 * cards mapped to domain form. In `onViewCreated` the controller is created before `viewState` is
 * observed, because `render` writes to `controller.cards`. View model events drive back
 * navigation, URL launches, and the progress and confirmation dialogs, while dialog callbacks and
 * back or up presses flow into the view model.
 */
package com.welnemex.grip.institution.cardselection

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.navigation.toBundle
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ProgressDialogFragment
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.widget.DividerDecorator
import com.welnemex.android.institution.model.InstitutionLinkId
import com.welnemex.android.institutionlink.navigation.InstitutionLinkDestinations
import com.welnemex.android.institutionlink.navigation.ParcelableInstitutionLinkCard
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.util.WebsiteUtil
import javax.inject.Inject

class InstitutionLinkCardSelectionFragment :
    BaseFragment(),
    ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Assigned in `onViewCreated` before any observer is registered, so `render` never reaches it
     * uninitialised.
     */
    private lateinit var controller : InstitutionLinkCardController

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    @Inject
    lateinit var websiteUtil: WebsiteUtil

    @Inject
    lateinit var viewModelFactory: InstitutionLinkCardSelectionViewModel.Factory

    /**
     * The factory lambda runs only on first access of `viewModel`, which happens in
     * `onViewCreated`. By then `args` can be read, and it converts the raw id back into an
     * `InstitutionLinkId` and each parcelable card into its domain form.
     */
    private val viewModel: InstitutionLinkCardSelectionViewModel by viewModels<InstitutionLinkCardSelectionViewModel>(
        factoryProducer = {
            val id = InstitutionLinkId(args.linkId)
            val cards = args.cards.map { it.toDomain() }
            viewModelFactory.create(id, cards)
        }
    )

    /**
     * If the bundle lacks this key or holds another type, the safe cast yields null and `!!`
     * throws. The fragment therefore has to be created with arguments such as those set by
     * `newInstance`.
     */
    private val args: InstitutionLinkDestinations.CardSelection.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? InstitutionLinkDestinations.CardSelection.Args)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_institution_link_card_selection, container, false)
    }

    /**
     * Sets the toolbar title from `args.linkTitle`, with an up arrow that is handled by
     * `handleOnUpPress`.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as BaseNavigationFragmentCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.CreditCardFeatures)
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(args.linkTitle.asStringProvider(), navigationIcon = NavigationIcon.UpArrow)
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()

        // A new controller is built each time the view is created, so a recreated view gets a
        // fresh adapter. A tapped card is passed straight to `viewModel.onCardSelected`.
        controller = InstitutionLinkCardController { viewModel.onCardSelected(it) }
        controller.let { controller ->
            val cards = view.findViewById<RecyclerView>(R.id.cards)
            cards.layoutManager = LinearLayoutManager(context)
            cards.adapter = controller.adapter
            cards.addItemDecoration(
                DividerDecorator(
                    context = context,
                    itemDividerResource = R.drawable.indented_divider_20dps
                )
            )
        }

        val callbacks = (activity as BaseNavigationFragmentCallbacks)
        // Observers are bound to `viewLifecycleOwner`, so they are removed when the view is
        // destroyed and do not pile up on recreation.
        viewModel.navigateBack.observe(viewLifecycleOwner) {
            callbacks.navigateToPreviousScreen()
        }

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            render(viewState)
        }

        viewModel.launchInstitutionLinkUrl.observe(viewLifecycleOwner) { url ->
            websiteUtil.visitWebsite(activity, url)
        }
    }

    /**
     * `render` can be called repeatedly with the same state. Show and dismiss both check for an
     * existing tagged dialog, so repeated emissions never stack progress dialogs.
     */
    private fun render(viewState: InstitutionLinkCardSelectionViewState) {
        controller.cards = viewState.cards
        if (viewState.showProgress) {
            showProgressDialog()
        } else {
            dismissProgressDialog()
        }
        renderConfirmationDialog(this, viewState.confirmationDialogViewState, TAG_CONFIRMATION_DIALOG)
    }

    /**
     * Shows the [ProgressDialogFragment] if it is not already shown.
     * No-op if it is already shown.
     */
    private fun showProgressDialog() {
        // The tag lookup also finds a dialog restored by the child fragment manager after
        // recreation, which prevents adding a second one.
        if (childFragmentManager.findFragmentByTag(TAG_PROGRESS_DIALOG) == null) {
            val message = resources.getString(R.string.loading_ellipses)
            ProgressDialogFragment.newInstance(message)
                .show(childFragmentManager, TAG_PROGRESS_DIALOG)
        }
    }

    /**
     * Dismisses the [ProgressDialogFragment] if it's showing.  No-op if it's not showing.
     */
    private fun dismissProgressDialog() {
        (childFragmentManager
            .findFragmentByTag(TAG_PROGRESS_DIALOG) as ProgressDialogFragment?)
            ?.dismiss()
    }

    /**
     * The tag is ignored, since only the confirmation dialog tag is used here.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    /**
     * Returning true marks the press as handled. Leaving the screen depends on the view model
     * emitting `navigateBack`.
     */
    override fun onBackPressed(): Boolean {
        super.onBackPressed()
        viewModel.onBackPressed()
        return true
    }

    override fun handleOnUpPress() {
        super.handleOnUpPress()
        viewModel.onUpPressed()
    }
    /**
     * This runs after `onActivityCreated` each time the fragment resumes, so the drawer item set
     * here replaces the one set there.
     */
    override fun onResume() {
        super.onResume()
        (activity as BaseNavigationFragmentCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.PaymentInstitutionLink)
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    companion object {
        private const val TAG_PROGRESS_DIALOG = "InstitutionLinkCardSelectionFragment.progress"
        private const val TAG_CONFIRMATION_DIALOG = "InstitutionLinkCardSelectionFragment.confirmation"

        fun newInstance(
            linkId: InstitutionLinkId,
            linkTitle: String,
            cards: List<ParcelableInstitutionLinkCard>
        ): InstitutionLinkCardSelectionFragment {
            return InstitutionLinkCardSelectionFragment().apply {
                // Only the raw `linkId.id` is stored. The factory rewraps it in
                // `InstitutionLinkId`.
                arguments = InstitutionLinkDestinations.CardSelection.Args(linkId.id, linkTitle, cards).toBundle()
            }
        }
    }
}

/*
 * Hosts the ACH batch approval flow as one screen with three stacked frames for the list, details
 * and success pages, each filled by a tagged child fragment. The view model emits view states, and
 * render turns each one into child-fragment transactions, a toolbar update and a confirmation
 * dialog. When finish is set, it returns to the previous screen instead. Back, up and dialog
 * callbacks are handed to the view model rather than acted on here, so every screen change arrives
 * as a new view state. The view model is created in onCreate, so it exists before onViewCreated
 * begins observing it.
 */
package com.welnemex.grip.smallbusiness.achbatch

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.HandlerUtil
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import javax.inject.Inject

class AchBatchFragment : BaseFragment(), ViewStateConfirmationDialogFragment.Callbacks {
    /**
     * Set by fragmentComponent.inject in inject(). onCreate reads it, so injection must have run
     * before then or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: AchBatchesViewModel.Factory

    lateinit var viewModel: AchBatchesViewModel

    /**
     * These three frames are found in onCreateView, and their ids serve as the containers passed
     * to the child fragment transactions.
     */
    lateinit var listContent: ViewGroup
    lateinit var detailsContent: View
    lateinit var successContent: View


    /*
     * Lifecycle
     */


    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = viewModelFactory.create(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_ach_batch, container, false).apply {
            listContent = findViewById(R.id.list_frame)
            detailsContent = findViewById(R.id.details_frame)
            successContent = findViewById(R.id.success_frame)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tag check stops a recreated view from adding a second list fragment when the child
        // fragment manager has already restored one. commitNow makes the list exist before the
        // first render tries to hide or show it.
        if (childFragmentManager.findFragmentByTag(TAG_ACH_LIST) == null) {
            childFragmentManager.beginTransaction()
                .add(listContent.getId(), AchBatchListFragment.newInstance(), TAG_ACH_LIST)
                .commitNow()
        }
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // render only runs while the frames exist.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState -> render(viewState) }
    }

    override fun onResume() {
        super.onResume()

        (activity as BaseNavigationFragmentCallbacks).apply {
            setHighlightedNavigationDrawerItem(SelectableNavigationItem.AchBatch)
            showBackgroundImageAsSecondaryPage()
            setScreenDescription(getString(R.string.ach_description))
        }
    }

    /**
     * Always returning true marks the press as consumed. What the screen then does comes only from
     * the view model's next view state.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onBackPressed()
        return true
    }

    override fun handleOnUpPress() {
        super.handleOnUpPress()
        viewModel.onUpPressed()
    }


    /*
     * Rendering
     */


    private fun render(viewState: AchBatchesViewState) = when {
        // A finishing state leaves the screen without rendering the step or the dialog.
        viewState.finish -> (activity as BaseNavigationFragmentCallbacks).navigateToPreviousScreen()
        else -> {
            renderStep(viewState.step)
            renderConfirmationDialog(viewState.dialog, TAG_DIALOG)
        }
    }

    private fun renderStep(step: AchBatchStep) {
        // Child fragments are looked up by tag on every render, so repeated states for the same
        // step add no duplicate pages.
        val detailsFragment = childFragmentManager.findFragmentByTag(TAG_ACH_DETAILS) as BaseFragment?
        val successFragment = childFragmentManager.findFragmentByTag(TAG_ACH_SUCCESS) as BaseFragment?

        when (step) {
            // Returning to the list removes whichever later pages still exist and restores the
            // drawer icon.
            AchBatchStep.BATCH_LIST -> {
                detailsFragment?.let { removeDetailFragment(it) }
                successFragment?.let { removeSuccessFragment(it) }
                renderToolbar(NavigationIcon.Drawer)
            }
            // The up arrow is what lets handleOnUpPress reach viewModel.onUpPressed from the
            // details page.
            AchBatchStep.BATCH_DETAIL -> {
                if (detailsFragment == null) {
                    setDetailFragment()
                }
                renderToolbar(NavigationIcon.UpArrow)
            }
            // The details page stays under the success page here and is removed later by the
            // delayed task in setSuccessFragment.
            AchBatchStep.SUCCESS -> {
                if (successFragment == null) {
                    setSuccessFragment()
                }
                renderToolbar(NavigationIcon.Drawer)
            }
            else -> Unit
        }
    }

    @SuppressLint("CommitTransaction")
    private fun setDetailFragment() {
        val detailFragment = AchBatchDetailFragment.newInstance()
        val transaction = childFragmentManager.beginTransaction()
        // The four animations are enter, exit, pop enter and pop exit, so the details page slides
        // in from the right.
        transaction.setCustomAnimations(
            R.anim.slide_in_right, R.anim.slide_out_left,
            R.anim.slide_in_right, R.anim.slide_out_left
        )
        // The list is hidden rather than removed, so its fragment and view survive for
        // removeDetailFragment to show again.
        childFragmentManager.findFragmentByTag(TAG_ACH_LIST)?.let {
            transaction.hide(it)
        }
        transaction.replace(detailsContent.getId(), detailFragment, TAG_ACH_DETAILS)
        transaction.commitNow()
    }

    @SuppressLint("CommitTransaction")
    private fun removeDetailFragment(detailsFragment: BaseFragment) {
        val transaction = childFragmentManager.beginTransaction()
        // The directions mirror setDetailFragment, so the details page slides back out to the
        // right.
        transaction.setCustomAnimations(
            R.anim.slide_in_left, R.anim.slide_out_right,
            R.anim.slide_in_left, R.anim.slide_out_right
        )
        childFragmentManager.findFragmentByTag(TAG_ACH_LIST)?.let {
            transaction.show(it)
        }
        transaction.remove(detailsFragment)
        transaction.commitNow()
    }

    @SuppressLint("CommitTransaction")
    private fun setSuccessFragment() {
        val successFragment = AchBatchSuccessFragment.newInstance()

        val transaction = childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_in_up, R.anim.fade_out,
            R.anim.slide_in_up, R.anim.fade_out,
        )
        transaction.replace(successContent.getId(), successFragment, TAG_ACH_SUCCESS)
        transaction.commitNow()

        // Drop the details page once the success page has animated in
        HandlerUtil.postDelayed({
            if (!isAdded) return@postDelayed
            val removeTransaction = childFragmentManager.beginTransaction()
            childFragmentManager.findFragmentByTag(TAG_ACH_DETAILS)?.let {
                removeTransaction.remove(it)
            }
            removeTransaction.commitNowAllowingStateLoss()
        }, 500L)
    }

    @SuppressLint("CommitTransaction")
    private fun removeSuccessFragment(successFragment: BaseFragment) {
        // Showing the list is committed on its own first, so the list is already visible when the
        // success page's slide-down removal starts.
        var transaction = childFragmentManager.beginTransaction()
        childFragmentManager.findFragmentByTag(TAG_ACH_LIST)?.let {
            transaction.show(it)
        }
        transaction.commitNow()

        transaction = childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.fade_in, R.anim.slide_out_down,
            R.anim.fade_in, R.anim.slide_out_down,
        )
        transaction.remove(successFragment)
        transaction.commitNow()
    }

    /**
     * The title is always the approve-ACH string. Only the navigation icon changes between steps.
     */
    private fun renderToolbar(navigationIcon: NavigationIcon) {
        (requireActivity() as ToolbarCallbacks).toolbarViewModel
            .updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    title = StringProvider.stringProviderForResource(R.string.approve_ach),
                    navigationIcon = navigationIcon
                )
            )
    }


    /*
     * ViewStateConfirmationDialogFragment.Callbacks
     */


    override fun onDialogClicked(type: DialogButton, tag: String?) {
        // Both dialog callbacks ignore the tag, since this fragment only shows dialogs under
        // TAG_DIALOG.
        viewModel.onDialogErrorClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogErrorCancelled()
    }


    /**
     * These tags are how child fragments and the dialog are found again after view or fragment
     * recreation.
     */
    companion object {
        const val TAG_ACH_LIST = "achList"
        const val TAG_ACH_DETAILS = "achDetails"
        const val TAG_ACH_SUCCESS = "achSuccess"
        const val TAG_DIALOG = "tagDialog"


        fun newInstance(): AchBatchFragment = AchBatchFragment()
    }
}

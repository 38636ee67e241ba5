/*
 * Hosts the wire approval flow as child fragments in one frame, switching between the list,
 * details and success screens as the view model's state changes. The view model is created in
 * onCreate and observed from onViewCreated. Each emitted state drives renderStep, which shows the
 * matching child and toolbar icon, and also drives the confirmation dialog. Child fragments are
 * looked up by tag on every render, so the tags record which screens are already present and keep
 * repeated states from adding duplicates. Back and up presses go to the view model, which decides
 * the next step or emits navigateBack.
 */
package com.welnemex.grip.smallbusiness.wire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentTransaction

import com.welnemex.android.common.ui.HandlerUtil
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent

import javax.inject.Inject

class WireFragment : BaseFragment(), ViewStateConfirmationDialogFragment.Callbacks {

    @Inject lateinit var viewModelFactory: WireViewModel.Factory

    private lateinit var viewModel: WireViewModel

    /**
     * Looked up by tag on each access, so null means that screen is not currently in the child
     * fragment manager.
     */
    private val listFragment: WireListFragment?
        get() = childFragmentManager.findFragmentByTag(TAG_WIRE_LIST) as WireListFragment?

    private val detailsFragment: WireDetailsFragment?
        get() = childFragmentManager.findFragmentByTag(TAG_WIRE_DETAILS) as WireDetailsFragment?

    private val successFragment: WireSuccessFragment?
        get() = childFragmentManager.findFragmentByTag(TAG_WIRE_SUCCESS) as WireSuccessFragment?

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than in onViewCreated, so the same view model lasts across view
        // recreation while the fragment lives.
        viewModel = viewModelFactory.create(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_wire, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and register again on recreation.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigateBack.observe(viewLifecycleOwner) {
            (activity as BaseNavigationFragmentCallbacks).navigateToPreviousScreen()
        }
    }

    override fun onResume() {
        super.onResume()
        with(activity as BaseNavigationFragmentCallbacks) {
            setHighlightedNavigationDrawerItem(SelectableNavigationItem.Wires)
            showBackgroundImageAsSecondaryPage()
            setScreenDescription(getString(R.string.approve_wire))
        }
    }

    override fun handleOnUpPress() {
        onBackPressed()
    }

    /**
     * Always consumes the press; the view model decides whether to change step or emit
     * navigateBack.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onBackPressed()
        return true
    }

    private fun render(viewState: WiresViewState) {
        renderStep(viewState.step)
        renderConfirmationDialog(
            viewState.dialog,
            TAG_DIALOG,
        )
    }

    private fun renderStep(step: WireStep) {
        // The list uses the drawer icon; details and success show an up arrow, which goes through
        // handleOnUpPress to the view model. Any other step leaves the screen untouched.
        when (step) {
            WireStep.WIRE_LIST -> {
                showListFragment()
                renderToolbar(NavigationIcon.Drawer)
            }
            WireStep.WIRE_DETAIL -> {
                showDetailsFragment()
                renderToolbar(NavigationIcon.UpArrow)
            }
            WireStep.SUCCESS -> {
                showSuccessFragment()
                renderToolbar(NavigationIcon.UpArrow)
            }
            else -> {
                // no-op
            }
        }
    }

    private fun showListFragment() {
        if (listFragment == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_frame, WireListFragment.newInstance(), TAG_WIRE_LIST)
                .addToBackStack(TAG_WIRE_LIST)
                .commit()
        } else {
            // Flags 0 keeps the list entry itself and pops only the transactions above it, such as
            // the details add that hid the list.
            childFragmentManager.popBackStackImmediate(
                TAG_WIRE_LIST,
                0,
            )
            // The success screen is added without a back stack entry, so popping does not remove
            // it and it has to be removed here.
            successFragment?.let { successFragment ->
                childFragmentManager.beginTransaction()
                    .setUpAndDownTransitions()
                    .remove(successFragment)
                    .commitNow()
            }
        }
    }

    private fun showDetailsFragment() {
        // Hiding rather than replacing keeps the list's view and state, and the back stack entry
        // lets showListFragment undo both the hide and the add by popping.
        if (detailsFragment == null) {
            childFragmentManager.beginTransaction()
                .setSlidingTransitions()
                .apply {
                    listFragment?.let {
                        hide(it)
                    }
                }
                .add(R.id.fragment_frame, WireDetailsFragment.newInstance(), TAG_WIRE_DETAILS)
                .addToBackStack(TAG_WIRE_DETAILS)
                .commit()
        }
    }

    private fun showSuccessFragment() {
        if (successFragment == null) {
            // The details screen stays for 500 ms while the success screen is added over it, then
            // it is removed. The isAdded check skips the removal if this fragment has gone, and
            // state loss is allowed because the callback can fire after state is saved.
            HandlerUtil.postDelayed({
                if (!isAdded) return@postDelayed
                this.detailsFragment?.let { detailsFragment ->
                    childFragmentManager.beginTransaction()
                        .remove(detailsFragment)
                        .commitAllowingStateLoss()
                }
            }, DELAY_REMOVE_DETAILS_FRAGMENT_MS)
            // commitNow applies the change synchronously, so successFragment is non-null on the
            // next render and the screen is not added twice. The list is shown again beneath it.
            childFragmentManager.beginTransaction()
                .apply {
                    listFragment?.let {
                        show(it)
                    }
                }
                .setUpAndDownTransitions()
                .add(R.id.fragment_frame, WireSuccessFragment.newInstance(), TAG_WIRE_SUCCESS)
                .commitNow()
        }
    }

    /**
     * The dialog tag is ignored; every click and every cancel goes to the view model's error
     * handlers.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogErrorClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogErrorCancelled()
    }

    private fun renderToolbar(navigationIcon: NavigationIcon) {
        (requireActivity() as ToolbarCallbacks)
            .toolbarViewModel
            .updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    title = StringProvider.stringProviderForResource(R.string.approve_wire),
                    navigationIcon = navigationIcon,
                )
            )
    }

    /**
     * The arguments are enter, exit, pop enter and pop exit: moving forward slides left, and
     * moving back slides right.
     */
    private fun FragmentTransaction.setSlidingTransitions(): FragmentTransaction =
        setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right,
        )

    /**
     * The same up and down pair is used for both push and pop.
     */
    private fun FragmentTransaction.setUpAndDownTransitions(): FragmentTransaction =
        setCustomAnimations(
            R.anim.slide_in_up,
            R.anim.slide_out_down,
            R.anim.slide_in_up,
            R.anim.slide_out_down,
        )

    companion object {

        private const val TAG_WIRE_LIST = "wireList"
        private const val TAG_WIRE_DETAILS = "wireDetails"
        private const val TAG_WIRE_SUCCESS = "wireSuccess"

        const val TAG_DIALOG = "tagDialog"

        // The wait before the details fragment is removed once the success screen has been added.
        private const val DELAY_REMOVE_DETAILS_FRAGMENT_MS = 500L

        fun newInstance() = WireFragment()

    }

}

package com.welnemex.android.common.ui

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.ProgressDialogFragment
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment

inline fun <reified T> Fragment.findFragmentByTag(tag: String): T? {
    // The cast is checked through reified T, so a fragment of another type under the tag throws.
    return childFragmentManager.findFragmentByTag(tag) as T?
}

/**
 * Adds a fragment if not internal android restoration already does.
 *
 * Safe to call multiple times, as internal restoration will either restore the same fragment, or
 * create it and put it to the proper child manager if fragment was recreated.
 */
inline fun <reified T : Fragment> Fragment.replaceFragment(id: Int, tag: String, factory: () -> T) {
    // A fragment of another class under the tag is replaced too. commitNow makes the new one
    // findable at once, so a repeat call adds nothing.
    if (childFragmentManager.findFragmentByTag(tag) !is T) {
        childFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .replace(id, factory(), tag)
            .commitNow()
    }
}

/**
 * Requires an attached fragment, since requireActivity throws otherwise.
 */
inline fun <reified T : Fragment> Fragment.fragmentFactoryInstantiate(): T {
    // Instantiated through the child fragment manager's fragment factory.
    return childFragmentManager.fragmentFactory.instantiate(requireActivity().classLoader, T::class.java.name) as T
}

/**
 * Shows, updates or dismisses the confirmation dialog with the given tag to match the view state.
 */
@Suppress("CONFLICTING_OVERLOADS")
fun <T> T.renderConfirmationDialog(viewState: ConfirmationDialogViewState?, tag: String) where T : Fragment, T : ViewStateConfirmationDialogFragment.Callbacks {
    // A null state dismisses any dialog with this tag; executing pending transactions completes
    // the removal before a later lookup by tag.
    if (viewState == null) {
        var dialog = childFragmentManager.findFragmentByTag(tag) as? BaseDialogFragment
        if (dialog != null) {
            dialog.dismiss()
            childFragmentManager.executePendingTransactions()
        }
    } else {
        var dialog = childFragmentManager.findFragmentByTag(tag) as? ViewStateConfirmationDialogFragment
        if (dialog == null) {
            dialog = (childFragmentManager.fragmentFactory.instantiate(
                requireActivity().classLoader,
                ViewStateConfirmationDialogFragment::class.java.name
            ) as ViewStateConfirmationDialogFragment).withCallbacksOnFragment()
            dialog.showNow(childFragmentManager, tag)
        }
        // The same instance is rendered whether it was just shown or found by tag.
        dialog!!.render(viewState)
    }
}

/**
 * A null message dismisses the progress dialog.
 */
fun Fragment.renderProgressDialog(@StringRes message: Int?, tag: String) {
    renderProgressDialog(message?.let { StringProvider.stringProviderForResource(it) }, tag)
}

fun Fragment.renderProgressDialog(message: StringProvider?, tag: String) {
    if (message == null) {
        (childFragmentManager.findFragmentByTag(tag) as? ProgressDialogFragment)
            ?.dismiss()
    } else {
        val messageText = message.provideString(requireContext())
        var dialogFragment = childFragmentManager.findFragmentByTag(tag) as? ProgressDialogFragment
        if (dialogFragment == null) {
            dialogFragment = ProgressDialogFragment.newInstance(messageText)
            // showNow commits at once, so a later call with the same tag finds this dialog instead
            // of creating a second.
            dialogFragment.showNow(childFragmentManager, tag)
        }
        // An existing dialog gets its message updated in place.
        dialogFragment.message = messageText
    }
}

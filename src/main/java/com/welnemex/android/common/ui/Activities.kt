/*
 * Extension helpers that drive dialogs from a nullable value, looking each dialog up by its tag. A
 * null value dismisses the dialog under that tag. A non-null value reuses the dialog already
 * there, or creates and shows a new one, and then pushes the state or text into it. Repeated calls
 * with the same tag therefore update one dialog rather than stacking new ones.
 */
package com.welnemex.android.common.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.ProgressDialogFragment
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment

/**
 * Building through the manager's fragment factory lets a custom factory construct T; the cast
 * throws if that factory returns another type.
 */
inline fun <reified T : Fragment> FragmentActivity.fragmentFactoryInstantiate(): T =
    supportFragmentManager.fragmentFactory.instantiate(classLoader, T::class.java.name) as T

@Suppress("CONFLICTING_OVERLOADS")
fun <T> T.renderConfirmationDialog(viewState: ConfirmationDialogViewState?, tag: String) where T : FragmentActivity, T : ViewStateConfirmationDialogFragment.Callbacks {
    if (viewState == null) {
        // Any BaseDialogFragment under the tag is dismissed; when none is found nothing happens.
        val dialog = supportFragmentManager.findFragmentByTag(tag) as? BaseDialogFragment
        dialog?.dismiss()
    } else {
        var dialog = supportFragmentManager.findFragmentByTag(tag) as? ViewStateConfirmationDialogFragment
        if (dialog == null) {
            // A dialog is created only when none exists; an existing one keeps its instance and
            // only receives the new state.
            dialog = fragmentFactoryInstantiate<ViewStateConfirmationDialogFragment>()
                .withCallbacksOnActivity()
                .also { it.show(supportFragmentManager, tag) }
        }
        dialog.render(viewState)
    }
}

fun FragmentActivity.renderProgressDialog(message: Int?, tag: String) {
    // A null resource id becomes a null provider, which dismisses the progress dialog.
    renderProgressDialog(message = message?.let { StringProvider.stringProviderForResource(id = it) }, tag = tag)
}

fun FragmentActivity.renderProgressDialog(message: StringProvider?, tag: String) {
    if (message == null) {
        val dialog = supportFragmentManager.findFragmentByTag(tag) as? ProgressDialogFragment
        dialog?.dismiss()
    } else {
        val text = message.provideString(this)
        val dialog = (supportFragmentManager.findFragmentByTag(tag) as? ProgressDialogFragment
            ?: ProgressDialogFragment.newInstance(text).also { it.showNow(supportFragmentManager, tag) })
        dialog.message = text
    }
}

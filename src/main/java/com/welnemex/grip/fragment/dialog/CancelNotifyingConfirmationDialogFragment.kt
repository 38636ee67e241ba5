/*
 * Confirmation dialog that turns a cancel into one of the button callbacks, so the caller hears
 * about every way it closes. onCancel reports a negative click when a negative button exists and a
 * positive click otherwise. The Builder only plugs this subclass into the base builder through the
 * self and createFragment hooks.
 */
package com.welnemex.grip.fragment.dialog

import android.content.DialogInterface

/**
 * A confirmation dialog fragment that makes a callback if cancelled, regardless of whether the
 * negative button is defined
 */

class CancelNotifyingConfirmationDialogFragment : ConfirmationDialogFragment<CancelNotifyingConfirmationDialogFragment.Callbacks>() {

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Without a negative button the positive answer is the only one left, so cancelling counts
        // as accepting.
        if (hasNegativeButton()) {
            callback.onDialogNegativeClicked(tag)
        } else {
            callback.onDialogPositiveClicked(tag)
        }
    }

    interface Callbacks: ConfirmationDialogFragment.Callbacks

    class Builder(message: String, positiveResId: Int) : AbstractBuilder<Builder, CancelNotifyingConfirmationDialogFragment>(message, positiveResId) {

        override fun self(): Builder {
            return this
        }

        override fun createFragment(): CancelNotifyingConfirmationDialogFragment {
            return CancelNotifyingConfirmationDialogFragment()
        }
    }
}

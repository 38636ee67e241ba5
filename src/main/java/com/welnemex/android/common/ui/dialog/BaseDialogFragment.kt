/*
 * Base dialog fragment that sets a shared no-title style in onCreate, builds the dialog through an
 * overridable buildDialog and then adjusts its window through configureDialog. On attach it asks
 * the host activity to rebuild its options menu and resolves the flat button text color, which
 * subclasses later apply to their buttons. Once the view exists, it passes the default dialog
 * elevation to setContentElevation, which does nothing unless overridden.
 */
package com.welnemex.android.common.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import com.welnemex.android.common.ui.R

open class BaseDialogFragment : AppCompatDialogFragment() {

    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    private var mButtonColor: ColorStateList? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return buildDialog(savedInstanceState).apply {
            configureDialog(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Common_UI_Dialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the attaching context is not a FragmentActivity.
        with(context as FragmentActivity) {
            invalidateOptionsMenu()
        }

        mButtonColor = buttonColor()
    }

    private fun buttonColor() =
        AppCompatResources.getColorStateList(requireContext(), R.color.selector_flat_button_text_color)

    /**
     * Call only after onAttach, since the color is resolved there.
     */
    protected fun configureDialogButtonsText(vararg buttons: Button) {
        for (button in buttons) {
            button.setTextColor(mButtonColor)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContentElevation(resources.getDimensionPixelSize(R.dimen.default_dialog_elevation))
    }

    protected open fun setContentElevation(elevation: Int) {}

    protected open fun buildDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState)

    /**
     * Override this in your implementation if you want to configure the dialog
     * beyond the window element.
     * @param dialog The dialog returned from [buildDialog]
     */
    protected open fun configureDialog(dialog: Dialog) {
        dialog.window?.apply {
            // Runs from onCreateDialog, before the fragment sets the dialog content, because
            // requestFeature must precede that.
            requestFeature(Window.FEATURE_NO_TITLE)
            // Lets the window shrink to stay above the soft keyboard instead of being covered by
            // it.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }
}

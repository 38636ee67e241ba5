/*
 * Shows a frameless dialog asking the user to review the app and passes every button press, and
 * any cancel, to the hosting activity through Callbacks. The fragment holds no state and makes no
 * decisions, so the host decides what each choice does.
 */
package com.welnemex.grip.appreview

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.welnemex.android.common.ui.getStringFromAttr
import com.welnemex.grip.R
import com.welnemex.grip.fragment.dialog.DeprecatedBaseDialogFragment

class AppReviewDialogFragment : DeprecatedBaseDialogFragment() {

    /**
     * Resolved on each access by casting the current activity, so the host activity must implement
     * Callbacks, and any access while detached fails with a cast exception.
     */
    val callbacks: Callbacks get() = activity as Callbacks

    interface Callbacks {
        fun onRateNowClicked()
        fun onNoThanksClicked()
        fun onRemindMeLaterClicked()
        fun onDialogCancelled()
    }

    /**
     * Only runs for a cancel such as back or an outside tap; the buttons do not dismiss the dialog
     * themselves.
     */
    override fun onCancel(dialog: DialogInterface) =
        callbacks.onDialogCancelled()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_app_review_dialog, container, false)
        // The app name comes from a theme attribute, so the title follows whichever theme the
        // context carries.
        view.findViewById<TextView>(R.id.title).text = getString(R.string.enjoying_app_name, requireContext().getStringFromAttr(R.attr.app_name))
        view.findViewById<Button>(R.id.rate_now).setOnClickListener { callbacks.onRateNowClicked() }
        view.findViewById<Button>(R.id.no_thanks).setOnClickListener { callbacks.onNoThanksClicked() }
        view.findViewById<Button>(R.id.remind_me_later).setOnClickListener { callbacks.onRemindMeLaterClicked() }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is built, which is why it sits in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_Dialog)
    }

    override fun setContentElevation(elevation: Int) {
        // Does nothing if the view has not been created yet.
        view?.also { ViewCompat.setElevation(it, elevation.toFloat()) }
    }

    companion object {
        fun newInstance(): AppReviewDialogFragment {
            return AppReviewDialogFragment()
        }
    }
}

/*
 * Shows the submit row of the enrollment list, an optional disclaimer above a call-to-action
 * button. bind hides or fills the disclaimer, then sets the button's label, enabled state and
 * click handler from the model's fields. It uses the two views that the holder's bindView looked
 * up earlier.
 */
package com.welnemex.android.document.view

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.widget.CallToActionButton
import com.welnemex.android.document.R

data class DocumentEnrollmentSubmitButtonModel(
    private val disclaimer: StringProvider?,
    @StringRes private val buttonLabel: Int,
    private val buttonEnabled: Boolean,
    private val clickListener: () -> Unit
) : RecyclerModel<DocumentEnrollmentSubmitButtonModel.DocumentEnrollmentSubmitButtonHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.document_enrollment_submit_row
    }

    override fun createNewHolder(): DocumentEnrollmentSubmitButtonHolder {
        return DocumentEnrollmentSubmitButtonHolder()
    }

    override fun bind(holder: DocumentEnrollmentSubmitButtonHolder) {
        super.bind(holder)
        holder.disclaimer.run {
            // A null disclaimer hides the view with GONE, so it takes no space, and the next line
            // sets its text to null. Otherwise the string is resolved with the TextView's own
            // context.
            visibility = if (disclaimer != null) View.VISIBLE else View.GONE
            text = disclaimer?.provideString(context)
        }
        holder.submit.run {
            setText(buttonLabel)
            isEnabled = buttonEnabled
            // Clicks go through setOnSingleClickListener, which then calls clickListener with no
            // arguments.
            setOnSingleClickListener { clickListener() }
        }
    }

    class DocumentEnrollmentSubmitButtonHolder : RecyclerHolder() {

        lateinit var disclaimer: TextView
        lateinit var submit: CallToActionButton

        override fun bindView(itemView: View) {
            disclaimer = itemView.findViewById(R.id.disclaimer)
            submit = itemView.findViewById(R.id.submit_button)
        }
    }
}

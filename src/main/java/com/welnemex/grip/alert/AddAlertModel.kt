/*
 * Shows one list row with a button for adding an alert to a given section. The model sets the
 * button label from its StringProvider and, on click, passes its section to listener. The holder
 * finds the button when its view is bound, and unbind removes the click listener so a recycled row
 * can't report a stale section.
 */
package com.welnemex.grip.alert

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class AddAlertModel(
    val section: AlertSection,
    val buttonStringProvider: StringProvider,
    val listener: (AlertSection) -> Unit
) : RecyclerModel<AddAlertModel.AddAlertHolder>() {

    override fun createNewHolder() = AddAlertHolder()

    override fun getDefaultLayout() = R.layout.view_add_alert

    override fun bind(holder: AddAlertHolder) {
        super.bind(holder)
        holder.button.text = buttonStringProvider.provideString(holder.button.context)
        holder.button.setOnClickListener {
            listener(section)
        }
    }

    override fun unbind(holder: AddAlertHolder) {
        super.unbind(holder)
        holder.button.setOnClickListener(null)
    }

    class AddAlertHolder : RecyclerHolder() {
        /**
         * Assigned only in bindView; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var button: AppCompatButton
        override fun bindView(itemView: View) {
            button = itemView.findViewById(R.id.add_alert)
        }
    }
}

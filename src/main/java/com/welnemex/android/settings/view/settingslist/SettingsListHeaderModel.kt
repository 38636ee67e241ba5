package com.welnemex.android.settings.view.settingslist

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.settings.databinding.SettingsListHeaderRowBinding

/**
 * An epoxy model used to display the header for a section of the settings list. Provides the text
 * resource and sets it as the text for the header in the view.
 */
internal data class SettingsListHeaderModel(
    @StringRes @IdRes val title: Int
) : ViewBindingRecyclerModel<SettingsListHeaderRowBinding>(
    SettingsListHeaderRowBinding::inflate
) {
    override fun bind(holder: ViewBindingRecyclerHolder<SettingsListHeaderRowBinding>) {
        super.bind(holder)
        // The title is a string resource id, so setText resolves it against the view's resources.
        holder.views.title.setText(title)
    }
}

/*
 * Renders the header row for a verified two-factor method in a recycler list: its title, an
 * accessible label, an image, and at most one of a set-primary button or a primary chip. On bind,
 * the values given to the constructor are written into the inflated binding's views. The button
 * reports the stored authMethod back through clickListener.
 */
package com.welnemex.android.settings.view

import androidx.core.view.isVisible
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.SettingsTwoFactorVerifiedMethodHeaderItemBinding
import com.welnemex.android.settings.presentation.security.HeaderButtonState

data class SettingsTwoFactorVerifiedMethodHeaderEpoxyModel(
    private val headerTitle: StringProvider,
    private val headerImage: Int,
    private val buttonState: HeaderButtonState,
    private val clickListener: (AuthMethod) -> Unit,
    private val authMethod: AuthMethod
) : ViewBindingRecyclerModel<SettingsTwoFactorVerifiedMethodHeaderItemBinding>(SettingsTwoFactorVerifiedMethodHeaderItemBinding::inflate) {
    override fun bind(
        holder: ViewBindingRecyclerHolder<SettingsTwoFactorVerifiedMethodHeaderItemBinding>
    ) {
        super.bind(holder)
        with(holder.views) {
            val context = titleEnrolledMethodType.context
            titleEnrolledMethodType.text = headerTitle.provideString(context)
            // Screen readers get the title wrapped in the verified_method format string rather
            // than the bare title text.
            titleEnrolledMethodType.contentDescription = context.getString(R.string.verified_method, headerTitle.provideString(context))
            imgHeaderEnrolledMethodType.setImageResource(headerImage)
            // The two checks compare buttonState against different values, so at most one of the
            // button and the chip is visible, and any other state hides both.
            buttonPrimary.isVisible = buttonState == HeaderButtonState.SHOW_PRIMARY_BUTTON
            primaryChip.isVisible = buttonState == HeaderButtonState.SHOW_PRIMARY_CHIP
            // The listener is set on every bind, whether or not the button is visible, so a reused
            // view reports this model's authMethod and not an earlier one.
            buttonPrimary.setOnClickListener {
                clickListener(authMethod)
            }
        }
    }
}

/*
 * Renders one enrolled two-factor method as a list row with an optional title, a description, a
 * primary chip, a set-primary button and a remove button. On bind, the constructor values are
 * copied into the binding's views. Clicks go back through the two listener lambdas, carrying
 * identifiers that the model holds. Remove sends an Either: Left with symantecCredential when it
 * is present, otherwise Right with type.
 */
package com.welnemex.android.settings.view

import androidx.core.view.isVisible
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.multiauth.twofactor.model.EnrollmentId
import com.welnemex.android.multiauth.twofactor.model.SymantecCredential
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.settings.databinding.SettingsTwoFactorVerifiedMethodItemBinding

data class SettingsTwoFactorVerifiedMethodItemEpoxyModel(
    private val enrollmentId: EnrollmentId?,
    private val symantecCredential: SymantecCredential?,
    private val type: TwoFactorEnrolledMethod,
    private val title: String?,
    private val description: StringProvider,
    private val isPrimary: Boolean,
    private val showSetPrimaryButton: Boolean,
    private val removeButtonClickListener: (Either<SymantecCredential, TwoFactorEnrolledMethod>) -> Unit,
    private val primaryButtonClickListener: (
        enrollmentId: EnrollmentId?,
        type: TwoFactorEnrolledMethod
    ) -> Unit
) : ViewBindingRecyclerModel<SettingsTwoFactorVerifiedMethodItemBinding>(
        SettingsTwoFactorVerifiedMethodItemBinding::inflate
    ) {

    override fun bind(
        holder: ViewBindingRecyclerHolder<SettingsTwoFactorVerifiedMethodItemBinding>
    ) {
        super.bind(holder)
        with(holder.views) {
            val context = titleEnrollmentMethod.context
            titleEnrollmentMethod.text = title
            // A null title leaves the text empty and hides the title view entirely.
            titleEnrollmentMethod.isVisible = title != null

            descriptionEnrollmentMethod.text = description.provideString(context)

            // The chip also needs a title, so an untitled row never shows it, even when isPrimary
            // is true.
            primaryChip.isVisible = isPrimary && title != null
            // The button appears only when it is allowed and the row is not already primary; for
            // example, showSetPrimaryButton=true with isPrimary=true keeps it hidden.
            buttonPrimary.isVisible = showSetPrimaryButton && !isPrimary
            buttonPrimary.setOnClickListener {
                // enrollmentId may be null and is passed on unchanged alongside type.
                primaryButtonClickListener(enrollmentId, type)
            }

            buttonRemove.setOnClickListener {
                // The Elvis operator yields Left(credential) whenever a credential exists, so type
                // reaches the listener, as Right, only for rows without one.
                removeButtonClickListener(symantecCredential?.left() ?: type.right())
            }
        }
    }
}

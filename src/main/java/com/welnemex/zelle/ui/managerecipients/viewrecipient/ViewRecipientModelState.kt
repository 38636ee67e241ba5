/*
 * Immutable screen state for viewing one recipient. Every displayed value is derived from the
 * contact, the optional dialog and the deleting flag. These properties are computed once at
 * construction, so a changed value needs a new copy of the state.
 */
package com.welnemex.zelle.ui.managerecipients.viewrecipient

import arrow.generic.coproduct2.Coproduct2
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.fullName
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.model.extensions.formattedValue
import com.welnemex.zelle.ui.common.viewmodels.mappers.mapToAvatarViewState

data class ViewRecipientModelState(
    val contact: Contact,
    val dialog: Dialog?,
    val isDeleting: Boolean
) : ViewRecipientViewState {
    override val avatar: Coproduct2<StringProvider, String> =
        mapToAvatarViewState(null, contact.firstName, contact.lastName)
    override val name: String = contact.fullName
    override val token: String = contact.token.formattedValue
    override val dialogViewState: ConfirmationDialogViewState? = dialog?.state
    /**
     * The progress text exists only while deleting, and null means no progress is shown.
     */
    override val progressViewState: StringProvider? =
        if (isDeleting) StringProvider.stringProviderForResource(R.string.zelle_deleting_recipient) else null
}

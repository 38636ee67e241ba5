/*
 * Returns a copy of the state that shows an existing-profile dialog with switch and cancel
 * buttons, and stores the matching local user id.
 */
package com.welnemex.grip.signin

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.grip.R
import java.util.UUID

internal class ShowExistingUserFound(
    private val localUserId: UUID
) : (SignInModelState) -> SignInModelState {
    /**
     * The EXISTING_USER_ERROR type, the user id and the dialog are set in one copy, so the dialog
     * is never shown without the id it refers to.
     */
    override fun invoke(it: SignInModelState): SignInModelState =
        it.copy(
            dialogType = SignInDialogType.EXISTING_USER_ERROR,
            existingLocalUserId = localUserId,
            dialog = ConfirmationDialogViewState(
                title = StringProvider.stringProviderForResource(R.string.existing_profile),
                message = StringProvider.stringProviderForResource(R.string.existing_profile_message),
                positiveButtonText = StringProvider.stringProviderForResource(R.string.switch_text),
                negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel)
            )
        )
}

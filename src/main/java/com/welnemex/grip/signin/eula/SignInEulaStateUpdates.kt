/*
 * Produces reducer lambdas that copy a SignInEulaModelState with the confirmation dialog set or
 * cleared, leaving the EULA text and identifier unchanged.
 */
package com.welnemex.grip.signin.eula

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.grip.R

object SignInEulaStateUpdates {

    /**
     * Title and body resolve through theme attributes, while the accept and no button labels come
     * from plain string resources.
     */
    fun showConfirmation(): SignInEulaModelState.() -> SignInEulaModelState = {
        copy(
            dialog =
                ConfirmationDialogViewState(

                    title =
                        StringProvider.stringProviderForAttrResource(
                            R.attr.eula_acceptance_title
                        ),
                    message =
                        StringProvider.stringProviderForAttrResource(
                            R.attr.eula_acceptance_body
                        ),
                    positiveButtonText = StringProvider.stringProviderForResource(R.string.accept),
                    negativeButtonText = StringProvider.stringProviderForResource(R.string.no),
                )
        )
    }

    /**
     * A null dialog field means the state requests no confirmation dialog.
     */
    fun hideConfirmation(): SignInEulaModelState.() -> SignInEulaModelState = { copy(dialog = null) }
}

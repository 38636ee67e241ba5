/*
 * Moves to the bill-pay options step and replaces the options state with the given login options
 * and task id.
 */
package com.welnemex.grip.signin

import com.welnemex.android.signin.model.LoginOption
import com.welnemex.grip.login.option.OptionsModelState

internal class ShowBillPayOptions(
    private val signInOptions: List<LoginOption>,
    private val taskId: String
) : (SignInModelState) -> SignInModelState {
    /**
     * The options state is built positionally with null and false in its middle slots, so any
     * earlier options state is dropped.
     */
    override fun invoke(it: SignInModelState): SignInModelState =
        it.copy(
            step = SignInStep.BillPayOptions,
            optionsState = OptionsModelState(signInOptions, null, false, taskId)
        )
}

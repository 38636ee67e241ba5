/*
 * Switches to a caller-chosen step and loads the given EULA's text and id into the EULA state.
 */
package com.welnemex.grip.signin

import com.welnemex.android.useragreement.model.InstitutionEulaVo

internal class ShowEulaWithStep(
    private val step: SignInStep,
    private val eula: InstitutionEulaVo
) : (SignInModelState) -> SignInModelState {
    /**
     * copy is called by position, so the EULA state's second field is cleared to null between the
     * text and the id.
     */
    override fun invoke(it: SignInModelState): SignInModelState =
        it.copy(
            step = step,
            eulaState =
                it.eulaState.copy(
                    eula.text,
                    null,
                    eula.eulaId
                )
        )
}

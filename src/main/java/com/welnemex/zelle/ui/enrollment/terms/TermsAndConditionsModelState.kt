/*
 * Derives the terms screen's view state from raw model fields; the content, button and dialog
 * values are computed once when the instance is built.
 */
package com.welnemex.zelle.ui.enrollment.terms

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.core.enrollment.model.Disclosure

data class TermsAndConditionsModelState(
        val disclosure: Disclosure?,
        val isLoadingDisclosure: Boolean,
        val isAcceptingDisclosure: Boolean,
        val termsAndConditionsDialog: Dialog?): TermsAndConditionsViewState {

    override val terms: ContentViewState =
        if (disclosure != null) ContentViewState.Completed(disclosure.terms)
        else if (isLoadingDisclosure) ContentViewState.Loading
        else ContentViewState.Idle

    /**
     * Reads terms, so it must stay declared after it; accepting wins, and otherwise a
     * still-loading disclosure yields DISABLED.
     */
    override val acceptButton: ButtonViewState =
        if (isAcceptingDisclosure) ButtonViewState.LOADING
        else if(terms is ContentViewState.Completed) ButtonViewState.ENABLED
        else ButtonViewState.DISABLED

    override val dialog: ConfirmationDialogViewState? = termsAndConditionsDialog?.state
}

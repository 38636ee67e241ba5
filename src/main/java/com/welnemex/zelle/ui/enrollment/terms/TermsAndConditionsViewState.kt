/*
 * Screen state combining terms content, accept button state and an optional confirmation dialog.
 */
package com.welnemex.zelle.ui.enrollment.terms

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

interface TermsAndConditionsViewState {
  val terms: ContentViewState
  val acceptButton: ButtonViewState
  val dialog: ConfirmationDialogViewState?
}

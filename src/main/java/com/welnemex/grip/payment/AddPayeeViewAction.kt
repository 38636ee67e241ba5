/*
 * Lets a high-risk view action be used as an add-payee view action.
 */
package com.welnemex.grip.payment

import com.welnemex.android.highrisk.ui.legacy.HighRiskViewAction

sealed class AddPayeeViewAction {
    data class WrappedHighRiskAction(val highRiskAction: HighRiskViewAction) : AddPayeeViewAction()
}

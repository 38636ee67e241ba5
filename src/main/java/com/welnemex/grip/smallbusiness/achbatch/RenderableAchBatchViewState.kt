/*
 * Minimal view contract for an ACH batch: its id, names, code and one amount with its label.
 */
package com.welnemex.grip.smallbusiness.achbatch

import com.welnemex.android.common.ui.StringProvider

interface RenderableAchBatchViewState {

  val id: String

  val name: String

  val companyName: String

  val code: String

  val creditDebitAmount: String

  val creditDebitLabel: StringProvider
}

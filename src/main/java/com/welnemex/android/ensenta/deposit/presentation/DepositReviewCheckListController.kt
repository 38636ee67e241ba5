/*
 * Builds the rows of the deposit review list: one header with the chosen account and note, one row
 * per check wired to the edit callback, then a footer of limit messages.
 */
package com.welnemex.android.ensenta.deposit.presentation

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.ensenta.deposit.common.presentation.Check

class DepositReviewCheckListController(
  private val itemEditSelectedListener: (Check) -> Unit
) : RecyclerController() {

  /**
   * While this is null, createModels returns no rows at all, not even the header or footer.
   */
  var listState: ReviewListState? by RebuildProperty(null)

  override fun createModels(): List<RecyclerModel<*>> {
    // Check rows are keyed by check id, and the header and footer by fixed string ids. For
    // example, two checks give four models in the order header, check, check, footer.
    return listState?.let { state ->
      DepositReviewHeaderModel(
        selectedAccount = state.selectedAccount,
        depositNote = state.depositNote,
      ).id(HEADERID) +
              state.listItems.map { check ->
                DepositReviewCheckItemModel(
                  check = check,
                  itemEditSelectedListener = itemEditSelectedListener
                ).id(check.id)
              } +
              DepositReviewFooterModel(state.limitMessages).id(FOOTERID)
    } ?: emptyList()
  }

  companion object {
    const val HEADERID = "headerView"
    const val FOOTERID = "footerView"
  }
}

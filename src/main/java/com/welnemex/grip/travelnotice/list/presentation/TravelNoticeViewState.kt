/*
 * Holds display data for one travel notice row: status, editability, destination, dates, card and
 * account name source.
 */
package com.welnemex.grip.travelnotice.list.presentation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.paymentcard.model.Card
import java.util.Date

data class TravelNoticeViewState(
  val status: TravelNoticeViewStatus,
  val isEditable: Boolean,
  val destination: String,
  val startDate: Date,
  val endDate: Date,
  val card: Card,
  val accountNameProvider: StringProvider,
)

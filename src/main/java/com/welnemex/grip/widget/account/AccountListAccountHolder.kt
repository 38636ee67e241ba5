/*
 * Holds the views of one account row in a list. bindView casts the row's root to CardSectionView
 * and looks up the name, icon, balance, balance label, progress bar, three sub-text lines and
 * divider by ID. The layout therefore has to be a CardSectionView that contains all of these
 * views.
 */
package com.welnemex.grip.widget.account

import android.view.View
import com.welnemex.android.account.view.LastUpdatedChronometer
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.widget.AccessibleTextView
import com.welnemex.android.common.ui.widget.CardSectionView
import com.welnemex.android.common.ui.widget.ThemableImageView
import com.welnemex.grip.R

class AccountListAccountHolder : RecyclerHolder() {

  lateinit var itemView: CardSectionView
  lateinit var accountName: AccessibleTextView
  lateinit var accountIcon: ThemableImageView
  lateinit var balance: AccessibleTextView
  lateinit var balanceLabel: LastUpdatedChronometer
  lateinit var progress: View
  lateinit var subText1: LastUpdatedChronometer
  lateinit var subText2: LastUpdatedChronometer
  lateinit var subText3: LastUpdatedChronometer
  lateinit var divider: View

  override fun bindView(itemView: View) {
    // The cast throws ClassCastException if the inflated root is not a CardSectionView.
    this.itemView = itemView as CardSectionView
    accountName = itemView.findViewById(R.id.account_name)
    accountIcon = itemView.findViewById(R.id.account_type_icon)
    balance = itemView.findViewById(R.id.amount)
    balanceLabel = itemView.findViewById(R.id.amount_label)
    progress = itemView.findViewById(R.id.progress_bar)

    // The three sub-text lines use the same chronometer type as the balance label.
    subText1 = itemView.findViewById(R.id.subtext_one)
    subText2 = itemView.findViewById(R.id.subtext_two)
    subText3 = itemView.findViewById(R.id.subtext_three)

    divider = itemView.findViewById(R.id.divider)
  }
}

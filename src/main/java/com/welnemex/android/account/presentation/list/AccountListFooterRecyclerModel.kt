/*
 * Footer row under the account list, with two layouts chosen by showOpenAccount. When it is true,
 * the row itself ignores taps, and the organize and open-account labels each get their own
 * listener. When it is false, the whole row handles the organize click and the open-account label
 * is hidden. FootHolder looks up the views once in bindView, and bind then sets them for the
 * current mode.
 */
package com.welnemex.android.account.presentation.list

import android.view.View
import android.widget.TextView
import com.welnemex.android.account.R
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

data class AccountListFooterRecyclerModel(
  val showOpenAccount: Boolean,
  val openAccountText: String,
  val organizeClickListener: (View) -> Unit,
  val openAccountClickListener: (View) -> Unit) : RecyclerModel<AccountListFooterRecyclerModel.FootHolder>() {
  override fun getDefaultLayout() = R.layout.row_view_account_list_footer

  override fun createNewHolder(): FootHolder {
    return FootHolder()
  }

  /**
   * The fields are lateinit, so bindView must run before bind touches them.
   */
  inner class FootHolder : RecyclerHolder() {
    lateinit var divider: View
    lateinit var organize: TextView
    lateinit var organizeIcon: View
    lateinit var itemView: View
    lateinit var openAccount: TextView

    override fun bindView(itemView: View) {
      this.itemView = itemView
      this.organize = itemView.findViewById(R.id.organize)
      this.organizeIcon = itemView.findViewById(R.id.organize_icon)
      this.divider = itemView.findViewById(R.id.divider)
      this.openAccount = itemView.findViewById(R.id.open_an_account)
    }
  }

  /**
   * Both branches set the padding, text and visibility of the same views, so a holder reused from
   * the other mode does not keep its old layout.
   */
  @Suppress("DEPRECATION")
  override fun bind(holder: FootHolder) {
    if (showOpenAccount) {
      holder.apply {
        // Removes the row listener that the other branch sets, for a holder reused from that mode.
        itemView.setOnClickListener(null)
        itemView.isClickable  = false
        organize.setOnClickListener(organizeClickListener)
        openAccount.setOnClickListener(openAccountClickListener)
        openAccount.text = openAccountText
        // A 60dp left padding on the label is used here, where the icon is hidden.
        ViewUtil.setPaddingLeft(organize, ViewUtil.dipToPixels(organize.context, 60f).toInt())
        organize.setText(R.string.organize)
        organize.isDuplicateParentStateEnabled = false
        organizeIcon.visibility = View.GONE
        divider.visibility = View.VISIBLE
        openAccount.visibility = View.VISIBLE
      }
    } else {
      holder.apply {
        itemView.setOnClickListener(organizeClickListener)
        // The label is not clickable, so taps reach the row's listener.
        organize.isClickable =  false
        ViewUtil.setPaddingLeft(organize, ViewUtil.dipToPixels(organize.context, 8f).toInt())
        // The label copies the row's pressed state, so it looks pressed when the row is tapped.
        organize.isDuplicateParentStateEnabled = true
        organize.setText(R.string.organize_accounts)
        organizeIcon.visibility = View.VISIBLE
        divider.visibility = View.GONE
        openAccount.visibility = View.GONE
      }
    }
  }
}

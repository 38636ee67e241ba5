/*
 * Models account details menu buttons as a sealed hierarchy with two kinds. Institution link
 * buttons carry a caller-supplied icon. In-app buttons derive both their icon and their label from
 * a sealed Type. Both mappings are exhaustive when expressions over Type, so a new Type case does
 * not compile until both are updated.
 */
package com.welnemex.android.account.presentation.details

import androidx.annotation.DrawableRes
import com.welnemex.android.account.R
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.InstitutionLink

sealed class AccountDetailsMenuButton {
  /**
   * The icon comes from the creator, unlike InAppButton, which derives its icon from its type.
   */
  data class InstitutionLinkButton(
    val link: InstitutionLink,
    val type: Type,
    @DrawableRes val icon: Int
  ) : AccountDetailsMenuButton() {

    enum class Type {
      INSTITUTION_LINK,
      ACCOUNT_INSTITUTION_LINK;
    }
  }

  data class InAppButton(
    val type: Type
  ) : AccountDetailsMenuButton() {

    /**
     * Computed once at construction from type; ManageAlerts and ManageAlertsAndProtections share
     * the same warning icon.
     */
    @DrawableRes val icon = when (type) {
      is Type.Transaction -> R.drawable.icon_outline_transactions_24
      is Type.Settings -> R.drawable.icon_outline_settings_24
      is Type.Transfer -> R.drawable.icon_outline_transfer_24
      is Type.Zelle -> R.drawable.icon_outline_circledollar_24
      is Type.Deposit -> R.drawable.icon_outline_deposit_24
      is Type.ManageCards -> R.drawable.icon_outline_cards_24
      is Type.ManageAlerts -> R.drawable.icon_outline_warning_24
      is Type.ManageAlertsAndProtections -> R.drawable.icon_outline_warning_24
      is Type.Documents -> R.drawable.icon_outline_file_24
      is Type.Rewards -> R.drawable.icon_outline_starempty_24
      is Type.AskUsAboutThisAccount -> R.drawable.icon_outline_help_24
    }

    /**
     * Every case resolves a string resource except Documents, which wraps its own runtime text;
     * the two alert types share one label.
     */
    val text: StringProvider = when (type) {
      is Type.Transaction -> StringProvider.stringProviderForResource(R.string.transactions)
      is Type.Settings -> StringProvider.stringProviderForResource(R.string.settings)
      is Type.Transfer -> StringProvider.stringProviderForResource(R.string.transfer)
      is Type.Zelle -> StringProvider.stringProviderForResource(R.string.send_money_with_zelle)
      is Type.Deposit -> StringProvider.stringProviderForResource(R.string.deposit_check)
      is Type.ManageCards -> StringProvider.stringProviderForResource(R.string.card_management)
      is Type.ManageAlerts -> StringProvider.stringProviderForResource(R.string.alert_preferences)
      is Type.ManageAlertsAndProtections -> StringProvider.stringProviderForResource(R.string.alert_preferences)
      is Type.Documents -> type.text.asStringProvider()
      is Type.Rewards -> StringProvider.stringProviderForResource(R.string.rewards)
      is Type.AskUsAboutThisAccount -> StringProvider.stringProviderForResource(R.string.ask_us_about_this_account)
    }

    sealed class Type {
      object Transaction: Type()
      object Settings: Type()
      object Transfer: Type()
      object Zelle: Type()
      object Deposit: Type()
      object ManageCards: Type()
      object ManageAlerts: Type()
      object ManageAlertsAndProtections: Type()
      /**
       * The only case carrying data, so its label comes from the caller rather than from
       * resources.
       */
      data class Documents (val text:String): Type()
      object Rewards: Type()
      object AskUsAboutThisAccount: Type()
    }
  }
}

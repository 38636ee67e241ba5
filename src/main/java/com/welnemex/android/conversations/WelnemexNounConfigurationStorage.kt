/*
 * Tells the conversations feature which nouns it may use. enabledNouns combines the primary
 * institution's abilities with the stored conversations abilities and emits the filtered noun list
 * again each time either source emits. getRecognizedNounConfiguration looks up one configuration
 * by its type string. Both methods draw from the same fixed list of three configurations.
 */
package com.welnemex.android.conversations

import com.welnemex.android.institution.model.ConversationsAbilities
import com.welnemex.android.institution.model.InstitutionAbilitiesVo
import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.conversations.di.NounConfiguration
import com.welnemex.conversations.di.NounConfigurationStorage
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlowable

class WelnemexNounConfigurationStorage(
  private val conversationsAbilitiesDao: ConversationsAbilitiesDao,
  private val institutionLocalDataSource: InstitutionLocalDataSource,
) : NounConfigurationStorage {

  override fun getRecognizedNounConfiguration(
    source: String,
    type: String,
  ): NounConfiguration? {
    // Only the "Welnemex" source is recognized; any other source returns null even when the type
    // matches.
    return if ("Welnemex" == source) {
      // An unknown type gives null through firstOrNull.
      allNouns.firstOrNull { it.type == type }
    } else {
      null
    }
  }

  override fun enabledNouns(): Flowable<List<NounConfiguration>> {
    // combineLatest emits nothing until both sources have emitted at least once, and filterNotNull
    // holds back the list while there is no primary institution.
    return Flowable.combineLatest(
      institutionLocalDataSource
        .observePrimaryInstitution()
        .filterNotNull()
        .map { it.abilities }
        .asFlowable(),
      conversationsAbilitiesDao.observeConversationsAbilities(),
      BiFunction(::mapAbilities)
    )
  }

  /**
   * Transaction and Account use the DAO flags, and Payment uses billPayEnabled, with null
   * abilities counting as disabled. For example, transaction true, account false and billPay true
   * give [Transaction, Payment] in allNouns order.
   */
  private fun mapAbilities(
    institutionAbilities: InstitutionAbilitiesVo?,
    conversationsAbilities: ConversationsAbilities,
  ): List<NounConfiguration> =
    allNouns.filter {
      when (it.type) {
        "Transaction" -> conversationsAbilities.transactionNounsEnabled
        "Account" -> conversationsAbilities.accountNounsEnabled
        "Payment" -> institutionAbilities?.billPayEnabled ?: false
        else -> false
      }
    }

  companion object {
    /**
     * Each configuration passes the same drawable twice, a selection string and a plurals
     * resource; its type string is the key that both lookup methods match.
     */
    val TRANSACTION_NOUN_CONFIGURATION =
      NounConfiguration(
        "Transaction",
        R.drawable.icon_outline_circledollar_24,
        R.drawable.icon_outline_circledollar_24,
        R.string.select_transactions,
        R.plurals.transaction,
      )

    val ACCOUNT_NOUN_CONFIGURATION =
      NounConfiguration(
        "Account",
        R.drawable.icon_outline_wallet_24,
        R.drawable.icon_outline_wallet_24,
        R.string.select_accounts,
        R.plurals.account,
      )

    val PAYMENT_NOUN_CONFIGURATION =
      NounConfiguration(
        "Payment",
        R.drawable.icon_outline_bill_24,
        R.drawable.icon_outline_bill_24,
        R.string.select_payments,
        R.plurals.payment,
      )
  }

  /**
   * The order of this list fixes the order of every list that enabledNouns emits.
   */
  private val allNouns =
    listOf(TRANSACTION_NOUN_CONFIGURATION, ACCOUNT_NOUN_CONFIGURATION, PAYMENT_NOUN_CONFIGURATION)
}

/*
 * Stores an account's values in a form Parcelize can write and read: identifiers become strings
 * and optional amounts and dates become nullable fields. The secondary constructor flattens an
 * Account by unwrapping each Option with orNull and each id to its string. The ignored properties
 * wrap those values back into Option and id types for callers. RegDConfiguration goes through the
 * parceler named in the type annotation.
 */
package com.welnemex.grip.transfer.scheduled.data

import android.annotation.SuppressLint
import android.os.Parcelable
import arrow.core.Option
import arrow.core.toOption
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.model.RegDConfiguration
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionId
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import java.math.BigDecimal

/**
 * Parcelable snapshot of an [Account]. Only the raw values are parceled; the derived
 * properties are rebuilt from them on construction.
 */
@Parcelize
@TypeParceler<RegDConfiguration, RegDConfigurationParceler>
@SuppressLint("ParcelCreator")
data class LinkedAccountData(
  private val accountId: String,
  val name: String,
  val numbers: String,
  val type: AccountType,
  private val institutionId: String,
  private val institutionName: String,
  val showInApp: Boolean,
  val sortIndex: Int?,
  val favorite: Boolean,
  val regDConfiguration: RegDConfiguration,
  val balance: BigDecimal,
  private val balanceAvailable: BigDecimal?,
  private val creditAvailable: BigDecimal?,
  private val dueDate: Long?,
  private val paymentDue: BigDecimal?,
  private val minimumDue: BigDecimal?,
  private val payoff: BigDecimal?
) : Parcelable {

  // Arguments are positional, so their order must match the primary constructor. Swapping two
  // BigDecimal? values such as paymentDue and minimumDue would still compile but would store each
  // amount in the other's field.
  constructor(account: Account) : this(
    account.id.id,
    account.name,
    account.numbers,
    account.type,
    account.institution.id.id,
    account.institution.name,
    account.showInApp,
    account.sortIndex.orNull(),
    account.favorite,
    account.regDConfiguration,
    account.balance,
    account.availableBalance.orNull(),
    account.availableCredit.orNull(),
    account.paymentDueDate.orNull(),
    account.paymentDueAmount.orNull(),
    account.minimumPaymentDue.orNull(),
    account.payoffBalance.orNull()
  )

  // Data class equality and hashing use only primary constructor values, so they compare
  // accountId, not this property.
  @IgnoredOnParcel
  val id: AccountId = AccountId(accountId)
  // The Institution is built from only the parceled id and name.
  @IgnoredOnParcel
  val institution: Institution =
    Institution(InstitutionId(institutionId), institutionName)

  // A null balanceAvailable becomes None and a value becomes Some, so absent amounts stay absent
  // after a round trip through the parcel.
  @IgnoredOnParcel
  val availableBalance: Option<BigDecimal> = balanceAvailable.toOption()
  @IgnoredOnParcel
  val availableCredit: Option<BigDecimal> = creditAvailable.toOption()

  @IgnoredOnParcel
  val paymentDueDate: Option<Long> = dueDate.toOption()
  @IgnoredOnParcel
  val paymentDueAmount: Option<BigDecimal> = paymentDue.toOption()
  @IgnoredOnParcel
  val minimumPaymentDue: Option<BigDecimal> = minimumDue.toOption()
  @IgnoredOnParcel
  val payoffBalance: Option<BigDecimal> = payoff.toOption()
}

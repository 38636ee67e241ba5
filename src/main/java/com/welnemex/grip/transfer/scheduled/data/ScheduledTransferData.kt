/*
 * Holds the accounts, fees, cut-off times and messages for a scheduled transfer, and decides which
 * accounts may be picked as source and destination. The accounts map resolves ids to display
 * accounts. fromAccountToAccountMap lists, for each permitted source id, the destination ids it
 * may send to, and every selection method reads these two maps. displayAccount turns an optional
 * id into Empty, Invalid or Valid, and the keep checks branch on that state. writeToParcel and
 * createFromParcel must handle the fields in exactly the same order, because a Parcel stores no
 * field names.
 */
package com.welnemex.grip.transfer.scheduled.data

import android.os.Parcel
import android.os.Parcelable
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.computations.option
import arrow.core.getOrElse
import arrow.core.toOption
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transferaccount.model.TransferAccount
import com.welnemex.android.transferaccount.model.TransferAccountId
import java.math.BigDecimal

data class ScheduledTransferData(
    val primaryInstitutionId: InstitutionId,
    val accounts: Map<TransferAccountId, DisplayTransferAccount<TransferAccount>>,
    val fromAccountToAccountMap: Map<TransferAccountId, List<TransferAccountId>>,
    val transfer: Transfer?,
    val externalOutboundFee: BigDecimal?,
    val externalInboundFee: BigDecimal?,
    val transferFee: BigDecimal?,
    val internalCutOffTime: Long?,
    val externalCutOffTime: Long?,
    val internalAdditionalMessage: String?,
    val externalAdditionalMessage: String?,
    val scheduledTransfersEnabled: Boolean,
) : Parcelable {

  // Valid when the current from account is a permitted target of the current to account.
  fun isValidAccountSwap(
      fromAccountId: Option<TransferAccountId>,
      toAccountId: Option<TransferAccountId>
  ): Boolean =
      option.eager<Boolean> {
        // If the from id, the to id or the map entry is None, the block yields None and getOrElse
        // turns it into false. For example, with map {A:[B]}, from B and to A gives true, while to
        // C with no entry gives false.
        fromAccountToAccountMap[toAccountId.bind()].toOption().bind().contains(fromAccountId.bind())
      }.getOrElse { false }


  /**
   * Empty and Invalid selections are kept as they are. A Valid account is kept only if it is a key
   * of fromAccountToAccountMap, that is, only if it may act as a source.
   */
  fun shouldFromAccountBeKept(fromAccountId: Option<TransferAccountId>): Boolean {
    val fromState = displayAccount(fromAccountId)

    return when (fromState) {
      is DisplayTransferAccountState.Empty,
      is DisplayTransferAccountState.Invalid -> true
      is DisplayTransferAccountState.Valid ->
        fromAccountToAccountMap.containsKey(fromAccountId.orNull())
    }
  }

  fun shouldToAccountBeKept(
      fromAccountId: Option<TransferAccountId>,
      toAccountId: Option<TransferAccountId>
  ): Boolean {
    val fromState = displayAccount(fromAccountId)
    val toState = displayAccount(toAccountId)

    // A Valid destination with no source is dropped. An Invalid source keeps any destination. With
    // a Valid source, only a Valid destination can be dropped, and only when it is absent from
    // that source's list. For example, with map {A:[B]}, from A and to C gives false.
    return when (fromState) {
      is DisplayTransferAccountState.Empty -> {
        when (toState) {
          is DisplayTransferAccountState.Empty,
          is DisplayTransferAccountState.Invalid,
          -> true
          is DisplayTransferAccountState.Valid -> false
        }
      }
      is DisplayTransferAccountState.Invalid -> true
      is DisplayTransferAccountState.Valid -> {
        when (toState) {
          is DisplayTransferAccountState.Empty -> true
          is DisplayTransferAccountState.Invalid -> true
          is DisplayTransferAccountState.Valid -> {
            val toAccounts = fromAccountToAccountMap[fromAccountId.orNull()]
            // A source with no entry in the map has no permitted destinations, so the destination
            // is dropped.
            toAccounts?.contains(toAccountId.orNull()) ?: false
          }
        }
      }
    }


  }

  fun fromDisplayAccounts(): List<DisplayTransferAccount<*>> {
    // The result follows the iteration order of accounts. Map keys with no entry in accounts do
    // not appear.
    return accounts.values.filter {
      fromAccountToAccountMap.containsKey(it.id())
    }
  }

  fun toDisplayAccounts(
      fromAccountId: Option<TransferAccountId>
  ): List<DisplayTransferAccount<*>> {

    // A None source, or a source missing from the map, gives null, and that becomes an empty list
    // below.
    val toIds = when (fromAccountId) {
      is Some -> {
        fromAccountToAccountMap[fromAccountId.value]
      }
      None -> {
        null
      }
    }

    return when (toIds) {
      null -> emptyList<DisplayTransferAccount<*>>()
      else -> {
        // Filtering over accounts keeps the order of the accounts map, not the order of toIds. Ids
        // in toIds that are missing from accounts are dropped.
        accounts.values.filter {
          toIds.contains(it.id())
        }
      }
    }
  }

  fun displayAccount(transferAccountId: Option<TransferAccountId>): DisplayTransferAccountState {
    return this.displayAccount(transferAccountId.orNull())
  }

  fun displayAccount(transferAccountId: TransferAccountId?): DisplayTransferAccountState {
    // A null id means nothing is selected. An id missing from accounts is Invalid. Otherwise the
    // found account is wrapped as Valid.
    return if (transferAccountId == null) {
      DisplayTransferAccountState.Empty
    } else {
      accounts[transferAccountId].toOption().fold({
        DisplayTransferAccountState.Invalid
      }, {
        DisplayTransferAccountState.Valid(it)
      })
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(InstitutionIdParceler) { primaryInstitutionId.write(parcel, flags) }

    // The count is written first so the reader knows how many key and value pairs to read.
    parcel.writeInt(accounts.size)
    accounts.onEach { entry ->
      with(TransferAccountIdParceler) { entry.key.write(parcel, flags) }
      parcel.writeParcelable(entry.value, flags)
    }

    // Each entry is written as its key, then the list size, then each destination id, and
    // createFromParcel mirrors these nested loops.
    parcel.writeInt(fromAccountToAccountMap.size)
    fromAccountToAccountMap.onEach { entry ->
      with(TransferAccountIdParceler) { entry.key.write(parcel, flags) }
      parcel.writeInt(entry.value.size)
      entry.value.onEach {
        with(TransferAccountIdParceler) { it.write(parcel, flags) }
      }
    }

    with(NullableTransferParceler) { transfer.write(parcel, flags) }
    // writeSerializable accepts null fees, and createFromParcel casts each value back to
    // BigDecimal?.
    parcel.writeSerializable(externalOutboundFee)
    parcel.writeSerializable(externalInboundFee)
    parcel.writeSerializable(transferFee)

    // A 0 or 1 flag comes before the optional Long. For example, null writes only 0, while 1500
    // writes 1 and then 1500, and the reader reads the Long only after a nonzero flag.
    if (internalCutOffTime == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(internalCutOffTime)
    }
    if (externalCutOffTime == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(externalCutOffTime)
    }
    parcel.writeString(internalAdditionalMessage)
    parcel.writeString(externalAdditionalMessage)
    // The boolean is stored as an int and read back with != 0.
    parcel.writeInt(if (scheduledTransfersEnabled) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ScheduledTransferData> =
        object : Parcelable.Creator<ScheduledTransferData> {
          // The suppression covers the cast of the nullable-valued map to the non-null map type in
          // the constructor call.
          @Suppress("UNCHECKED_CAST")
          override fun createFromParcel(parcel: Parcel): ScheduledTransferData {
            // The reads follow the exact order of writeToParcel. Reordering either side would
            // misread every later field.
            val tempPrimaryInstitutionId = InstitutionIdParceler.create(parcel)
            val tempAccountsSize = parcel.readInt()
            // Sizing the map to the written count avoids rehashing, and LinkedHashMap keeps the
            // written entry order. Values are nullable because readParcelable can return null.
            val tempAccounts =
                LinkedHashMap<
                    TransferAccountId, DisplayTransferAccount<TransferAccount>?>(tempAccountsSize)
            for (i in 0 until tempAccountsSize) {
              tempAccounts.put(
                  TransferAccountIdParceler.create(parcel),
                  parcel.readParcelable<DisplayTransferAccount<TransferAccount>>(
                      ScheduledTransferData::class.java.classLoader
                  )
              )
            }
            val tempAccountsMapSize = parcel.readInt()
            val tempaccountsMap =
                LinkedHashMap<
                    TransferAccountId, List<TransferAccountId>>(tempAccountsMapSize)
            for (i in 0 until tempAccountsMapSize) {
              val tempKey = TransferAccountIdParceler.create(parcel)
              val tempValueSize = parcel.readInt()
              val tempValue = ArrayList<TransferAccountId>(tempValueSize)
              for (ii in 0 until tempValueSize) {
                tempValue.add(TransferAccountIdParceler.create(parcel))
              }
              tempaccountsMap.put(
                  tempKey,
                  tempValue
              )
            }
            val tempTransfer = NullableTransferParceler.create(parcel)
            val tempExternalOutboundFee = parcel.readSerializable() as BigDecimal?
            val tempExternalInboundFee = parcel.readSerializable() as BigDecimal?
            val tempTransferFee = parcel.readSerializable() as BigDecimal?
            val tempInternalCutOffTime = if (parcel.readInt() == 0) null else parcel.readLong()
            val tempExternalCutOffTime = if (parcel.readInt() == 0) null else parcel.readLong()
            val tempInternalAdditionalMessage = parcel.readString()
            val tempExternalAdditionalMessage = parcel.readString()
            val tempScheduledTransfersEnabled = parcel.readInt() != 0
            return ScheduledTransferData(
                tempPrimaryInstitutionId,
                tempAccounts as Map<TransferAccountId, DisplayTransferAccount<TransferAccount>>,
                tempaccountsMap,
                tempTransfer,
                tempExternalOutboundFee,
                tempExternalInboundFee,
                tempTransferFee,
                tempInternalCutOffTime,
                tempExternalCutOffTime,
                tempInternalAdditionalMessage,
                tempExternalAdditionalMessage,
                tempScheduledTransfersEnabled,
            )
          }

          // Parcelable.Creator requires this method, which returns an array of nulls of the
          // requested size.
          override fun newArray(size: Int): Array<ScheduledTransferData?> {
            return arrayOfNulls(size)
          }
        }
  }
}

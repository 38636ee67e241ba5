/*
 * Turns a transfer-account JSON node into one of four TransferAccount subtypes, chosen by the
 * node's "type" text. deserialize converts that text to a TransferAccountType and lets it accept a
 * shared visitor, whose methods each pass the same node to one construct function. The linked,
 * transfer-only and unrecognized builders read the common fields (id, schedule options, transfer
 * types, destination ids) through the helpers at the end. The external account is instead mapped
 * in one step as its own element.
 */
package com.welnemex.android.transferaccount.network

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.transferaccount.model.ExternalTransferAccount
import com.welnemex.android.transferaccount.model.LinkedTransferAccount
import com.welnemex.android.transferaccount.model.TransferAccount
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferAccountType
import com.welnemex.android.transferaccount.model.TransferOnlyAccount
import com.welnemex.android.transferaccount.model.TransferScheduleOption
import com.welnemex.android.transferaccount.model.TransferType
import com.welnemex.android.transferaccount.model.UnrecognizedTransferAccount

internal class TransferAccountDeserializer :
    JsonNodeDeserializer<TransferAccount>(TransferAccount::class.java) {
  override fun deserialize(node: SafeJsonNode): TransferAccount {
    // The "type" field is read first because it alone decides which builder runs, and so which
    // other fields are read.
    val transferAccountType = node.getText("type").toTransferAccountType()
    return transferAccountType.accept(visitor, node)
  }

  /**
   * One visitor is created with the deserializer and reused for every call; it keeps no state of
   * its own.
   */
  private val visitor: TransferAccountType.Visitor<SafeJsonNode, TransferAccount> =
      TransferAccountTypeVisitor()

  /**
   * Declared inner so its methods can call this instance's private construct functions.
   */
  private inner class TransferAccountTypeVisitor :
      TransferAccountType.Visitor<SafeJsonNode, TransferAccount> {
    override fun visitLinkedAccount(safeJsonNode: SafeJsonNode) = constructLinkedAccount(safeJsonNode)

    override fun visitTransferOnly(safeJsonNode: SafeJsonNode) =
        constructTransferOnlyAccount(safeJsonNode)

    override fun visitExternalAccount(safeJsonNode: SafeJsonNode) =
        constructExternalTransferAccount(safeJsonNode)

    override fun visitNotRecognizedByClient(jsonNode: SafeJsonNode) =
        constructUnrecognizedTransferAccount(jsonNode)
  }

  /**
   * Adds the owning AccountId, read as required text, and an optional holder name to the common
   * fields; like the transfer-only and unrecognized builders it always sets isTransferToAccount to
   * false.
   */
  private fun constructLinkedAccount(node: SafeJsonNode) =
      LinkedTransferAccount(
          id = node.getElement("id", TransferAccountId::class.java),
          transferFromScheduleOptions = getTransferFromScheduleOptions(node),
          transferToScheduleOptions = getTransferToScheduleOptions(node),
          transferTypes = getAvailableTransferTypes(node),
          transferToAccounts = node.getElementList("toTransferAccounts", TransferAccountId::class.java),
          isTransferToAccount = false,
          accountId = AccountId(node.getText("accountId")),
          accountHolderName = node.getOptionalText("accountHolderName")
      )

  /**
   * Requires "maskedAccountNumber" as text; the account name comes from the "name" key, and name,
   * holder name and balance may each be missing.
   */
  private fun constructTransferOnlyAccount(node: SafeJsonNode) =
      TransferOnlyAccount(
          id = node.getElement("id", TransferAccountId::class.java),
          transferFromScheduleOptions = getTransferFromScheduleOptions(node),
          transferToScheduleOptions = getTransferToScheduleOptions(node),
          transferTypes = getAvailableTransferTypes(node),
          transferToAccounts = node.getElementList("toTransferAccounts", TransferAccountId::class.java),
          isTransferToAccount = false,
          accountName = node.getOptionalText("name"),
          accountHolderName = node.getOptionalText("accountHolderName"),
          maskedAccountNumber = node.getText("maskedAccountNumber"),
          balance = node.getOptionalDecimalValue("balance")
      )

  /**
   * Reads nothing field by field: the whole node goes to getAsElement as an
   * ExternalTransferAccount, so its field mapping and isTransferToAccount value are decided there,
   * not here.
   */
  private fun constructExternalTransferAccount(node: SafeJsonNode): TransferAccount =
      node.getAsElement(ExternalTransferAccount::class.java)

  /**
   * Keeps only the fields shared with the linked and transfer-only builders, so a node routed here
   * still yields its id, schedule options, transfer types and destination ids.
   */
  private fun constructUnrecognizedTransferAccount(node: SafeJsonNode) =
      UnrecognizedTransferAccount(
          id = node.getElement("id", TransferAccountId::class.java),
          transferFromScheduleOptions = getTransferFromScheduleOptions(node),
          transferToScheduleOptions = getTransferToScheduleOptions(node),
          transferTypes = getAvailableTransferTypes(node),
          transferToAccounts = node.getElementList("toTransferAccounts", TransferAccountId::class.java),
          isTransferToAccount = false
      )

  //region schedule & transfer type helpers
  private fun getTransferFromScheduleOptions(node: SafeJsonNode): List<TransferScheduleOption> =
      getTransferScheduleOptions(node, "availableTransferFromScheduleOptions")

  private fun getTransferToScheduleOptions(node: SafeJsonNode): List<TransferScheduleOption> =
      getTransferScheduleOptions(node, "availableTransferToScheduleOptions")

  /**
   * Reads the named field as a list of strings and converts each one in order; two strings give
   * two options in the same order, with duplicates kept.
   */
  private fun getTransferScheduleOptions(node: SafeJsonNode, fieldName: String): List<TransferScheduleOption> =
      node.getElementList(fieldName, String::class.java).map { it.toTransferScheduleOption() }

  /**
   * Same string-list conversion as the schedule options, applied to "availableTransferTypes".
   */
  private fun getAvailableTransferTypes(node: SafeJsonNode): List<TransferType> =
      node.getElementList("availableTransferTypes", String::class.java).map { it.toTransferType() }
  //endregion
}

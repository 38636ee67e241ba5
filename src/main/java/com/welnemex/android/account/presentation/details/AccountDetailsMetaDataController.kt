/*
 * Builds the recycler models for an account's metadata section from three values held through
 * RebuildProperty: the optional metadata, the account-number load state and an optional routing
 * number. No models are produced until metadata is present. After that, a header leads three
 * sections in fixed order: account numbers, then details, then rewards. Each group in a section
 * becomes a divider, an optional label row and one row per value. The header's loading and alert
 * flags follow the account-number state, and each value row is given the extra-details callback.
 */
package com.welnemex.android.account.presentation.details

import android.content.Context
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.none
import com.welnemex.android.account.R
import com.welnemex.android.account.model.AccountMetaData
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel

class AccountDetailsMetaDataController(
  private val context: Context,
  private val onMetaDataErrorClicked: () -> Unit,
  private val extraDetailsClickListener: (AccountMetaData.Value) -> Unit
) : RecyclerController() {

  var metaData: Option<AccountMetaData> by RebuildProperty<Option<AccountMetaData>>(none())
  var accountNumbers: DisplayAccountNumber by RebuildProperty<DisplayAccountNumber>(DisplayAccountNumber.Loading)
  var routingNumber: String? by RebuildProperty<String?>(null)

  override fun createModels(): List<RecyclerModel<*>> {
    // With no metadata, the list is empty, even if account or routing numbers are already known.
    return when(val metaDataState = metaData) {
      is None -> emptyList()
      is Some -> metaDataState.value.toModels()
    }
  }

  private fun AccountMetaData.toModels(): List<RecyclerModel<*>> {
    // Account numbers come from this controller's own state, not from the metadata. They are
    // wrapped as a one-group list so they share the group layout. Grouping indexes 0, 1 and 2 keep
    // the ids of the three sections apart.
    val accountNumberModels = createMetaDataModels(listOfNotNull(accountNumberGroupModel()), 0)
    val detailModels = createMetaDataModels(details ?: emptyList(), 1)
    val rewardModels = createMetaDataModels(rewards ?: emptyList(), 2)

    val headerModel = AccountMetaDataHeaderRecyclerModel(
      labelRes = R.string.details,
      loading = accountNumbers is DisplayAccountNumber.Loading,
      showAlert = accountNumbers is DisplayAccountNumber.FailedToLoad,
      alertClicked = onMetaDataErrorClicked
    ).id(ID_METADATA_HEADER_DOMAIN, 1)

    // The header is added only when some section produced rows. While the numbers are loading,
    // with no routing number and no details or rewards, no header is shown and so no loading flag
    // is visible.
    val header: RecyclerModel<*>? = if(detailModels.isNotEmpty() or rewardModels.isNotEmpty() or accountNumberModels.isNotEmpty()) headerModel else null

    return listOfNotNull(header) +
      accountNumberModels +
      detailModels +
      rewardModels
  }

  private fun accountNumberGroupModel(): AccountMetaData.Group? {
    // Only the Loaded state contributes the account number, and Loading and FailedToLoad leave it
    // out. If the routing number is also null, the group is empty and null is returned.
    val loaded = accountNumbers as? DisplayAccountNumber.Loaded
    val accountNumberValue = loaded?.let {
      AccountMetaData.Value.Text(
        context.getString(R.string.account_number),
        context.getString(R.string.account_number_info),
        it.number.number
      )
    }
    val routingNumberValue = routingNumber?.let {
      AccountMetaData.Value.Text(context.getString(R.string.routing_number), null, it)
    }

    val group = AccountMetaData.Group(
      context.getString(R.string.account_numbers),
      listOfNotNull<AccountMetaData.Value>(
        accountNumberValue,
        routingNumberValue
      )
    )

    return if(group.values.isNotEmpty()) group else null
  }

  /**
   * Empty groups are filtered out before indexing, so group indexes count only the shown groups.
   * An id joins the grouping index, group index and value index as text. For example, the third
   * value of the second shown detail group gets the value id "112".
   */
  private fun createMetaDataModels(groups: List<AccountMetaData.Group>, groupingIndex: Int): List<RecyclerModel<*>> =
    groups
      .filter { group -> group.values.isNotEmpty() }
      .withIndex()
      .flatMap { group ->
        val dividerModels = listOfNotNull(
          SingleViewEpoxyModel(R.layout.view_account_meta_data_divider).id(ID_METADATA_DIVIDER_DOMAIN, "$groupingIndex${group.index}"),
          group.value.label?.let {
            // A label row is emitted only for groups that have a label. It always follows the
            // group's divider.
            AccountMetaDataGroupLabelRecyclerModel(it).id(ID_METADATA_GROUP_LABEL_DOMAIN, "$groupingIndex${group.index}")
          }
        )

        val valueModels = group.value.values.mapIndexed { index, value ->
          AccountDetailsMetaDataValueRecyclerModel(value, extraDetailsClickListener).id(ID_METADATA_VALUE_DOMAIN, "$groupingIndex${group.index}$index")
        }

        dividerModels + valueModels
      }

  companion object {
    private const val ID_METADATA_HEADER_DOMAIN = "AccountMetaDataHeaderDomain"
    private const val ID_METADATA_DIVIDER_DOMAIN = "AccountMetaDataDividerDomain"
    private const val ID_METADATA_GROUP_LABEL_DOMAIN = "AccountMetaDataGroupLabelDomain"
    private const val ID_METADATA_VALUE_DOMAIN = "AccountMetaDataValueDomain"
  }
}

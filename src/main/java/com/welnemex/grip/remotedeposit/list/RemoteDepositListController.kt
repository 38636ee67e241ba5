/*
 * Builds the ordered list of recycler models for the remote deposit screen from the five
 * properties delegated to RebuildProperty, which createModels reads each time it runs. The list is
 * an optional start header, then the list-type spinner, then either the deposit rows or the
 * account rows with an optional enroll footer, depending on selectedListType. A null list is shown
 * as a single loading placeholder and an empty list as a single empty placeholder. User actions
 * leave through the four constructor lambdas, which are handed to the models.
 */
package com.welnemex.grip.remotedeposit.list

import android.content.Context
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.deposit.DisplayDeposit
import com.welnemex.android.deposit.model.DepositId
import com.welnemex.android.depositaccount.model.DisplayDepositAccount
import com.welnemex.grip.R

/**
 * The controller never calls the four lambdas itself; it only passes them into the models it
 * builds.
 */
class RemoteDepositListController(
    private val context: Context,
    private val startProcessListener: () -> Unit,
    private val listTypeSelectedListener: (DepositListType) -> Unit,
    private val depositSelectedListener: (DepositId) -> Unit,
    private val addDepositAccountListener: () -> Unit
): RecyclerController() {

    var startProcessEnabled by RebuildProperty(false)
    var selectedListType by RebuildProperty(DepositListType.DEPOSIT)
    /**
     * Null means the accounts are still loading; an empty list shows the no-accounts placeholder
     * instead of rows.
     */
    var depositAccounts by RebuildProperty<List<DisplayDepositAccount>?>(null)
    /**
     * Null shows the loading placeholder; an empty list shows the no-recent-activity placeholder.
     */
    var deposits by RebuildProperty<List<DisplayDeposit>?>(null)
    /**
     * Besides adding the footer, this decides whether the account placeholder and the last account
     * row draw as a middle card section rather than the bottom one.
     */
    var enrollmentEnabled by RebuildProperty(false)

    /**
     * The order of the adds is the display order. Only the branch for the selected type is built,
     * so the rows of the other list type are left out entirely.
     */
    override fun createModels(): MutableList<RecyclerModel<*>> {
        val models = ArrayList<RecyclerModel<*>>()

        // Start a new deposit
        if (startProcessEnabled) {
            models += StartDepositProcessHeaderModel(startProcessListener)
                .id(ID_START_PROCESS_HEADER)
        }

        // Spinner for switching between the list types
        models += RemoteDepositListTypeSpinnerModel(
            selectedType = selectedListType,
            typeSelectedListener = listTypeSelectedListener
        ).id(ID_LIST_TYPE_SPINNER)

        when (selectedListType) {
            DepositListType.DEPOSIT ->
                // List of deposits
                models += depositModels(deposits)
            DepositListType.ACCOUNT -> {
                // List of available accounts for deposit
                models += depositAccountModels(depositAccounts)

                // Footer for enrolling an account for deposit
                if (enrollmentEnabled) {
                    // Added after the account rows so that it comes last, which matches the
                    // hasElementBelow value computed in depositAccountModels.
                    models += EnrollDepositAccountFooterModel(addDepositAccountListener)
                        .id(ID_ENROLL_ACCOUNT_FOOTER)
                }
            }
        }

        return models
    }

    /**
     * Real rows get ID_ITEM_DOMAIN plus their index, so a row's id follows its position and not
     * the deposit it shows.
     */
    private fun depositModels(deposits: List<DisplayDeposit>?): List<RecyclerModel<out RecyclerHolder>> {
        return when {
            deposits == null -> {
                listOf(depositListLoadingModel().id(ID_LOADING))
            }
            deposits.isEmpty() -> {
                listOf(depositListEmptyModel().id(ID_EMPTY))
            }
            else -> {
                deposits.mapIndexed { index, deposit ->
                    val hasElementBelow = index != deposits.size - 1
                    DepositListItemModel(context, deposit, hasElementBelow, depositSelectedListener)
                        .id(ID_ITEM_DOMAIN, index.toLong())
                }
            }
        }
    }

    private fun depositAccountModels(depositAccounts: List<DisplayDepositAccount>?): List<RecyclerModel<out RecyclerHolder>> {
        return when {
            depositAccounts == null -> {
                listOf(depositAccountListLoadingModel(enrollmentEnabled).id(ID_LOADING))
            }
            depositAccounts.isEmpty() -> {
                listOf(depositAccountListEmptyModel(enrollmentEnabled).id(ID_EMPTY))
            }
            else -> {
                // For example, with 2 accounts and enrollment on, both rows get true; with
                // enrollment off, index 1 gets false.
                depositAccounts.mapIndexed { index, account ->
                    // Every item except the last one has an element below it; the last one
                    // only does when the enrollment footer is displayed.
                    val hasElementBelow = index != depositAccounts.size - 1 || enrollmentEnabled
                    DepositAccountListItemModel(account, hasElementBelow)
                        .id(ID_ITEM_DOMAIN, index.toLong())
                }
            }
        }
    }

    /**
     * The deposit placeholders always draw as the bottom section, because no footer ever follows
     * the deposit list.
     */
    private fun depositListLoadingModel(): RemoteDepositListLoadingModel {
        return RemoteDepositListLoadingModel(
            R.string.retrieving_recent_activity,
            R.drawable.icon_history,
            hasElementBelow = false
        )
    }

    /**
     * At the call site hasElementBelow is enrollmentEnabled, so the placeholder leaves room for
     * the footer below it.
     */
    private fun depositAccountListLoadingModel(hasElementBelow: Boolean): RemoteDepositListLoadingModel {
        return RemoteDepositListLoadingModel(
            R.string.verifying_deposit_accounts,
            R.drawable.icon_accounts,
            hasElementBelow
        )
    }

    private fun depositListEmptyModel(): RemoteDepositListEmptyModel {
        return RemoteDepositListEmptyModel(
            R.string.no_recent_activity,
            R.drawable.icon_history,
            hasElementBelow = false
        )
    }

    private fun depositAccountListEmptyModel(hasElementBelow: Boolean): RemoteDepositListEmptyModel {
        return RemoteDepositListEmptyModel(
            R.string.no_deposit_accounts_available,
            R.drawable.icon_accounts,
            hasElementBelow
        )
    }

    /**
     * Each slot has its own id. ID_LOADING and ID_EMPTY are shared by both list types because only
     * one list is built at a time.
     */
    companion object {
        const val ID_START_PROCESS_HEADER = "RemoteDepositListControllerStartProcessHeader"
        const val ID_LIST_TYPE_SPINNER = "RemoteDepositListControllerListTypeSpinner"
        const val ID_LOADING = "RemoteDepositListControllerLoading"
        const val ID_EMPTY = "RemoteDepositListControllerEmpty"
        const val ID_ITEM_DOMAIN = "RemoteDepositListControllerItem"
        const val ID_ENROLL_ACCOUNT_FOOTER = "RemoteDepositListControllerEnrollAccountFooter"
    }
}

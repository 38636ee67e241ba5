package com.welnemex.android.sharedpreferences

import android.content.Context
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.FundModel
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource
import com.welnemex.android.sharedpreferences.framework.UserScopedSharedPreferencesManager
import com.welnemex.android.utils.toDatabase
import com.welnemex.android.utils.toDomain
import java.util.UUID

class PaymentsConfigurationSharedPreferencesManager(
    context: Context,
    localUserId: UUID
) : UserScopedSharedPreferencesManager(context, localUserId), PaymentsConfigurationLocalDataSource {
    /**
     * A typed null gives createEntry a String? default, so the model entries can hold null.
     */
    private val noEntryValue: String? = null
    private val dateModelEntry = createEntry("paymentsConfiguration.dateModel", noEntryValue)
    private val fundModelEntry = createEntry("paymentsConfiguration.fundModel", noEntryValue)
    private val addRecurringEntry = createEntry("paymentsConfiguration.addRecurring", false)
    private val manageRecurringEntry = createEntry("paymentsConfiguration.manageRecurring", false)

    /**
     * The keys are the strings that are persisted; renaming one leaves values stored under the old
     * string unmatched.
     */
    private val dateModelMapping = mapOf(
        "DueDate" to DateModel.DUE_DATE,
        "ProcessingDate" to DateModel.PROCESSING_DATE
    )

    private val fundModelMapping = mapOf(
        "GoodFunds" to FundModel.GOOD_FUNDS,
        "Risk" to FundModel.RISK
    )

    /**
     * A null stored value short-circuits to null before any mapping lookup.
     */
    override suspend fun getDateModel(): DateModel? = dateModelEntry.get()?.let { dateModelMapping.toDomain(it) }
    override suspend fun setDateModel(dateModel: DateModel) {
        dateModelEntry.set(dateModelMapping.toDatabase(dateModel))
    }

    override suspend fun getFundModel(): FundModel? = fundModelEntry.get()?.let { fundModelMapping.toDomain(it) }
    override suspend fun setFundModel(fundModel: FundModel) {
        fundModelEntry.set(fundModelMapping.toDatabase(fundModel))
    }

    /**
     * The !! depends on the false default given to this entry.
     */
    override suspend fun getAddRecurring(): Boolean = addRecurringEntry.get()!!
    override suspend fun setAddRecurring(value: Boolean) {
        addRecurringEntry.set(value)
    }

    override suspend fun getManageRecurring(): Boolean = manageRecurringEntry.get()!!
    override suspend fun setManageRecurring(value: Boolean) {
        manageRecurringEntry.set(value)
    }
}

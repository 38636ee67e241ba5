/*
 * Maps the list of similar transactions to one row model each. Each row is keyed by the
 * transaction's id, so rows can be matched across rebuilds.
 */
package com.welnemex.android.transaction.presentation.details

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.transaction.model.SimilarDisplayTransaction

class SimilarTransactionsController : RecyclerController() {
    /**
     * Starts empty, so createModels yields no rows until a list is assigned.
     */
    var transactions: List<SimilarDisplayTransaction> by RebuildProperty(emptyList())

    override fun createModels(): List<RecyclerModel<*>> {
        return transactions.map { similarTransaction ->
            SimilarTransactionRecyclerModel(similarTransaction)
                .id(similarTransaction.id.id)
        }
    }
}

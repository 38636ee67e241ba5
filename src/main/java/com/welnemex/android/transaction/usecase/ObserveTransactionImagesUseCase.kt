/*
 * Combines a transaction's user images with its provider images into one stream of pairs, with
 * provider images first. Each update of user images from the transaction service triggers a fresh
 * read of the primary institution. If check images are enabled, provider images are read from the
 * cache; otherwise the pair holds an empty list. Repeated equal pairs are filtered out.
 */
package com.welnemex.android.transaction.usecase

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.transaction.model.ProviderImage
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.UserImage
import com.welnemex.android.transaction.persistence.TransactionImagesCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow

/**
 * Emitted pairs contain: Pair<List<ProviderImage>, List<UserImage>>.
 * Provider images are only looked up when the primary institution has check images enabled.
 */
class ObserveTransactionImagesUseCase(
    private val transactionImagesCache: TransactionImagesCache,
    private val transactionService: TransactionService,
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase
) {

    /**
     * The flow comes from the service's reactive publisher through asFlow, so a pair is built only
     * when that publisher emits.
     */
    fun observe(
        transactionId: TransactionId,
    ): Flow<Pair<List<ProviderImage>?, List<UserImage>>> =
        transactionService.getTransactionUserImages(transactionId)
            .asFlow()
            .map {
                // The institution is read again on every emission, so a change to check images
                // shows up only at the next user-image update.
                val primaryInstitution = requirePrimaryInstitutionUseCase.run()
                (if (primaryInstitution.abilities.checkImagesEnabled) {
                    transactionImagesCache.getImageResult(transactionId)
                } else {
                    // When check images are disabled, this gives an empty list, not null. A null
                    // first element can come only from the cache lookup.
                    emptyList<ProviderImage>()
                }) to it
            }
            .distinctUntilChanged()
}

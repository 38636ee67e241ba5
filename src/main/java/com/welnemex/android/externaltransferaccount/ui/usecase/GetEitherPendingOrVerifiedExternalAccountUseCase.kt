/*
 * Observes one stored external transfer account, choosing the pending or the verified local data
 * source by which side of the input Either holds the id. Each emission is turned into an Option,
 * and a found account is wrapped back on the side it was asked for, so Left ids give Left accounts
 * and Right ids give Right accounts, while an absent account comes out as None.
 */
package com.welnemex.android.externaltransferaccount.ui.usecase

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.left
import arrow.core.right
import arrow.core.toOption
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccount
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetEitherPendingOrVerifiedExternalAccountUseCase(
    private val externalTransferAccountLocalDataSource: ExternalTransferAccountLocalDataSource,
    private val pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource,
) {

    /**
     * The returned flow follows one source for its whole life, so watching another id needs a new
     * call.
     */
    fun observe(
        input: Either<PendingExternalTransferAccountId, ExternalTransferAccountId>
    ): Flow<Option<Either<PendingExternalTransferAccount, ExternalTransferAccount>>> = when(input) {
        is Either.Right -> externalTransferAccountLocalDataSource.observeAccount(input.value)
            .map { it.toOption() }
            .map {
                // None passes through unchanged because it fits any Option type, and Some is
                // rewrapped as Right to mark the account as verified.
                when (it) {
                    is None -> it
                    is Some -> Some(it.value.right())
                }
            }

        is Either.Left -> pendingExternalTransferAccountLocalDataSource.observeAccount(input.value)
            .map { it.toOption() }
            .map {
                // Mirrors the verified branch, with left() marking the account as pending.
                when (it) {
                    is None -> it
                    is Some -> Some(it.value.left())
                }
            }
    }
}

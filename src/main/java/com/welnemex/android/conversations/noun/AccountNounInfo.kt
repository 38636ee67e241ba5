/*
 * Builds an account's noun info from the account and the primary institution inside an Arrow
 * nullable block.
 */
package com.welnemex.android.conversations.noun

import arrow.core.computations.nullable
import com.welnemex.android.account.model.AccountId
import com.welnemex.conversations.noun.model.NounInfo

internal suspend fun AskUsAboutThisNounViewModel.maybeAccountNounInfo(accountId: AccountId): NounInfo? =
    nullable {
        val institution = requirePrimaryInstitutionUseCase.run()
        // bind ends the block with null when no account is found.
        val account = getAccountUseCase.run(accountId).bind()
        NounInfoCreator.toNounInfo(
            application,
            account,
            institution,
        )
    }

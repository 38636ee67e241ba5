/*
 * Pairs an institution link id with an account id so that both travel as one parameter value.
 */
package com.welnemex.android.institutionlink.usecase

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institution.model.InstitutionLinkId

data class Params(val institutionLinkId: InstitutionLinkId, val accountId: AccountId)

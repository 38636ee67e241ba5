/*
 * Converts network account records into the domain OrganizationAccount, wrapping the raw id string
 * in OrganizationAccountId.
 */
@file:JvmName("NetworkOrganizationUserAccountKt")

package com.welnemex.android.organization.network

import com.welnemex.android.organization.model.OrganizationAccount
import com.welnemex.android.organization.model.OrganizationAccountId

/**
 * Arguments go by position as id, name, masked number, type; haveAccess is not passed to the
 * domain object.
 */
internal fun NetworkOrganizationUserAccount.toDomain() = OrganizationAccount(
        OrganizationAccountId(accountId),
        accountName,
        maskedAccountNumber,
        accountType,
    )

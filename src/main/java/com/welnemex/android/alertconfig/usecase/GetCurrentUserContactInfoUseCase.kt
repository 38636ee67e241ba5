/*
 * Contract for suspending retrieval of the current user's contact details.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.alertconfig.model.ContactInfo

public interface GetCurrentUserContactInfoUseCase {

    public suspend fun getContactInfo(): ContactInfo
}

/*
 * Builds the current user's contact details by reading the user on the IO dispatcher, then copying
 * the email and phone number into a ContactInfo.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.alertconfig.model.ContactInfo
import com.welnemex.android.user.persistence.CurrentUserProvider
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.withContext

public class GetCurrentUserContactInfoSingleUseCase(
    private val currentUserProvider: CurrentUserProvider,
    private val dispatchers: DispatcherProvider,
) : GetCurrentUserContactInfoUseCase {
    override suspend fun getContactInfo(): ContactInfo {
        // Only the user read is moved to IO; building ContactInfo runs on the caller's dispatcher.
        val user = withContext(dispatchers.io) {
            currentUserProvider.requireCurrentUser()
        }
        return ContactInfo(
            user.email,
            user.phoneNumber,
        )
    }
}

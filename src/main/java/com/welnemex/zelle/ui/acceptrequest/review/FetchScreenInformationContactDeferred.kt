package com.welnemex.zelle.ui.acceptrequest.review

import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.contact.model.Contact
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the contact use case. The result is null until a contact is stored, like the note fetch.
 */
internal class FetchScreenInformationContactDeferred(
    private val viewModel: AcceptRequestReviewViewModel
) : suspend (CoroutineScope) -> Contact? {
    override suspend fun invoke(scope: CoroutineScope): Contact? =
        viewModel.getContactUseCase.run()
}

package com.welnemex.zelle.core.recipient.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.contact.model.Contact

/**
 * Input is nullable, so storing null is an accepted call.
 */
interface StoreSelectedContactUseCase : SuspendUseCase<Contact?, Unit>

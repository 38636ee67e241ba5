/*
 * Suspend use case taking a contact as input and returning no value.
 */
package com.welnemex.zelle.core.recipient.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.contact.model.Contact

interface StoreSelectedContactUseCase : SuspendUseCase<Contact, Unit>

/*
 * Suspend use case taking no input and returning a contact or null.
 */
package com.welnemex.zelle.core.recipient.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.contact.model.Contact

interface GetSelectedContactUseCase : SuspendUseCase<Unit, Contact?>

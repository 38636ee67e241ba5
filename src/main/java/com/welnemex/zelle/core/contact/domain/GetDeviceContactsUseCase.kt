/*
 * Reads contacts from device storage and converts the outcome into a GetDeviceContactsResult. A
 * Left becomes PermissionDenied whatever it holds, a Right becomes Success, and a thrown non-fatal
 * exception becomes Error.
 */
package com.welnemex.zelle.core.contact.domain

import arrow.core.nonFatalOrThrow
import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.contact.persistence.DeviceContactStorage

class GetDeviceContactsUseCase(
    private val deviceContactDataSource: DeviceContactStorage
) : SuspendUseCase<Unit, GetDeviceContactsResult> {
    override suspend fun run(params: Unit): GetDeviceContactsResult {
        return try {
            deviceContactDataSource
                .getContacts()
                .fold(
                    ifLeft = { GetDeviceContactsResult.PermissionDenied },
                    ifRight = { GetDeviceContactsResult.Success(it) }
                )
        } catch (t: Throwable) {
            // Rethrows throwables that Arrow counts as fatal, so only non-fatal failures are
            // reported as Error.
            t.nonFatalOrThrow()
            GetDeviceContactsResult.Error
        }
    }
}

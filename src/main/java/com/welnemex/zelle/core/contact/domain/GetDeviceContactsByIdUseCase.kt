/*
 * Reads device contacts for the given string from storage and turns its Either into a result:
 * Right becomes Success with the contacts, Left becomes PermissionDenied, and a non-fatal
 * throwable becomes Error.
 */
package com.welnemex.zelle.core.contact.domain

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.contact.persistence.DeviceContactStorage

class GetDeviceContactsByIdUseCase(
    private val deviceContactDataSource: DeviceContactStorage
) : SuspendUseCase<String, GetDeviceContactsByIdResult> {
    override suspend fun run(params: String): GetDeviceContactsByIdResult {
        return try {
            // The Left value is not inspected, so every Left maps to PermissionDenied.
            when (val result = deviceContactDataSource.getContacts(params)) {
                is Either.Right -> GetDeviceContactsByIdResult.Success(result.value)
                is Either.Left -> GetDeviceContactsByIdResult.PermissionDenied
            }
        } catch (t: Throwable) {
            // Fatal throwables are rethrown; everything else maps to Error
            t.nonFatalOrThrow()
            GetDeviceContactsByIdResult.Error
        }
    }
}

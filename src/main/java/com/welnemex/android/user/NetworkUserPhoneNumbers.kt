/*
 * Converts phone numbers both ways between the serializable wire type and the domain model,
 * copying label and number unchanged.
 */
package com.welnemex.android.user

import com.welnemex.android.user.model.UserPhoneNumber

fun NetworkUserPhoneNumber.toDomain(): UserPhoneNumber = UserPhoneNumber(
    label = label,
    phoneNumber = phoneNumber
)

fun UserPhoneNumber.toNetwork(): NetworkUserPhoneNumber = NetworkUserPhoneNumber(
    label = label,
    phoneNumber = phoneNumber
)

/*
 * Maps a network EULA to its domain form, turning the optional date string into epoch
 * milliseconds.
 */
package com.welnemex.android.useragreement.network

import com.welnemex.android.useragreement.model.InstitutionEulaVo
import com.welnemex.android.utils.datetime.toInstant

/**
 * The id becomes eulaId, and a null date or a null result from toInstant gives 0.
 */
fun NetworkInstitutionEula.toDomain(): InstitutionEulaVo =
    InstitutionEulaVo(
        eulaId = this.id,
        text = this.text,
        date = date?.toInstant()?.toEpochMilli() ?: 0
    )

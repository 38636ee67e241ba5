/*
 * Converts card abilities between the enum, integer codes for database storage, and a comma-joined
 * string of API values, in both directions.
 */
package com.welnemex.android.institution.persistence

import com.welnemex.android.institution.model.InstitutionCardAbility
import com.welnemex.android.institution.network.toApiValue
import com.welnemex.android.institution.network.toInstitutionCardAbility

public fun InstitutionCardAbility.toDatabaseValue(): Int =
    when (this) {
        InstitutionCardAbility.UNKNOWN -> 0
        InstitutionCardAbility.ACTIVATE -> 1
        InstitutionCardAbility.LOST -> 2
        InstitutionCardAbility.STOLEN -> 3
        InstitutionCardAbility.REORDER -> 4
    }

/**
 * Values outside 0 to 4, such as 7 or -1, fall back to UNKNOWN instead of throwing.
 */
public fun Int.toInstitutionCardAbility(): InstitutionCardAbility =
    when (this) {
        0 -> InstitutionCardAbility.UNKNOWN
        1 -> InstitutionCardAbility.ACTIVATE
        2 -> InstitutionCardAbility.LOST
        3 -> InstitutionCardAbility.STOLEN
        4 -> InstitutionCardAbility.REORDER
        else -> InstitutionCardAbility.UNKNOWN
    }

public fun List<InstitutionCardAbility>.getCardAbilityListAsString(): String {
    return joinToString(",") { it.toApiValue() }
}

/**
 * Reverses getCardAbilityListAsString. An empty string splits into one empty piece, which the
 * filter drops, so it yields an empty list, and doubled commas add no entries.
 */
public fun String.getCardAbilityList(): List<InstitutionCardAbility> {
    return this
        .split(",")
        .filter { it.isNotEmpty() }
        .map { it.toInstitutionCardAbility() }
}

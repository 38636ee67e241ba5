/*
 * Converts static institution links between the domain model and the database model. The label and
 * url are copied unchanged, and the link type is stored as an integer code.
 */
package com.welnemex.android.database.institutionlinks

import com.welnemex.android.institution.model.InstitutionStaticLink
import com.welnemex.android.institution.model.InstitutionStaticLinkType

object InstitutionStaticLinkDatabaseConverter {

    fun toDatabase(link: InstitutionStaticLink): InstitutionStaticLinkDatabaseModel {
        return InstitutionStaticLinkDatabaseModel(
                toDatabase(link.type),
                link.label,
                link.url
        )
    }

    fun fromDatabase(link: InstitutionStaticLinkDatabaseModel): InstitutionStaticLink {
        return InstitutionStaticLink(
                fromDatabase(link.type),
                link.label,
                link.url
        )
    }

    private fun toDatabase(type: InstitutionStaticLinkType): Int {
        // This when is exhaustive over the enum, so a new type will not compile until it gets a
        // code here.
        return when (type) {
            InstitutionStaticLinkType.NET_NEW_ACCOUNT -> 0
            InstitutionStaticLinkType.NOT_RECOGNIZED_BY_CLIENT -> -1
        }
    }

    private fun fromDatabase(value: Int): InstitutionStaticLinkType {
        // Any code other than 0 reads back as NOT_RECOGNIZED_BY_CLIENT, including -1 and unknown
        // values.
        return when (value) {
            0 -> InstitutionStaticLinkType.NET_NEW_ACCOUNT
            else -> InstitutionStaticLinkType.NOT_RECOGNIZED_BY_CLIENT
        }
    }
}

package com.welnemex.android.database.institution

import com.welnemex.android.database.institutionlinks.InstitutionStaticLinkDatabaseModel
import com.google.gson.reflect.TypeToken

/**
 * Allows for typed conversion of json to a list of database static links.
 */
internal class InstitutionStaticLinksListToken : TypeToken<List<InstitutionStaticLinkDatabaseModel>>()

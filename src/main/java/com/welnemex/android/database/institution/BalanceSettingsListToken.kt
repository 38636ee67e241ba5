package com.welnemex.android.database.institution

import com.welnemex.android.institution.model.InstitutionBalanceSettings
import com.google.gson.reflect.TypeToken

/**
 * Allows for typed converting of json to [InstitutionBalanceSettings].
 */
internal class BalanceSettingsListToken : TypeToken<List<InstitutionBalanceSettings>>()

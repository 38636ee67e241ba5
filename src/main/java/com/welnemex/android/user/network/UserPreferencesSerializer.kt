/*
 * Turns a UserPreferences value into JSON through the shared JsonNodeSerializer base by writing
 * its running-balance flag as a boolean field.
 */
package com.welnemex.android.user.network

import com.welnemex.android.network.GripJsonGenerator
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.user.model.UserPreferences

internal class UserPreferencesSerializer
    : JsonNodeSerializer<UserPreferences>(UserPreferences::class.java) {
    override fun serialize(
        userPreferences: UserPreferences,
        jsonGenerator: GripJsonGenerator
    ) {
            // No other property of UserPreferences is written here.
            jsonGenerator.writeBooleanField("runningBalanceEnabled", userPreferences.runningBalanceEnabled)
    }
}

package com.welnemex.android.dashboard.presentation

/**
 * Loading is never returned by forNames.
 */
sealed class DashboardGreeting {
    object Loading : DashboardGreeting()
    object NoName : DashboardGreeting()
    data class FirstName(val name: String) : DashboardGreeting()
    data class PreferredName(val name: String) : DashboardGreeting()

    companion object {
        /**
         * Returns the first available name from the following:
         * 1. The user's chosen preferred name
         * 2. The user's first name
         */
        fun forNames(preferredName: String?, firstName: String?): DashboardGreeting {
            // Only null counts as missing, so an empty or blank preferredName still wins over
            // firstName.
            return if (preferredName != null) {
                PreferredName(preferredName)
            } else if (firstName != null) {
                FirstName(firstName)
            } else {
                NoName
            }
        }
    }
}

package com.welnemex.android.user.network

/**
 * Activity kinds posted to /users/activity; each one needs its own serializer branch.
 */
enum class UserActivityType {
    APP_UNLOCK
}

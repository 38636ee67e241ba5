/*
 * One activity event, serialized by UserActivityRequestSerializer and posted to /users/activity.
 */
package com.welnemex.android.user.network

data class UserActivityRequest(
    val activityType: UserActivityType,
    val activityMethod: UserActivityMethod,
    val activityTime: Long
)

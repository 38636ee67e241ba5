/*
 * Holds a user's session component and Kodein container, plus optional shutdown and deletion jobs
 * that each default to null.
 */
package com.welnemex.grip

import com.welnemex.grip.di.UserSessionComponent
import kotlinx.coroutines.Job
import org.kodein.di.Kodein

data class UserSession(val userSessionComponent: UserSessionComponent, val kodein: Kodein,
                       val conversationsShutdownJob: Job? = null,
                       val shutdownJob: Job? = null,
                       val deleteUserJob: Job? = null
)

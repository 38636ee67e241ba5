/*
 * Final destinations that end the sign-in flow: dashboard or app exit.
 */
package com.welnemex.grip.signin

enum class SignInNavigation {
    DASHBOARD, EXIT_APP
}

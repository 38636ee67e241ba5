/*
 * Closed set of destinations a relaunch can lead to. Only DeepLink and AccountRecoveryMagicLink
 * carry data, and the rest are singletons, so a when over it can be exhaustive.
 */
package com.welnemex.grip

import com.welnemex.android.deeplink.MagicLinkId

sealed class RelaunchNavigation {
    object Passcode : RelaunchNavigation()
    data class DeepLink(val deepLink: com.welnemex.android.deeplink.DeepLink) : RelaunchNavigation()
    object UserSelectionList : RelaunchNavigation()
    object PromptPasscode : RelaunchNavigation()
    object AddUser : RelaunchNavigation()
    object FirstTimeSignIn : RelaunchNavigation()
    object AccountRecovery : RelaunchNavigation()
    data class AccountRecoveryMagicLink(val magicLinkId: MagicLinkId) : RelaunchNavigation()
}

/*
 * Maps each message-feature fragment class to a lambda that builds that fragment with its
 * dependencies, and exposes the pairs through the FeatureFragmentFactory contract. View model
 * factories arrive as provider functions. Each provider is called inside its lambda when that
 * fragment is built, not when this class is constructed. The plain values (base URL, HTTP client,
 * dark-mode detector, screen registry, deep-link navigator) are shared by the fragments that need
 * them.
 */
package com.welnemex.android.message.view

import com.welnemex.android.common.ui.darkmode.DarkModeDetector
import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.deeplink.navigation.DeepLinkNavigator
import com.welnemex.android.message.presentation.alertdetails.AlertDetailsViewModelFactory
import com.welnemex.android.message.presentation.list.MessageListViewModelFactory
import com.welnemex.android.message.presentation.messagedetails.MessageDetailsViewModelFactory
import com.welnemex.conversations.sync.ScreenRegistry
import okhttp3.OkHttpClient

class MessageFragmentFactory(
    alertDetailsViewModelFactory: () -> AlertDetailsViewModelFactory,
    messageDetailsViewModelFactory: () -> MessageDetailsViewModelFactory,
    welnemexMobileConversationDetailsViewModelFactory: () -> WelnemexMobileConversationDetailsViewModelFactory,
    messageListViewModelFactory: () -> MessageListViewModelFactory,
    messageDualPaneViewModelFactory: () -> MessageDualPaneViewModelFactory,
    startAConversationViewModelFactory: () -> StartAConversationViewModelFactory,
    baseUrl: String,
    okHttpClient: OkHttpClient,
    darkModeDetector: DarkModeDetector,
    screenRegistry: ScreenRegistry,
    deepLinkNavigator: DeepLinkNavigator,
) : FeatureFragmentFactory {
    /**
     * The list is built once at construction, but each lambda runs on every fragment creation, so
     * a new view model factory is requested for each fragment instance.
     */
    override val classToFragmentPairs: List<ClassToFragmentProvider<*>> = listOf(
        AlertDetailsFragment::class.java to {
            AlertDetailsFragment(alertDetailsViewModelFactory(), deepLinkNavigator)
        },
        MessageDetailsFragment::class.java to {
            // Only MessageDetailsFragment receives baseUrl, the OkHttpClient and the dark-mode
            // detector.
            MessageDetailsFragment(
                messageDetailsViewModelFactory(),
                baseUrl,
                okHttpClient,
                darkModeDetector
            )
        },
        MessageListFragment::class.java to {
            MessageListFragment(messageListViewModelFactory())
        },
        MessageDualPaneFragment::class.java to {
            MessageDualPaneFragment(messageDualPaneViewModelFactory())
        },
        StartAConversationFragment::class.java to {
            StartAConversationFragment(startAConversationViewModelFactory())
        },
        WelnemexMobileConversationsFragment::class.java to {
            // screenRegistry is passed as a plain value, while the details view model factory
            // comes from its provider at build time.
            WelnemexMobileConversationsFragment(screenRegistry, welnemexMobileConversationDetailsViewModelFactory())
        }
    )
}

/*
 * Turns the current SupportViewState into an ordered list of support rows: conversations, call,
 * email, locations, then HTML. Each enabled or non-null field of the state yields one model tagged
 * with a fixed ID from the companion object, and listOfNotNull drops the rest. The constructor's
 * click lambdas go unchanged to their rows.
 */
package com.welnemex.grip.support.view

import com.welnemex.android.common.ui.darkmode.DarkModeDetector
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R
import com.welnemex.grip.support.presentation.AgentDetailsState
import com.welnemex.grip.support.presentation.SupportViewState

/**
 * [RecyclerController] build [RecyclerModel]'s for each of the support items
 */
class SupportItemsController(
    private val darkModeDetector: DarkModeDetector,
    private val onConversationsCardClicked: () -> Unit,
    private val onLocationsCardClicked: () -> Unit,
    private val onEmailCardClicked: () -> Unit,
    private val onCallCardClicked: () -> Unit
) : RecyclerController() {

    // We can automatically rebuild when this changes
    var viewState: SupportViewState? by RebuildProperty(null)

    /**
     * With no state yet the list is empty, otherwise at most five models in the order below.
     * Example: phoneNumber set, contactEmail null, showLocationsCard false and conversations
     * disabled gives only the call row.
     */
    override fun createModels(): List<RecyclerModel<*>> {
        return viewState?.let { viewState ->
            listOfNotNull(
                createConversationsItemModel(
                    conversationsCardEnabled = viewState.conversationsCardEnabled,
                    agentDetailsState = viewState.agentDetailsState,
                    callback = onConversationsCardClicked
                ),
                viewState.phoneNumber?.let { createCallItemModel(onCallCardClicked) },
                viewState.contactEmail?.let { createEmailItemModel(onEmailCardClicked) },
                if (viewState.showLocationsCard) createLocationsItemModel(onLocationsCardClicked) else null,
                viewState.contactHtml?.let { createHtmlItemModel(it) }
            )
        } ?: emptyList()
    }

    /**
     * Null when disabled, which listOfNotNull then skips.
     */
    private fun createConversationsItemModel(
        conversationsCardEnabled: Boolean,
        agentDetailsState: AgentDetailsState,
        callback: () -> Unit
    ) = if (conversationsCardEnabled) {
        SupportConversationsItemModel(
            agentDetailsState = agentDetailsState,
            onStartConversationCallback = callback
        )
            .id(ID_CONVERSATIONS_ITEM)
    } else {
        null
    }

    /**
     * Only whether phoneNumber is present matters; the number itself never reaches the model.
     */
    private fun createCallItemModel(
        callback: () -> Unit
    ) = SupportItemModel(
        title = R.string.call_us,
        body = R.string.call_support_item_message,
        icon = R.drawable.icon_outline_phone_24,
        callback = callback
    ).id(ID_CALL_ITEM)

    private fun createEmailItemModel(
        callback: () -> Unit
    ) = SupportItemModel(
        title = R.string.send_us_an_email,
        body = R.string.email_support_item_message,
        icon = R.drawable.icon_outline_mail_24,
        callback = callback
    ).id(ID_EMAIL_ITEM)

    private fun createLocationsItemModel(
        callback: () -> Unit
    ) = SupportItemModel(
        title = R.string.locations,
        body = R.string.locations_support_item_message,
        icon = R.drawable.icon_outline_location_24,
        callback = callback
    ).id(ID_LOCATIONS_ITEM)

    /**
     * Dark mode is read when models are built, not when rows bind, so a theme change shows only
     * after a rebuild.
     */
    private fun createHtmlItemModel(
        contactHtml: String
    ) = SupportHtmlItemModel(
        isDarkModeEnabled = darkModeDetector.isDarkModeEnabled(),
        contactHtml = contactHtml
    ).id(ID_HTML_ITEM)

    /**
     * Each row kind has one ID and appears at most once per list, so IDs never collide.
     */
    companion object {
        private const val ID_CONVERSATIONS_ITEM = "ID_CONVERSATIONS_ITEM"
        private const val ID_LOCATIONS_ITEM = "ID_LOCATIONS_ITEM"
        private const val ID_EMAIL_ITEM = "ID_EMAIL_ITEM"
        private const val ID_CALL_ITEM = "ID_CALL_ITEM"
        private const val ID_HTML_ITEM = "ID_HTML_ITEM"
    }
}

/*
 * Turns a list of conversation view states into an ordered list of recycler models: one model per
 * state, in the same order, plus an optional typing-indicator row at the end. The three public
 * properties are delegated to RebuildProperty, and createModels builds the whole list from only
 * those three values and the constructor arguments. Each state is routed by its subtype and, for
 * messages, deletions, nouns and attachments, by its direction to a model that receives only the
 * callbacks it needs. Every model gets an id built from a domain constant plus the element's own
 * id, so elements of different kinds that share a raw id still get distinct ids.
 */
package com.welnemex.conversations.conversation.list

import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormElementId
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.common.network.Environment
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.conversations.common.recycler.RecyclerController
import com.welnemex.conversations.common.recycler.RecyclerModel
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.welnemex.conversations.conversation.model.Direction
import com.welnemex.conversations.di.NounConfiguration
import com.welnemex.conversations.di.NounConfigurationStorage
import com.welnemex.conversations.di.NounTextsProvider

/**
 * The controller never calls the click callbacks itself; it only hands them to the models it
 * builds. environment goes only to the inlined-image models, and appIconResource goes only to the
 * auto-reply model.
 */
internal class ConversationRecyclerController(
    private val nounConfigurationStorage: NounConfigurationStorage,
    private val environment: Environment,
    private val appIconResource: Int,
    private val nounTextsProvider: NounTextsProvider,
    private val agentAvatarClickListener: () -> Unit,
    private val attachmentDownloadClickListener: (attachmentId: AttachmentId) -> Unit,
    private val openAttachmentClickListener: (attachmentId: AttachmentId, localPath: String) -> Unit,
    private val inlinedImageClickListener: (attachmentId: AttachmentId) -> Unit,
    private val retryAttachmentUploadClickListener: (attachmentId: AttachmentId) -> Unit,
    private val openNounDetailsClickListener: (
        nounId: String,
        title: String,
        nounType: String,
        nounStatus: String,
    ) -> Unit,
    private val chooseNounClickListener: (itemId: String) -> Unit,
    private val updateAppClickListener: () -> Unit,
    private val authenticatedFormClickListener: (id: AuthenticatedFormElementId) -> Unit,
) : RecyclerController() {

    /**
     * Models are emitted in exactly this order, and the typing row, if present, always comes after
     * them.
     */
    var data: List<ConversationDetailsItemViewState> by RebuildProperty(emptyList())
    /**
     * Any non-empty list produces a single typing row that holds every agent, not one row per
     * agent.
     */
    var typingAgents: List<Author> by RebuildProperty(emptyList())

    /**
     * This set is read only for choose-noun elements. If an element's type is missing from it,
     * that element is built disabled, so an empty set disables every choose-noun row.
     */
    var enabledNounTypes: Set<String> by RebuildProperty(emptySet())

    /**
     * Adds the item count and the typing row count (one when any agent types), less one. With both lists empty the sum is
     * -1, which is raised to 0 so callers never get a negative position.
     */
    fun lastPosition(): Int {
        val detailsSize = data.size
        val agentSize = if (typingAgents.isNotEmpty()) 1 else 0

        // Example: with 5 items and at least one agent typing, 5 + 1 - 1 = 5, which is the index
        // of the typing row. With no agent typing the result is 4, the last item's index.
        return (detailsSize + agentSize - 1).coerceAtLeast(0)
    }

    /**
     * Each state yields exactly one model, so the list size is data.size plus one when agents are
     * typing. lastPosition relies on that count.
     */
    override fun createModels(): List<RecyclerModel<*>> = data
        .map { viewState ->
            when (viewState) {
                is ConversationDetailsItemViewState.AttachmentViewState -> {
                    // The id depends only on attachmentId, so the same attachment keeps its id
                    // even if a rebuild switches it between inlined and plain models.
                    attachmentModel(viewState).id(ATTACHMENT_DOMAIN, viewState.attachmentId.id)
                }

                is ConversationDetailsItemViewState.ChooseNounViewState -> {
                    // it's possible noun configuration is not known for this element yet or anymore
                    // in that case, we need to replace the element with a placeholder
                    if (nounConfigurationStorage.getRecognizedNounConfiguration(
                            viewState.source,
                            viewState.type,
                        ) == null
                    ) {
                        // The placeholder uses the same domain and id as the real model below, so
                        // an element keeps its id when its configuration appears or disappears
                        // between rebuilds.
                        unknownElement(viewState).id(CHOOSE_NOUN_DOMAIN, viewState.chooseNounId.id)
                    } else {
                        chooseNoun(viewState).id(CHOOSE_NOUN_DOMAIN, viewState.chooseNounId.id)
                    }
                }

                is ConversationDetailsItemViewState.DaySeparator -> {
                    // This id is the date in milliseconds with no domain prefix, so two separators
                    // share an id only if their times are equal.
                    daySeparatorModel(viewState).id(viewState.date.time)
                }

                is ConversationDetailsItemViewState.DeletionViewState -> {
                    deleteModel(viewState).id(DELETE_DOMAIN, viewState.deletionId.id)
                }

                is ConversationDetailsItemViewState.MessageViewState -> {
                    messageModel(viewState).id(MESSAGE_DOMAIN, viewState.messageId.id)
                }

                is ConversationDetailsItemViewState.NounViewState -> {
                    // it's possible noun configuration is not known for this element yet or anymore
                    // in that case, we need to replace the element with a placeholder
                    val nounConfiguration = nounConfigurationStorage.getRecognizedNounConfiguration(
                        viewState.nounInfo.source,
                        viewState.nounInfo.type,
                    )

                    if (nounConfiguration == null) {
                        // As with choose-noun, the placeholder and the real model share the same
                        // domain and id.
                        unknownElement(viewState).id(NOUN_DOMAIN, viewState.nounId.id)
                    } else {
                        // The configuration passed here is the non-null value from the lookup
                        // above, so nounModel never has to handle a missing configuration.
                        nounModel(viewState, nounConfiguration).id(NOUN_DOMAIN, viewState.nounId.id)
                    }
                }

                is ConversationDetailsItemViewState.UserJoinedSeparator -> {
                    // The date is part of the id, so one agent joining twice at different times
                    // produces two distinct ids.
                    userJoinedModel(viewState).id(
                        USER_JOINED_DOMAIN,
                        viewState.agentId.id,
                        viewState.date.time.toString(),
                    )
                }

                is ConversationDetailsItemViewState.AuthenticatedFormViewState -> {
                    // Forms are the only element kind wired to authenticatedFormClickListener.
                    AuthenticatedFormRecyclerModel(
                        viewState = viewState,
                        agentPhotoClickListener = agentAvatarClickListener,
                        clickListener = authenticatedFormClickListener,
                    ).id(
                        AUTHENTICATED_FORM_DOMAIN,
                        viewState.formElementId.id,
                    )
                }

                is ConversationDetailsItemViewState.AuthenticatedFormSubmissionViewState -> {
                    // The submission model receives no callbacks, so it has no click handling
                    // wired from here.
                    AuthenticatedFormSubmissionRecyclerModel(
                        viewState = viewState,
                    ).id(
                        AUTHENTICATED_FORM_SUBMISSION_DOMAIN,
                        viewState.formElementId.id,
                    )
                }

                is ConversationDetailsItemViewState.AutoReplyViewState -> {
                    // This id reads elementId.value, where the other kinds read .id.
                    AutoReplyRecyclerModel(
                        autoReplyViewState = viewState,
                        appIconResource = appIconResource,
                    ).id(
                        AUTO_REPLY_DOMAIN,
                        viewState.elementId.value,
                    )
                }
            }
        } + if (typingAgents.isNotEmpty()) {
        // The fixed id keeps the typing row's identity the same across rebuilds while the set of
        // typing agents changes.
        listOf(AgentTypingIndicatorRecyclerModel(typingAgents).id(TYPING_INDICATOR))
    } else {
        emptyList()
    }

    /**
     * Only incoming messages get the avatar callback; outgoing messages are built from the view
     * state alone.
     */
    private fun messageModel(item: ConversationDetailsItemViewState.MessageViewState): RecyclerModel<*> = when (item.direction) {
        Direction.OUTGOING -> ClientMessageRecyclerModel(item)
        Direction.INCOMING ->
            AgentMessageRecyclerModel(
                item,
                agentAvatarClickListener,
            )
    }

    /**
     * Neither deletion model is given a callback.
     */
    private fun deleteModel(item: ConversationDetailsItemViewState.DeletionViewState): RecyclerModel<*> =
        when (item.direction) {
            Direction.OUTGOING -> ClientDeletionRecyclerModel(item)
            Direction.INCOMING -> AgentDeletionRecyclerModel(item)
        }

    private fun userJoinedModel(item: ConversationDetailsItemViewState.UserJoinedSeparator) =
        UserJoinedRecyclerModel(item, agentAvatarClickListener)

    private fun daySeparatorModel(item: ConversationDetailsItemViewState.DaySeparator) =
        DateSeparatorRecyclerModel(item)

    /**
     * The inlined checks run first, so the direction branches only see non-inlined items. For
     * example, isInlined true with INCOMING gives an agent inlined image, and isInlined false with
     * OUTGOING falls through to the else branch.
     */
    private fun attachmentModel(item: ConversationDetailsItemViewState.AttachmentViewState): RecyclerModel<*> =
        when {
            isClientInlineable(item) ->
                ClientInlinedImageRecyclerModel(
                    item,
                    environment,
                    inlinedImageClickListener,
                    retryAttachmentUploadClickListener,
                    attachmentDownloadClickListener,
                )

            isAgentInlineable(item) ->
                AgentInlinedImageRecyclerModel(
                    item,
                    environment,
                    agentAvatarClickListener,
                    inlinedImageClickListener,
                    attachmentDownloadClickListener,
                )

            item.direction == Direction.INCOMING ->
                AgentAttachmentRecyclerModel(
                    item,
                    attachmentDownloadClickListener,
                    agentAvatarClickListener,
                    openAttachmentClickListener,
                )

            else ->
                ClientAttachmentRecyclerModel(
                    item,
                    attachmentDownloadClickListener,
                    openAttachmentClickListener,
                    retryAttachmentUploadClickListener,
                )
        }

    /**
     * Both directions get the open-details callback and the configuration; only the incoming model
     * also gets the avatar callback.
     */
    private fun nounModel(
        item: ConversationDetailsItemViewState.NounViewState,
        nounConfiguration: NounConfiguration,
    ): RecyclerModel<*> =
        when (item.direction) {
            Direction.OUTGOING ->
                ClientNounRecyclerModel(
                    item,
                    openNounDetailsClickListener,
                    nounConfiguration,
                )

            Direction.INCOMING ->
                AgentNounRecyclerModel(
                    item,
                    agentAvatarClickListener,
                    openNounDetailsClickListener,
                    nounConfiguration,
                )
        }

    /**
     * Example: a type "x" with enabledNounTypes {"x"} gives isEnabled true. With an empty set it
     * gives false, but the row is still shown.
     */
    private fun chooseNoun(
        chooseNounViewState: ConversationDetailsItemViewState.ChooseNounViewState,
    ) = ChooseNounRecyclerModel(
        isEnabled = chooseNounViewState.type in enabledNounTypes,
        chooseNounViewState = chooseNounViewState,
        chooseNounClickListener = chooseNounClickListener,
        agentPhotoClickListener = agentAvatarClickListener,
        nounTextsProvider = nounTextsProvider,
    )

    /**
     * The placeholder keeps the element's side and grouping flags but drops its content. Both
     * sides route clicks to updateAppClickListener.
     */
    private fun unknownElement(item: ConversationDetailsItemViewState.NounViewState): RecyclerModel<*> =
        when (item.direction) {
            Direction.OUTGOING -> ClientUnknownElementRecyclerModel(
                date = item.date,
                isFirstInGroup = item.firstInGroup,
                isLastInGroup = item.lastInGroup,
                clickListener = updateAppClickListener,
            )

            Direction.INCOMING -> AgentUnknownElementRecyclerModel(
                author = item.author,
                date = item.date,
                isFirstInGroup = item.firstInGroup,
                isLastInGroup = item.lastInGroup,
                agentAvatarClickListener = agentAvatarClickListener,
                clickListener = updateAppClickListener,
            )
        }

    /**
     * Choose-noun placeholders never check direction; they are always built as agent-side rows.
     */
    private fun unknownElement(item: ConversationDetailsItemViewState.ChooseNounViewState) =
        AgentUnknownElementRecyclerModel(
            author = item.author,
            date = item.date,
            isFirstInGroup = item.firstInGroup,
            isLastInGroup = item.lastInGroup,
            agentAvatarClickListener = agentAvatarClickListener,
            clickListener = updateAppClickListener,
        )

    /**
     * Agent and client inlining differ only in direction, so at most one of the two checks is true
     * for any item.
     */
    private fun isAgentInlineable(item: ConversationDetailsItemViewState.AttachmentViewState) =
        item.isInlined && item.direction == Direction.INCOMING

    private fun isClientInlineable(item: ConversationDetailsItemViewState.AttachmentViewState) =
        item.isInlined && item.direction == Direction.OUTGOING

    /**
     * Each constant namespaces the ids of one element kind. Changing a value changes every id
     * built from it.
     */
    companion object {
        private const val MESSAGE_DOMAIN = "MESSAGE_DOMAIN"
        private const val ATTACHMENT_DOMAIN = "ATTACHMENT_DOMAIN"
        private const val TYPING_INDICATOR = "TYPING_INDICATOR"
        private const val USER_JOINED_DOMAIN = "USER_JOINED"
        private const val NOUN_DOMAIN = "NOUN_DOMAIN"
        private const val CHOOSE_NOUN_DOMAIN = "CHOOSE_NOUN_DOMAIN"
        private const val DELETE_DOMAIN = "DELETE_DOMAIN"
        private const val AUTHENTICATED_FORM_DOMAIN = "AUTHENTICATED_FORM_DOMAIN"
        private const val AUTHENTICATED_FORM_SUBMISSION_DOMAIN =
            "AUTHENTICATED_FORM_SUBMISSION_DOMAIN"
        private const val AUTO_REPLY_DOMAIN = "AUTO_REPLY_DOMAIN"
    }
}

package com.welnemex.conversations.conversation.usecase

import arrow.core.None
import arrow.core.Option
import arrow.core.getOrElse
import arrow.core.some
import arrow.core.toOption
import com.welnemex.conversations.attachment.model.isInlined
import com.welnemex.conversations.attachment.persistence.AttachmentProgressRepository
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.attachment.persistence.FileCache
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.author.model.AgentJoined
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.persistence.AgentJoinTimeRepository
import com.welnemex.conversations.autoReply.persistence.AutoReplyDataSource
import com.welnemex.conversations.choosenoun.persistence.ChooseNounRepository
import com.welnemex.conversations.common.usecase.FlowableUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.AttachmentStatusViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.AttachmentViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.AuthenticatedFormSubmissionViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.AuthenticatedFormViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.AutoReplyViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.ChooseNounViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.DaySeparator
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.DeletionViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.MessageViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.NounViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.UserJoinedSeparator
import com.welnemex.conversations.conversation.isSeparator
import com.welnemex.conversations.conversation.withUpdatedGroups
import com.welnemex.conversations.conversation.mapper.filenameExtension
import com.welnemex.conversations.conversation.mapper.displayFileSize
import com.welnemex.conversations.conversation.mapper.toViewState
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.deletion.persistence.DeletionRepository
import com.welnemex.conversations.message.model.MessageStatus
import com.welnemex.conversations.message.persistence.MessageRepository
import com.welnemex.conversations.noun.model.NounStatus
import com.welnemex.conversations.noun.persistence.NounRepository
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.functions.Function9
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.comparisons.compareBy
import kotlin.math.abs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.rx2.asFlowable

class GetConversationItemsUseCase(
    private val messageRepository: MessageRepository,
    private val agentJoinTimeRepository: AgentJoinTimeRepository,
    private val attachmentRepository: AttachmentRepository,
    private val attachmentProgressRepository: AttachmentProgressRepository,
    private val nounRepository: NounRepository,
    private val chooseNounRepository: ChooseNounRepository,
    private val deletionRepository: DeletionRepository,
    private val authenticatedFormsRepository: AuthenticatedFormsRepository,
    private val autoReplyDataSource: AutoReplyDataSource,
    private val conversationRepository: ConversationRepository,
    private val fileCache: FileCache,
    private val ioScheduler: Scheduler,
    uiScheduler: Scheduler,
    logger: Logger
) : FlowableUseCase<List<ConversationDetailsItemViewState>, ConversationId>(
    ioScheduler, uiScheduler, logger
) {
    private companion object SortingValues {
        @Deprecated("")
        const val NOT_FIXED_POSITION = 0
        @Deprecated("")
        const val BOTTOM_FIXED_POSITION = 1
    }

    /**
     * combineLatest emits nothing until all nine sources have emitted at least once, so one
     * empty-but-silent source holds back the whole list. The Flow sources are collected on the io
     * scheduler. Equal merged lists are dropped.
     */
    override fun buildObservable(params: ConversationId): Flowable<List<ConversationDetailsItemViewState>> =
        Flowable.combineLatest(
            getMessages(params).asFlowable(ioScheduler.asCoroutineDispatcher()),
            getAgentTimes(params),
            getAttachments(params),
            getNouns(params),
            getChooseNouns(params).asFlowable(ioScheduler.asCoroutineDispatcher()),
            getDeletions(params),
            getAuthenticatedForms(params).asFlowable(ioScheduler.asCoroutineDispatcher()),
            getAuthenticatedFormSubmissions(params).asFlowable(ioScheduler.asCoroutineDispatcher()),
            getAutoReplies(params),
            Function9(this::merge)
        )
            .distinctUntilChanged()

    private fun getAutoReplies(
        conversationId: ConversationId
    ): Flowable<List<AutoReplyViewState>> =
        autoReplyDataSource.getAllForConversation(conversationId)
            .asFlowable()
            .distinctUntilChanged()
            .map { it.toViewState() }

    private fun getAuthenticatedForms(
        conversationId: ConversationId
    ): Flow<List<AuthenticatedFormViewState>> =
        authenticatedFormsRepository.getAuthenticatedForms(conversationId)
            .distinctUntilChanged()
            .map { it.toViewState() }

    private fun getAuthenticatedFormSubmissions(
        conversationId: ConversationId
    ): Flow<List<AuthenticatedFormSubmissionViewState>> =
        authenticatedFormsRepository.getAuthenticatedFormSubmissions(conversationId)
            .distinctUntilChanged()
            .map { it.toViewState() }

    private fun getMessages(conversationId: ConversationId): Flow<List<MessageViewState>> =
        messageRepository.getMessages(conversationId)
            .distinctUntilChanged()
            .map { it.toViewState() }

    private fun getDeletions(conversationId: ConversationId): Flowable<List<DeletionViewState>> =
        deletionRepository.getDeletions(conversationId)
            .distinctUntilChanged()
            .map { it.toViewState() }

    /**
     * Join times and starter are paired so that a change to either one rebuilds the separators.
     * Agents with a null or empty first name are removed before any separator is built.
     */
    private fun getAgentTimes(
        conversationId: ConversationId
    ): Flowable<List<UserJoinedSeparator>> =
        Flowable.combineLatest(
            agentJoinTimeRepository.getJoinTimes(conversationId).asFlowable(),
            conversationRepository.observeStartedBy(conversationId).distinctUntilChanged()
        ) { agentsJoined: List<AgentJoined>, startedBy: Option<UserId> -> agentsJoined to startedBy }
            .distinctUntilChanged()
            .map { (agentsJoined, startedBy) ->
                agentsJoined
                    .filterAgentsWithoutName()
                    .toViewState(startedBy)
            }

    private fun getAttachments(
        conversationId: ConversationId
    ): Flowable<List<AttachmentViewState>> {
        val localAttachments =
            attachmentRepository
                .getAttachmentsForConversation(conversationId)
                .distinctUntilChanged()

        // getAttachmentStatuses takes no conversation id. Entries are picked out per attachment by
        // attachmentId, and any entry not found falls back to the stored status.
        val progressingAttachments =
            attachmentProgressRepository.getAttachmentStatuses()

        // The placeholder group flags set here are replaced later by updateGroups. A progress
        // entry for an attachment overrides its stored status, and a cache miss in fileCache gives
        // None for localFile.
        return Flowable.combineLatest(localAttachments,
            progressingAttachments, { attachmentList, currentProgressMap ->
                attachmentList.map { attachment ->
                    val progressStatus = currentProgressMap[attachment.attachmentId].toOption()
                    val progessStatusViewState = progressStatus.map { it.toViewState() }
                    AttachmentViewState(
                        attachmentId = attachment.attachmentId,
                        conversationId = attachment.conversationId,
                        date = attachment.timestamp,
                        direction = attachment.direction,
                        firstInGroup = false,
                        lastInGroup = false,
                        author = attachment.author.toViewState(),
                        status = progessStatusViewState.getOrElse { attachment.status.toViewState() },
                        mimeType = attachment.mimeType,
                        type = attachment.filename.filenameExtension(),
                        filename = attachment.filename,
                        fileSizeText = attachment.fileSizeInBytes.displayFileSize(),
                        localFile = fileCache.get(attachment.attachmentId.id, attachment.filename)
                            .fold({ None }, { it.some() }),
                        size = attachment.imageSize,
                        isInlined = attachment.isInlined
                    )
                }
            })
    }

    private fun getNouns(conversationId: ConversationId): Flowable<List<NounViewState>> {
        return nounRepository.getNounsForConversation(conversationId)
            .distinctUntilChanged()
            .map { it.toViewState() }
    }

    private fun getChooseNouns(
        conversationId: ConversationId
    ): Flow<List<ChooseNounViewState>> {
        return chooseNounRepository.getAllForConversation(conversationId)
            .distinctUntilChanged()
            .map { it.toViewState() }
    }

    /**
     * The order matters. Day separators are inserted after sorting, and groups are computed last
     * so that separators break groups.
     */
    private fun merge(
        messagesViewState: List<MessageViewState>,
        agentsJoinedViewState: List<UserJoinedSeparator>,
        attachmentViewStates: List<AttachmentViewState>,
        nounViewStates: List<NounViewState>,
        chooseNounViewStates: List<ChooseNounViewState>,
        deletionViewStates: List<DeletionViewState>,
        authenticatedForms: List<AuthenticatedFormViewState>,
        authenticatedFormSubmissions: List<AuthenticatedFormSubmissionViewState>,
        autoReplies: List<AutoReplyViewState>
    ): List<ConversationDetailsItemViewState> = (
            messagesViewState +
                agentsJoinedViewState +
                attachmentViewStates +
                nounViewStates +
                chooseNounViewStates +
                deletionViewStates +
                authenticatedForms +
                authenticatedFormSubmissions +
                autoReplies).sortByStatusAndDate()
        .addDaySeparators()
        .updateGroups()


    /**
     * Each DaySeparator takes the date of the item it precedes. The fold rebuilds the list on
     * every step, so its cost grows with the square of the list size.
     */
    private fun List<ConversationDetailsItemViewState>.addDaySeparators(): List<ConversationDetailsItemViewState> {
        return this.withIndex().toList().fold(emptyList<ConversationDetailsItemViewState>()) { acc, item ->
            val (index, messageViewState) = item

            if (shouldAddDaySeparator(this, index, messageViewState)) {
                acc + DaySeparator(messageViewState.date) + messageViewState
            } else {
                acc + messageViewState
            }
        }
    }

    /**
     * The first item always gets a separator. A pending-send message never gets one after index 0,
     * even on a new day, because pending items sit at the bottom out of date order. The previous
     * date is read from the sorted input, not from the accumulator.
     */
    private fun shouldAddDaySeparator(
        list: List<ConversationDetailsItemViewState>,
        index: Int,
        messageViewState: ConversationDetailsItemViewState
    ): Boolean =
        index == 0 || (isDifferentDay(
            list[index - 1].date,
            messageViewState.date
        ) && (messageViewState as? MessageViewState)?.status != MessageStatus.PENDING_SEND)

    /**
     * Items ranked 1 by getMainOrderValue sort below every item ranked 0, whatever their dates.
     * Ties on the date put messages after other items, and sortedWith keeps the input order for
     * full ties.
     */
    private fun List<ConversationDetailsItemViewState>.sortByStatusAndDate() =
        sortedWith(
            compareBy<ConversationDetailsItemViewState>(
                { getMainOrderValue(it) },
                { it.date },
                { getOrderValueWhenSameDate(it) }
            )
        )

    /**
     * A rank of 1 marks an item that is still going out: a pending-send message, an outgoing
     * attachment that is uploading, or a pending noun. Every other item ranks 0.
     */
    private fun getMainOrderValue(item: ConversationDetailsItemViewState): Int =
        when (item) {
            is AttachmentViewState -> getMainOrderValue(item)
            is MessageViewState -> getMainOrderValue(item.status)
            is NounViewState -> getMainOrderValue(item)
            else -> 0
        }

    /**
     * Only PENDING_SEND is pushed to the bottom. Every other status sorts by date.
     */
    private fun getMainOrderValue(status: MessageStatus): Int =
        when (status) {
            MessageStatus.PENDING_SEND -> 1
            else -> 0
        }

    private fun getMainOrderValue(
        item: AttachmentViewState
    ) = if (item.direction == Direction.OUTGOING && item.status is AttachmentStatusViewState.Uploading) 1 else 0

    /**
     * The when is exhaustive over NounStatus, so a new status will not compile until it is given a
     * rank here.
     */
    private fun getMainOrderValue(item: NounViewState) =
        when (item.status) {
            NounStatus.PENDING -> 1
            NounStatus.SENT -> 0
        }

    /**
     * Among items with the same date, messages sort after everything else.
     */
    private fun getOrderValueWhenSameDate(item: ConversationDetailsItemViewState): Int =
        if (item is MessageViewState) 1 else 0

    private fun List<AgentJoined>.filterAgentsWithoutName(): List<AgentJoined> =
        this.filter { agentJoined ->
            agentJoined.agent.firstName.isNullOrEmpty().not()
        }

    /**
     * The group flags depend on neighbours in the final list, so this runs after day separators
     * have been inserted.
     */
    private fun List<ConversationDetailsItemViewState>.updateGroups() = map {
        it.withUpdatedGroups(
            isItemFirstInGroup(this, it),
            isItemLastInGroup(this, it)
        )
    }

    /**
     * indexOf finds the first equal element. If two items are equal, both take the neighbours of
     * the first one.
     */
    private fun isItemFirstInGroup(
        items: List<ConversationDetailsItemViewState>,
        item: ConversationDetailsItemViewState
    ): Boolean {
        val indexOfItem = items.indexOf(item)
        val prevItem = items.getOrNull(indexOfItem - 1)

        // An attachment that is uploading, downloading or has failed always stands alone as the
        // first item of its group.
        return if (isProgressingOrFailedAttachment(item)) {
            true
        } else when (prevItem) {
            is UserJoinedSeparator, is DaySeparator -> !item.isSeparator()
            is AuthenticatedFormViewState, is AuthenticatedFormSubmissionViewState, is MessageViewState, is AttachmentViewState, is NounViewState, is AutoReplyViewState, is ChooseNounViewState ->
                getUserId(prevItem) != getUserId(item) || !within2Minutes(
                    prevItem.date,
                    item.date
                )
            is DeletionViewState, null -> true
        }
    }

    /**
     * After any item, an auto-reply always ends the group. Before an item, an auto-reply is
     * compared by user id, which is null for it.
     */
    private fun isItemLastInGroup(
        items: List<ConversationDetailsItemViewState>,
        item: ConversationDetailsItemViewState
    ): Boolean {
        val indexOfItem = items.indexOf(item)
        val nextItem = items.getOrNull(indexOfItem + 1)

        // This is the same rule as isItemFirstInGroup: a progressing or failed attachment always
        // ends its own group.
        return if (isProgressingOrFailedAttachment(item)) {
            true
        } else when (nextItem) {

            is UserJoinedSeparator, is DaySeparator -> !item.isSeparator()
            is AuthenticatedFormViewState, is AuthenticatedFormSubmissionViewState, is MessageViewState, is AttachmentViewState, is NounViewState, is ChooseNounViewState ->
                getUserId(nextItem) != getUserId(item) || !within2Minutes(
                    nextItem.date,
                    item.date
                )
            is DeletionViewState, is AutoReplyViewState, null -> true
        }
    }

    /**
     * Separators and auto-replies have no author, so they yield null. Two null ids compare equal.
     */
    private fun getUserId(item: ConversationDetailsItemViewState): String? = when (item) {
        is MessageViewState -> item.author.userId
        is AttachmentViewState -> item.author.userId
        is NounViewState -> item.author.userId
        is ChooseNounViewState -> item.author.userId
        is DeletionViewState -> item.author.userId
        is AuthenticatedFormSubmissionViewState -> item.author.userId
        is AuthenticatedFormViewState -> item.author.userId
        is DaySeparator, is UserJoinedSeparator, is AutoReplyViewState -> null
    }?.id

    private fun isProgressingOrFailedAttachment(item: ConversationDetailsItemViewState) =
        item is AttachmentViewState &&
            (item.status is AttachmentStatusViewState.UploadFailed ||
                item.status is AttachmentStatusViewState.DownloadFailed ||
                item.status is AttachmentStatusViewState.Downloading ||
                item.status is AttachmentStatusViewState.Uploading)

    // Two minutes in milliseconds
    private fun within2Minutes(date: Date, other: Date): Boolean =
        abs(date.time - other.time) < 120000L

    /**
     * This compares yyyyMMdd strings formatted in the default time zone. For example, 23:59 and
     * 00:01 on the next day count as different days, while 00:01 and 23:59 on the same day match.
     */
    private fun isSameDay(date: Date, other: Date): Boolean {
        val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        return dateFormat.format(date) == dateFormat.format(other)
    }

    private fun isDifferentDay(date: Date, other: Date): Boolean = !isSameDay(date, other)
}

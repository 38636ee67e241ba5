/*
 * Formats dates and picks display data for message screens, with no shared state between calls.
 * The two date formatters pass straight through to shared formatting helpers. getDisplayAgents
 * orders and filters agents, and getAttachmentFailureMessage chooses a localized error string from
 * how a set of attachments failed.
 */
package com.welnemex.android.message

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.model.AttachmentDirection.DOWNLOAD
import com.welnemex.conversations.attachment.model.AttachmentDirection.UPLOAD
import com.welnemex.conversations.attachment.model.AttachmentStatus
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.common.format.UiFormattingUtils

object MessageUtil {

    fun formatMessageListRowDate(date: Long): String {
        return UiFormattingUtils.dateHeaderText(date)
    }

    fun formatMessageDetailsDate(date: Long): String {
        return DateFormatUtil.getSingleDateFormatWithHoursMinutes(date)
    }

    fun getDisplayAgents(agents: List<Author>, agentIdsToJoinTimes: Map<UserId, Long>): List<Author> {
        // Agents are sorted most recent join time first, and an agent with no recorded join time
        // counts as 0, so it sorts last. The sort is stable, so ties keep their input order, and
        // the filter below keeps this order.
        val sortedDisplayAgents = agents
            .sortedByDescending { agentIdsToJoinTimes[it.userId] ?: 0L }

        // Don't display the agent if they don't have associated photo
        return sortedDisplayAgents.filter { !it.photoUrl.isNullOrEmpty() }
    }

    @JvmStatic
    fun getAttachmentFailureMessage(attachments: List<Attachment>): StringProvider {
        // The order of the branches matters because an empty list satisfies all() trivially and so
        // gets the download message. For example, two failed uploads give the multi-file message
        // with count 2, while one failed upload plus one failed download gives the generic
        // message.
        return when {
            attachments.all { it.status == AttachmentStatus.Failed(DOWNLOAD) } -> {
                stringProviderForResource(R.string.failed_to_download_please_try_again)
            }

            attachments.all { it.status == AttachmentStatus.Failed(UPLOAD) } -> {
                if (attachments.size == 1) {
                    stringProviderForResource(R.string.filename_failed_to_send_please_try_again, attachments[0].filename)
                } else {
                    stringProviderForResource(R.string.multiple_files_failed_to_send_please_try_again, attachments.size)
                }
            }

            else -> stringProviderForResource(R.string.oops_something_went_wrong_please_try_again)
        }
    }
}

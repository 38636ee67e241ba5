/*
 * Binds conversation view states onto Android views for the conversation list: attachment action
 * buttons, status microcopy and progress, inlined pictures, avatars, message text and row padding.
 * Each binder is a default method on this interface, most written as extension functions on a view
 * or on a Glide RequestManager, so a row holder that implements ConversationBinders calls them
 * while binding the current state. The binders set or reset the properties they touch on each
 * branch, so a view reused for another item does not keep an earlier item's listener, visibility
 * or image. Image binders clear the view's pending Glide request before deciding whether to load
 * anything new.
 */
package com.welnemex.conversations.conversation.list

import android.graphics.PorterDuff
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.common.ui.setProgressCompat
import com.welnemex.conversations.common.GlideUrlFactories
import com.welnemex.conversations.common.RoundedCornerDrawable
import com.welnemex.conversations.common.util.OptionSideEffects
import com.welnemex.conversations.common.util.ensureViewHitRectForTouchSize
import com.welnemex.conversations.common.util.getColorIntFromAttr
import com.welnemex.conversations.common.util.replaceVerticalPadding
import com.welnemex.conversations.conversation.AttachmentStatusViewState
import com.welnemex.conversations.conversation.AttachmentStatusViewState.DownloadFailed
import com.welnemex.conversations.conversation.AttachmentStatusViewState.Downloading
import com.welnemex.conversations.conversation.AttachmentStatusViewState.Idle
import com.welnemex.conversations.conversation.AttachmentStatusViewState.UploadFailed
import com.welnemex.conversations.conversation.AttachmentStatusViewState.Uploading
import com.welnemex.conversations.conversation.AuthorViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.AttachmentViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.AutoReplyViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.MessageViewState
import com.welnemex.conversations.conversation.hasName
import com.welnemex.conversations.conversation.model.Direction
import com.welnemex.conversations.conversation.model.Direction.INCOMING
import com.welnemex.conversations.conversation.model.Direction.OUTGOING
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.model.Size
import com.welnemex.conversations.isOnlyEmojis
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.example.conversations.R
import java.io.File
import java.util.Date

/**
 * Extends OptionSideEffects; every member here has a body, so implementers get the binding logic
 * without overriding anything.
 */
internal interface ConversationBinders : OptionSideEffects {
    /**
     * The whole row receives the click, not the button. Only Idle shows the button: with a local
     * file it reads Open and passes the id and filename to the open listener; without one it reads
     * Download and passes only the id. Any other status hides the button with INVISIBLE, which
     * keeps its layout space, and removes the row listener.
     */
    fun bindAttachmentButton(
        rowView: View,
        actionButton: TextView,
        viewState: AttachmentViewState,
        openAttachmentClickListener: (AttachmentId, String) -> Unit,
        downloadAttachmentClickListener: (AttachmentId) -> Unit
    ) {
        if (viewState.status is Idle) {
            actionButton.visibility = View.VISIBLE
            if (viewState.localFile.isDefined()) {
                actionButton.text = actionButton.resources.getString(R.string.open)
                rowView.setOnClickListener {
                    openAttachmentClickListener(viewState.attachmentId, viewState.filename)
                }
            } else {
                actionButton.text = actionButton.resources.getString(R.string.download)
                rowView.setOnClickListener {
                    downloadAttachmentClickListener(viewState.attachmentId)
                }
            }
        } else {
            actionButton.visibility = View.INVISIBLE
            rowView.setOnClickListener(null)
        }
    }

    /**
     * Transfer and failure states replace the timestamp with a status string. Idle shows the
     * timestamp, prefixed with the author's first name and a separator only for incoming messages
     * whose author has a name.
     */
    fun TimestampView.bindAttachmentMicrocopy(
        attachmentStatusViewState: AttachmentStatusViewState,
        isLast: Boolean, author: AuthorViewState, direction: Direction, date: Date
    ) {
        when (attachmentStatusViewState) {
            is Uploading -> setMicroCopy(resources.getString(R.string.uploading_ellipsized))
            is Downloading -> setMicroCopy(resources.getString(R.string.downloading_ellipsized))
            is UploadFailed -> setMicroCopy(resources.getString(R.string.upload_failed_tap_to_retry))
            is DownloadFailed -> setMicroCopy(resources.getString(R.string.download_failed_tap_to_retry))
            is Idle -> when (direction) {
                INCOMING -> {
                    if (author.hasName()) {
                        setTimestamp(date.time, author.firstName + "・")
                    } else {
                        setTimestamp(date.time)
                    }
                }
                OUTGOING -> setTimestamp(date.time)
            }
        }
        // Any status other than Idle keeps the view visible, so a failed item in the middle of a
        // group still shows its retry text; an Idle item is shown only when it is last.
        visibility = if (attachmentStatusViewState !is Idle || isLast) View.VISIBLE else View.GONE

        // Failure states get an inline exclamation icon tinted with the error colour through
        // MULTIPLY. Other states pass null, which removes any icon a reused view still carried.
        val compoundDrawable = if (attachmentStatusViewState is UploadFailed
            || attachmentStatusViewState is DownloadFailed) {
            ContextCompat.getDrawable(context, R.drawable.icon_exclamation_inline_18dp)
        } else {
            null
        }
        compoundDrawable?.setColorFilter(
            context.getColorIntFromAttr(R.attr.error_background_color),
            PorterDuff.Mode.MULTIPLY
        )
        setCompoundDrawablesWithIntrinsicBounds(compoundDrawable, null, null, null)
    }

    fun TextView.bindAutoReply(state: AutoReplyViewState) {
        val customMessage = state.text
        val spannable = SpannableString(customMessage)
        val color = this.context.getColorIntFromAttr(R.attr.body_text_secondary_color)
        spannable.setSpan(
            ForegroundColorSpan(color),
            state.text.length,
            customMessage.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        this.text = spannable
        // Text judged emoji-only by isOnlyEmojis is enlarged to 32 instead of 16; the textSize
        // setter takes scaled pixels.
        this.textSize = if (customMessage.isOnlyEmojis()) 32f else 16f
    }

    /**
     * An avatar is shown only on the last message of a group, and only with a non-blank photo URL.
     * Otherwise the image, click listener, focus and accessibility are all switched off, so the
     * empty slot is skipped by focus navigation and accessibility services.
     */
    fun RequestManager.bindAvatar(photoView: ImageView,
                                  author: AuthorViewState,
                                  isLastInGroup: Boolean,
                                  clickListener: () -> Unit) {
        photoView.ensureViewHitRectForTouchSize()
        // Cancels any load still targeting this reused view, so a previous author's image cannot
        // arrive after the new state is bound.
        clear(photoView)

        val photoUrl = author.photoUrl
        if (photoUrl.isNullOrBlank() || !isLastInGroup) {
            photoView.setImageDrawable(null)
            photoView.setOnClickListener(null)
            photoView.isFocusable = false
            photoView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        } else {
            photoView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            photoView.isFocusable = true
            loadAgentAvatar(photoUrl, photoView)

            photoView.setOnClickListener {
                clickListener()
            }
        }
    }

    /**
     * Without a local file, an Idle item triggers the download listener from inside binding; other
     * states leave the view cleared. With a local file, the picture loads for Idle, Uploading and
     * UploadFailed, so an outgoing picture shows while it uploads or after it fails; Downloading
     * and DownloadFailed with a file load nothing.
     */
    fun RequestManager.bindInlinedPicture(imageView: ImageView,
                                   attachmentId: AttachmentId,
                                   statusViewState: AttachmentStatusViewState,
                                   localFile: Option<File> = None,
                                   size: Option<Size>,
                                   url: String,
                                   downloadListener: (AttachmentId) -> Unit) {
        clear(imageView)
        when (localFile) {
            is None -> if (statusViewState is Idle) {
                // Runs on each bind of an Idle item with no file, so a rebind before the state
                // changes calls the listener again.
                downloadListener(attachmentId)
            }
            is Some -> if (statusViewState is Idle
                    || statusViewState is Uploading
                    || statusViewState is UploadFailed) {
                val context = imageView.context
                val resources = context.resources
                val placeholderColor = context.getColorIntFromAttr(
                    R.attr.primary_content_background_color)
                val placeholderDrawable = RoundedCornerDrawable(context, placeholderColor)
                // Disk caching is off for this local file. The image is center-cropped and then
                // rounded with the small bubble radius, and the rounded placeholder fills the slot
                // until decoding finishes.
                val options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(placeholderDrawable)
                    .transforms(
                        CenterCrop(),
                        RoundedCorners(resources.getDimensionPixelSize(
                            R.dimen.bubble_corner_radius_small))
                    )

                load(localFile.value)
                    .apply(options)
                    .into(imageView)
            }
        }
    }

    /**
     * When edited, a space and the edited label are appended, and only that suffix gets the
     * secondary text colour. Example: edited text "Hi" becomes "Hi " plus the label; the span
     * starts at 2, the length of "Hi", and ends at the full length. Unedited text gives a span
     * from the length to the same length, which covers nothing.
     */
    fun TextView.bindText(state: MessageViewState) {
        val editedIndicator = if (state.wasEdited) " ${context.getString(R.string.edited)}" else ""
        val customMessage = state.text.plus(editedIndicator)
        val spannable = SpannableString(customMessage)
        val color = this.context.getColorIntFromAttr(R.attr.body_text_secondary_color)
        spannable.setSpan(
            ForegroundColorSpan(color),
            state.text.length,
            customMessage.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        this.text = spannable
        this.textSize = if (customMessage.isOnlyEmojis()) 32f else 16f
    }

    /**
     * Rows get the larger xsmall spacing on the edge that starts or ends a group and the smaller
     * xxsmall spacing toward neighbours. Example: a three-row group gets (larger, smaller),
     * (smaller, smaller), then (smaller, larger); a single row gets larger on both sides.
     */
    fun View.bindVerticalPadding(isFirst: Boolean, isLast: Boolean) {
        val larger = resources.getDimensionPixelSize(R.dimen.spacing_xsmall)
        val smaller = resources.getDimensionPixelSize(R.dimen.spacing_xxsmall)

        when {
            isFirst && isLast -> this.replaceVerticalPadding(larger, larger)
            isFirst -> this.replaceVerticalPadding(larger, smaller)
            isLast -> this.replaceVerticalPadding(smaller, larger)
            else -> this.replaceVerticalPadding(smaller, smaller)
        }
    }

    /**
     * Both the main request and its thumbnail skip Glide's memory and disk caches and are
     * circle-cropped; the placeholder drawable shows until either request resolves.
     */
    fun RequestManager.loadAgentAvatar(url: String, photoView: ImageView) {
        // A cached copy, if any, is shown as the thumbnail while the fresh image loads
        load(GlideUrlFactories.forceLoadIfNecessary(url))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .thumbnail(
                load(GlideUrlFactories.loadFromCacheIfAvailable(url))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .circleCrop()
            )
            .placeholder(R.drawable.chat_avatar_placeholder)
            .circleCrop()
            .into(photoView)
    }

    /**
     * An incoming message's timestamp appears only under the last message of its group; an author
     * with a name is put before it as first name and separator.
     */
    fun TimestampView.bindIncomingSentAt(author: AuthorViewState, timestamp: Date, isLastInGroup: Boolean) {
        visibility = if (isLastInGroup) View.VISIBLE else View.GONE
        if (author.hasName()) {
            setTimestamp(timestamp.time, "${author.firstName}・")
        } else {
            setTimestamp(timestamp.time)
        }
    }

    /**
     * An auto reply carries the auto reply label as its prefix instead of an author name, again
     * only on the last item of a group.
     */
    fun TimestampView.bindIncomingAutoReply(timestamp: Date, isLastInGroup: Boolean) {
        visibility = if (isLastInGroup) View.VISIBLE else View.GONE
        setTimestamp(timestamp.time, "${context.getString(R.string.auto_reply)}・")
    }

    /**
     * Only Uploading and Downloading show the bar with their progress fraction. Any other state
     * hides it and resets it to zero, so the next transfer on a reused bar is not held at the old
     * value by the no-decrease rule below.
     */
    fun ProgressBar.bindProgress(attachmentStatusViewState: AttachmentStatusViewState) {
        when (attachmentStatusViewState) {
            is Uploading -> bindProgress(attachmentStatusViewState.progress)
            is Downloading -> bindProgress(attachmentStatusViewState.progress)
            else -> {
                visibility = View.GONE
                resetProgress()
            }
        }
    }

    private fun ProgressBar.bindProgress(fraction: Float) {
        this.visibility = View.VISIBLE
        // The fraction is scaled to a percentage and truncated: 0.425 becomes 42. If the bar
        // already shows 50, a later 0.42 is ignored, while an equal value is set again.
        val intProgress = (fraction * 100).toInt()
        // Only increment progress, don't go back down
        if (intProgress >= this.progress) {
            setProgressCompat(intProgress)
        }
    }

    private fun ProgressBar.resetProgress() {
        setProgressCompat(0)
    }
}

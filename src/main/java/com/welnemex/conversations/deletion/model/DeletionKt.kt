/*
 * Re-wraps a DeletionId's raw id as the id type of one element kind. Java callers reach these
 * functions as static methods of DeletionKt. No converter checks which kind the deletion concerns,
 * so the caller must pick the one that matches the element.
 */
@file:JvmName("DeletionKt")

package com.welnemex.conversations.deletion.model

import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormElementId
import com.welnemex.conversations.choosenoun.model.ChooseNounId
import com.welnemex.conversations.message.model.MessageId
import com.welnemex.conversations.noun.model.NounId

fun DeletionId.asMessageId(): MessageId =
  MessageId(this.id)

fun DeletionId.asAttachmentId(): AttachmentId =
  AttachmentId(this.id)

fun DeletionId.asNounId(): NounId =
  NounId(this.id)

fun DeletionId.asChooseNounId(): ChooseNounId =
  ChooseNounId(this.id)

/**
 * Authenticated forms map to the element id type, not to a form-level id.
 */
fun DeletionId.asAuthenticatedFormId(): AuthenticatedFormElementId =
  AuthenticatedFormElementId(this.id)

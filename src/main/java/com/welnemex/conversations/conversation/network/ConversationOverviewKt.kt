/*
 * Wraps each of the eight network element types into the MostRecentElement coproduct, so callers
 * such as the deserializer can build it without naming a slot. Each extension picks the slot whose
 * position matches its type in the type-argument list. The JvmName annotation fixes the Java class
 * name that holds these functions.
 */
@file:JvmName("ConversationOverviewKt")

package com.welnemex.conversations.conversation.network

import arrow.generic.coproduct8.Coproduct8
import arrow.generic.coproduct8.first
import arrow.generic.coproduct8.second
import arrow.generic.coproduct8.third
import arrow.generic.coproduct8.fourth
import arrow.generic.coproduct8.fifth
import arrow.generic.coproduct8.sixth
import arrow.generic.coproduct8.seventh
import arrow.generic.coproduct8.eighth

import com.welnemex.conversations.attachment.network.NetworkAttachment
import com.welnemex.conversations.authenticatedForms.network.NetworkAuthenticatedForm
import com.welnemex.conversations.authenticatedForms.network.NetworkAuthenticatedFormSubmission
import com.welnemex.conversations.autoReply.network.NetworkAutoReply
import com.welnemex.conversations.choosenoun.network.NetworkChooseNoun
import com.welnemex.conversations.deletion.network.NetworkDeletedElement
import com.welnemex.conversations.message.network.NetworkMessage
import com.welnemex.conversations.noun.network.NetworkNoun

/**
 * This order of type arguments decides which of first() to eighth() each type must use, so
 * reordering it requires changing the matching extensions.
 */
private typealias MostRecentElement = Coproduct8<NetworkMessage, NetworkAttachment, NetworkChooseNoun, NetworkNoun, NetworkDeletedElement, NetworkAuthenticatedForm, NetworkAuthenticatedFormSubmission, NetworkAutoReply>

internal fun NetworkAttachment.asMostRecentElement(): MostRecentElement = second()

/**
 * NetworkNoun is the fourth type argument, so it uses fourth(), even though it is declared here
 * before the third slot.
 */
internal fun NetworkNoun.asMostRecentElement(): MostRecentElement = fourth()

internal fun NetworkChooseNoun.asMostRecentElement(): MostRecentElement = third()

internal fun NetworkMessage.asMostRecentElement(): MostRecentElement = first()

internal fun NetworkDeletedElement.asMostRecentElement(): MostRecentElement = fifth()

internal fun NetworkAuthenticatedForm.asMostRecentElement(): MostRecentElement = sixth()

internal fun NetworkAuthenticatedFormSubmission.asMostRecentElement(): MostRecentElement = seventh()

internal fun NetworkAutoReply.asMostRecentElement(): MostRecentElement = eighth()

/*
 * Represents the newest element of a conversation as exactly one of eight model types held in an
 * Arrow eight-way coproduct. Each model type gets its own extension that wraps it into the slot
 * matching its position in the type list. The timestamp extension then folds over whichever slot
 * is filled to read a single Date.
 */
package com.welnemex.conversations.conversation.model

import arrow.generic.coproduct8.Coproduct8
import arrow.generic.coproduct8.eighth
import arrow.generic.coproduct8.first
import arrow.generic.coproduct8.fold
import arrow.generic.coproduct8.fourth
import arrow.generic.coproduct8.second
import arrow.generic.coproduct8.seventh
import arrow.generic.coproduct8.sixth
import arrow.generic.coproduct8.third
import arrow.generic.coproduct8.fifth

import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import com.welnemex.conversations.autoReply.model.AutoReply
import com.welnemex.conversations.choosenoun.model.ChooseNoun
import com.welnemex.conversations.deletion.model.Deletion
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.noun.model.Noun

import java.util.Date

/**
 * Slot order matters: the fold in timestamp and the wrapping extensions below all depend on this
 * exact sequence of eight types.
 */
typealias MostRecentElement = Coproduct8<Message, Attachment, ChooseNoun, Noun, Deletion, AuthenticatedForm, AuthenticatedFormSubmission, AutoReply>

/**
 * Fold takes one lambda per slot in declaration order. Message, Deletion and both form types read
 * their date field, and the others read timestamp, all as Date.
 */
fun MostRecentElement.timestamp(): Date =
    this.fold({ it.date },
        { it.timestamp },
        { it.timestamp },
        { it.timestamp },
        { it.date }, // Deletion
        { it.date }, // AuthenticatedForm
        { it.date }, // AuthenticatedFormSubmission
        { it.timestamp } // AutoReply
    )

fun Message.asMostRecentElement(): MostRecentElement = this.first()
fun Attachment.asMostRecentElement(): MostRecentElement = this.second()
fun ChooseNoun.asMostRecentElement(): MostRecentElement = this.third()
fun Noun.asMostRecentElement(): MostRecentElement = this.fourth()
fun Deletion.asMostRecentElement(): MostRecentElement = this.fifth()
fun AuthenticatedForm.asMostRecentElement(): MostRecentElement = this.sixth()
fun AuthenticatedFormSubmission.asMostRecentElement(): MostRecentElement =
    this.seventh()
fun AutoReply.asMostRecentElement(): MostRecentElement = this.eighth()

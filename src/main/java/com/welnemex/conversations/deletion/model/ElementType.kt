/*
 * Lists the kinds of element a Deletion can refer to. Every kind except Unrecognized has a
 * matching DeletionId converter.
 */
package com.welnemex.conversations.deletion.model

enum class ElementType {
    Message,
    Attachment,
    Noun,
    ChooseNoun,
    AuthenticatedForm,
    Unrecognized
}

/*
 * Registers use-case classes with Kodein as provider bindings, each built from a single
 * constructor argument that Kodein resolves through `instance()`. The module is a function value
 * that must be applied to a Kodein builder before any of these types can be retrieved, and because
 * it uses `provider`, every retrieval builds a new object instead of sharing one.
 */
package com.welnemex.conversations.di

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * A lambda with a `Kodein.Builder` receiver binds nothing until a builder runs it, for example by
 * importing it into a container. Each `instance()` call takes its type from the constructor
 * parameter, so that type must also be bound in the same container, or Kodein fails when the use
 * case is first requested, not when this module is applied.
 */
val coreUseCaseModule: Kodein.Builder.() -> Unit = {
    bind<GetCachedConversations>() with provider { GetCachedConversations(instance()) }
    bind<GetCachedMessages>() with provider { GetCachedMessages(instance()) }
    bind<GetUnreadCounts>() with provider { GetUnreadCounts(instance()) }
    bind<MuteUnmute>() with provider { MuteUnmute(instance()) }
    bind<ArchiveOrUnarchive>() with provider { ArchiveOrUnarchive(instance()) }
    bind<DeleteConversation>() with provider { DeleteConversation(instance()) }
    bind<DeleteConversationUseCase>() with provider { DeleteConversationUseCase(instance()) }
    bind<CreateConversationUseCase>() with provider { CreateConversationUseCase(instance()) }
    bind<MarkUnreadUseCase>() with provider { MarkUnreadUseCase(instance()) }
    bind<NotifyNewMessage>() with provider { NotifyNewMessage(instance()) }
    bind<NotifyUnreadConversations>() with provider { NotifyUnreadConversations(instance()) }
    bind<StoreUnreadCount>() with provider { StoreUnreadCount(instance()) }
    bind<GetPextexNotificationToggle>() with provider { GetPextexNotificationToggle(instance()) }
    bind<GetAnnouncements>() with provider { GetAnnouncements(instance()) }
    bind<SetAnnouncementRead>() with provider { SetAnnouncementRead(instance()) }
    bind<GetShouldRequestReview>() with provider { GetShouldRequestReview(instance()) }
    bind<GetPartnersWithAllConsents>() with provider { GetPartnersWithAllConsents(instance()) }
    bind<GetPartnersWithNoConsents>() with provider { GetPartnersWithNoConsents(instance()) }
    bind<ResetConsentParticipants>() with provider { ResetConsentParticipants(instance()) }
    bind<GetLatestPartnerParticipants>() with provider { GetLatestPartnerParticipants(instance()) }
    bind<GetRecentConversationsWithVideo>() with provider { GetRecentConversationsWithVideo(instance()) }
    bind<SetVideoMessageAsSeen>() with provider { SetVideoMessageAsSeen(instance()) }
    bind<GetCachedNotes>() with provider { GetCachedNotes(instance()) }
    bind<CreateNoteUseCase>() with provider { CreateNoteUseCase(instance()) }
    bind<DeleteNoteUseCase>() with provider { DeleteNoteUseCase(instance()) }
    bind<GetCachedNote>() with provider { GetCachedNote(instance()) }
    bind<UpdateNoteUseCase>() with provider { UpdateNoteUseCase(instance()) }
    bind<GetCachedNoteForConversationUseCase>() with provider { GetCachedNoteForConversationUseCase(instance()) }
    bind<GetHasNoteForMessage>() with provider { GetHasNoteForMessage(instance()) }
}

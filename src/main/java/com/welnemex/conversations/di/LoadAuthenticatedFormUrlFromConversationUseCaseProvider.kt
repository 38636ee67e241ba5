/*
 * Assembles LoadAuthenticatedFormUrlFromConversationUseCase from an institution data source, an
 * OkHttp HttpUrl, the forms repository, io and ui coroutine contexts, a logger and a cancellation
 * Job. Unlike its sibling providers, it builds each type token inline from an anonymous
 * TypeReference subclass. The anonymous subclass is what keeps the generic type available at
 * runtime. The HttpUrl comes from whichever binding matches the HttpUrl type with no tag.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.authenticatedForms.usecase.LoadAuthenticatedFormUrlFromConversationUseCase
import com.welnemex.conversations.common.persistence.InstitutionDataSource
import com.welnemex.conversations.common.util.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import okhttp3.HttpUrl
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

object LoadAuthenticatedFormUrlFromConversationUseCaseProvider : (NoArgBindingKodein<*>) -> LoadAuthenticatedFormUrlFromConversationUseCase {
    override fun invoke(ctx: NoArgBindingKodein<*>): LoadAuthenticatedFormUrlFromConversationUseCase {
        val institutionDataSource = ctx.dkodein.Instance(type = TT(object : TypeReference<InstitutionDataSource>() {}), tag = null)
        val httpUrl = ctx.dkodein.Instance(type = TT(object : TypeReference<HttpUrl>() {}), tag = null)
        val authenticatedFormsRepository = ctx.dkodein.Instance(type = TT(object : TypeReference<AuthenticatedFormsRepository>() {}), tag = null)
        // These two lookups use the same token type and differ only by tag, so the io and ui tags
        // must stay as written.
        val ioContext = ctx.dkodein.Instance(type = TT(object : TypeReference<CoroutineContext>() {}), tag = "io")
        val uiContext = ctx.dkodein.Instance(type = TT(object : TypeReference<CoroutineContext>() {}), tag = "ui")
        val logger = ctx.dkodein.Instance(type = TT(object : TypeReference<Logger>() {}), tag = null)
        val job = ctx.dkodein.Instance(type = TT(object : TypeReference<Job>() {}), tag = "cancellation")
        // Order matters: the two contexts are positional arguments of one type, so swapping them
        // would compile without any warning.
        return LoadAuthenticatedFormUrlFromConversationUseCase(
            institutionDataSource,
            httpUrl,
            authenticatedFormsRepository,
            ioContext,
            uiContext,
            logger,
            job
        )
    }
}

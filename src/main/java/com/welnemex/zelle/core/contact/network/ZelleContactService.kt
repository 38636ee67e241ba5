/*
 * Wraps the contact API so that each suspend method sends one request, awaits it, and maps the
 * status code to a result type, converting network models to domain ones. Any non-fatal exception
 * thrown while calling, awaiting or reading the body is caught by Either.catch and becomes the
 * plain Error result. Other codes go first to the fallback error handler: true gives HandledError,
 * false gives Error.
 */
package com.welnemex.zelle.core.contact.network

import arrow.core.Either
import arrow.core.getOrElse
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.body
import com.welnemex.zelle.core.common.model.UserId
import com.welnemex.zelle.core.common.network.error.DefaultErrorBody
import com.welnemex.zelle.core.common.network.error.FallbackErrorHandler
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.network.toNetwork

class ZelleContactService(
  private val zelleContactApi: ZelleContactApi,
  private val fallbackErrorHandler: FallbackErrorHandler,
) {

  suspend fun getUserContacts(userId: UserId): GetUserContactsResult =
    Either.catch {
      val response = zelleContactApi.getUserContacts(userId.id).await()
      when (response.code) {
        // Only 200 parses a body, and an empty contacts list gives Success with an empty list.
        200 -> GetUserContactsResult.Success(
          response.body<NetworkGetZelleContactsResponse>().contacts.map { it.toDomain() },
        )
        else -> {
          // The handler's Boolean decides the result, so a response it processes is reported as
          // HandledError.
          if (fallbackErrorHandler.handle(response)) GetUserContactsResult.HandledError
          else GetUserContactsResult.Error
        }
      }
    }.getOrElse { GetUserContactsResult.Error }

  suspend fun searchZelleContacts(
    userId: UserId,
    tokens: List<Token>,
  ): SearchZelleContactsResult =
    Either.catch {
      // Each domain token is converted one-to-one and in the same order, so an empty list is sent
      // as an empty list.
      val networkTokens = tokens.map { token -> token.toNetwork() }
      val response = zelleContactApi.searchZelleContacts(userId.id, networkTokens).await()
      when (response.code) {
        200 -> SearchZelleContactsResult.Success(
          response.body<NetworkSearchZelleContactsResponse>().contacts.map { it.toDomain() },
        )
        else -> {
          if (fallbackErrorHandler.handle(response)) SearchZelleContactsResult.HandledError
          else SearchZelleContactsResult.Error
        }
      }
    }.getOrElse { SearchZelleContactsResult.Error }

  suspend fun addContact(
    userId: UserId,
    token: Token,
    firstName: String,
    lastName: String,
  ): AddContactResult =
    Either.catch {
      // Shared by the unmatched 403 types and the other codes, so both go through the same
      // fallback path.
      val handleError: suspend (WelnemexResponse) -> AddContactResult = { response ->
        if (fallbackErrorHandler.handle(response)) {
          AddContactResult.HandledError
        } else {
          AddContactResult.Error
        }
      }

      val response = zelleContactApi.addContact(
        userId = userId.id,
        addContactRequest = NetworkAddContactRequest(
          token = token.toNetwork(),
          firstName = firstName,
          lastName = lastName,
        ),
      ).await()

      when (response.code) {
        200 -> AddContactResult.Success(
          response.body<NetworkContact>().toDomain(),
        )
        403 -> {
          // If this error body cannot be parsed, the exception escapes to getOrElse and yields
          // Error without the handler seeing it.
          val type = response.body<DefaultErrorBody>().type

          when (type) {
            "UserIsNotHighRiskAuthorized" -> AddContactResult.NotHighRiskEnabled
            "RestrictedRecipient" -> AddContactResult.RestrictedRecipient
            else -> handleError(response)
          }
        }
        else -> handleError(response)
      }
    }.getOrElse { AddContactResult.Error }

  suspend fun deleteContact(
    userId: UserId,
    token: Token,
  ): DeleteContactResult =
    Either.catch {
      val response = zelleContactApi.deleteContact(
        userId.id,
        NetworkDeleteContactRequest(
          token = token.toNetwork(),
        ),
      ).await()

      when (response.code) {
        // Success relies only on the 204 code and never reads a body.
        204 -> DeleteContactResult.Success
        // A 404 is checked before the fallback, so the handler never receives it.
        404 -> DeleteContactResult.ContactNotFound
        else -> {
          if (fallbackErrorHandler.handle(response)) DeleteContactResult.HandledError
          else DeleteContactResult.Error
        }
      }
    }.getOrElse { DeleteContactResult.Error }

}

package com.welnemex.android.organization.network

import arrow.core.Either
import arrow.core.flatMap
import arrow.core.left
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.organization.model.EntitlementGroup
import com.welnemex.android.organization.model.OrganizationAccountId
import com.welnemex.android.organization.model.OrganizationSummary
import com.welnemex.android.organization.model.OrganizationUser
import com.welnemex.android.organization.model.OrganizationUserAccounts
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.UserId
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import unnamed.NetworkFailureHttpResponse
import unnamed.logDeserializationErrorIfAny

/**
 * Ktor-based implementation of the [OrganizationNetworkService] interface.
 */
public class KtorOrganizationNetworkService(
  val client: HttpClient,
  val defaultApiErrorHandler: DefaultApiErrorHandler
) : OrganizationNetworkService {

  /**
   * Paths are relative and have no leading slash. Each caller appends one straight onto
   * ApiServiceVariables.welnemexUrl, so that base must end with a slash. For example, a base ending
   * in "/" followed by organization "42" gives ".../v0/organizations/42/users".
   */
  object Endpoints {
    fun getOrganizationUsers(organizationId: String) =
      "v0/organizations/$organizationId/users"

    fun getOrganizationSummary(organizationId: String) =
      "v0/organizations/$organizationId"

    /**
     * User-scoped paths put the user segment before the organization, e.g. user "7" in
     * organization "42" gives "v0/users/7/organizations/42/accounts".
     */
    fun getOrganizationUserAccounts(organizationId: String, userId: String) =
      "v0/users/$userId/organizations/$organizationId/accounts"

    fun getOrganizationUserEntitlements(organizationId: String, userId: String) =
      "v0/users/$userId/organizations/$organizationId/entitlements"

    /**
     * The most specific path: user "7", organization "42" and account "3" give
     * "v0/users/7/organizations/42/accounts/3/entitlements".
     */
    fun getOrganizationUserAccountEntitlements(
      organizationId: String,
      userId: String,
      accountId: String
    ) = "v0/users/$userId/organizations/$organizationId/accounts/$accountId/entitlements"
  }

  /**
   * Returns the organization's users as domain objects, or Failure; the other four methods repeat
   * these steps with a different path, serializer and mapping.
   */
  override suspend fun getOrganizationUsers(
    organizationId: OrganizationId
  ): Either<Failure, List<OrganizationUser>> {
    val url = "${ApiServiceVariables.welnemexUrl}${Endpoints.getOrganizationUsers(organizationId.id)}"
    // An exception thrown by the client is wrapped in NetworkFailureHttpResponse instead of
    // propagating, so it reaches the same status check and error handler as a server response.
    val response: HttpResponse = try {
      client.get<HttpResponse>(url)
    } catch (cause: Exception) {
      NetworkFailureHttpResponse(cause)
    }
    // Only exactly 200 counts as success; any other status, including other 2xx codes, is handed
    // to the error handler and the body is never read.
    if (response.status.value != 200) {
      defaultApiErrorHandler.handleHttpResponse(response)
      return Failure.left()
    }
    val serializer = NetworkOrganizationUsers.serializer()
    val json = WelnemexJsonBuilder.sharedJson
    // Parsing to a JsonElement and decoding it both run inside Either.catch, so malformed JSON and
    // a body whose shape does not fit the serializer both become a Left holding the exception.
    val result = Either.catch {
      json.decodeFromJsonElement(serializer, json.parseToJsonElement(response.readText()))
    }
    // The log call must come before mapLeft, which discards the exception in favour of the bare
    // Failure value.
    result.logDeserializationErrorIfAny()
    return result
      .map {
        it.toDomain()
      }
      .mapLeft {
        Failure
      }
  }

  override suspend fun getOrganizationUserAccounts(
    organizationId: OrganizationId,
    userId: UserId
  ): Either<Failure, OrganizationUserAccounts> {
    val url = "${ApiServiceVariables.welnemexUrl}${Endpoints.getOrganizationUserAccounts(organizationId.id, userId.id)}"
    val response: HttpResponse = try {
      client.get<HttpResponse>(url)
    } catch (cause: Exception) {
      NetworkFailureHttpResponse(cause)
    }
    if (response.status.value != 200) {
      defaultApiErrorHandler.handleHttpResponse(response)
      return Failure.left()
    }
    val serializer = NetworkOrganizationUserAccounts.serializer()
    val json = WelnemexJsonBuilder.sharedJson
    val result = Either.catch {
      json.decodeFromJsonElement(serializer, json.parseToJsonElement(response.readText()))
    }
    result.logDeserializationErrorIfAny()
    return result
      .map {
        it.toDomain(userId)
      }
      .mapLeft {
        Failure
      }
  }

  /**
   * Same steps as getOrganizationUsers, decoding a NetworkOrganizationSummary for one
   * organization.
   */
  override suspend fun getOrganizationSummary(
    organizationId: OrganizationId
  ): Either<Failure, OrganizationSummary> {
    val url = "${ApiServiceVariables.welnemexUrl}${Endpoints.getOrganizationSummary(organizationId.id)}"
    val response: HttpResponse = try {
      client.get<HttpResponse>(url)
    } catch (cause: Exception) {
      NetworkFailureHttpResponse(cause)
    }
    if (response.status.value != 200) {
      defaultApiErrorHandler.handleHttpResponse(response)
      return Failure.left()
    }
    val serializer = NetworkOrganizationSummary.serializer()
    val json = WelnemexJsonBuilder.sharedJson
    val result = Either.catch {
      json.decodeFromJsonElement(serializer, json.parseToJsonElement(response.readText()))
    }
    result.logDeserializationErrorIfAny()
    return result
      .map {
        it.toDomain()
      }
      .mapLeft {
        Failure
      }
  }

  override suspend fun getOrganizationUserEntitlements(
    organizationId: OrganizationId,
    userId: UserId
  ): Either<Failure, List<EntitlementGroup>> {
    val url = "${ApiServiceVariables.welnemexUrl}${Endpoints.getOrganizationUserEntitlements(organizationId.id, userId.id)}"
    val response: HttpResponse = try {
      client.get<HttpResponse>(url)
    } catch (cause: Exception) {
      NetworkFailureHttpResponse(cause)
    }
    if (response.status.value != 200) {
      defaultApiErrorHandler.handleHttpResponse(response)
      return Failure.left()
    }
    // The user-level and account-level entitlement methods share this serializer, so both
    // endpoints are decoded as the same body shape.
    val serializer = NetworkEntitlementGroups.serializer()
    val json = WelnemexJsonBuilder.sharedJson
    val result = Either.catch {
      json.decodeFromJsonElement(serializer, json.parseToJsonElement(response.readText()))
    }
    result.logDeserializationErrorIfAny()
    return result
      .flatMap {
        Either.catch { it.toDomain() }
      }
      .mapLeft {
        Failure
      }
  }

  override suspend fun getOrganizationUserAccountEntitlements(
    organizationId: OrganizationId,
    userId: UserId,
    accountId: OrganizationAccountId
  ): Either<Failure, List<EntitlementGroup>> {
    val url = "${ApiServiceVariables.welnemexUrl}${Endpoints.getOrganizationUserAccountEntitlements(organizationId.id, userId.id, accountId.id)}"
    val response: HttpResponse = try {
      client.get<HttpResponse>(url)
    } catch (cause: Exception) {
      NetworkFailureHttpResponse(cause)
    }
    // A non-200 status for this account, whatever its cause, yields the same Failure as a network
    // error or a decode error.
    if (response.status.value != 200) {
      defaultApiErrorHandler.handleHttpResponse(response)
      return Failure.left()
    }
    val serializer = NetworkEntitlementGroups.serializer()
    val json = WelnemexJsonBuilder.sharedJson
    val result = Either.catch {
      json.decodeFromJsonElement(serializer, json.parseToJsonElement(response.readText()))
    }
    result.logDeserializationErrorIfAny()
    return result
      .flatMap {
        Either.catch { it.toDomain() }
      }
      .mapLeft {
        Failure
      }
  }

}

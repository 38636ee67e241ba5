/*
 * Turns a URL string into a sign-in deep link on the Left, an in-app DeepLink on the Right, or
 * null when nothing applies. The URL is parsed with java.net.URI, its host is checked against
 * desiredHost, and its path alone is then tested against each pattern in turn, with the first
 * whole-path match building the result. Query and fragment never affect the outcome.
 */
package com.welnemex.android.deeplink

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import java.net.URI
import java.net.URISyntaxException

/**
 * The dots are regex wildcards, so any 36 characters with hyphens at the UUID positions match, hex
 * or not; "zzzzzzzz-zzzz-zzzz-zzzz-zzzzzzzzzzzz" is accepted.
 */
private const val ANY_UUID = "........-....-....-....-............"
/**
 * Exactly 40 hexadecimal characters in either case.
 */
private const val ANY_TRANSACTION_ID = "[0-9a-fA-F]{40}"

fun parseDeepLink(url: String, desiredHost: String? = null): Either<SignInDeepLink, DeepLink>? {
    // A malformed URL yields null instead of an exception.
    val uri = try {
        URI(url)
    } catch (e: URISyntaxException) {
        return null
    }

    val host = uri.host
    // getPath is null for opaque URIs such as "mailto:a", which are rejected here.
    val path = uri.path ?: return null
    // A URL with no host, like "/app/launch", passes only when desiredHost is null.
    if (host == null && desiredHost != null) return null

    // This host maps to Zelle with no user id whatever the path, and is checked before
    // desiredHost, so it is accepted even when another host is desired.
    if (host == "p2p.payhub.example") {
        return DeepLink.Zelle(null).right()
    }

    // With desiredHost null, any host, or none, goes on to path matching.
    if (desiredHost != null && host != desiredHost) {
        return null
    }

    "/forgot/(.{16})".toRegex().matchEntire(path)?.let { return SignInDeepLink.AccountRecoveryMagicLink(MagicLinkId(it.groupValues[1])).left() }
    "/app/launch".toRegex().matchEntire(path)?.let { return DeepLink.Dashboard(null).right() }
    "/users/($ANY_UUID)/conversations/($ANY_UUID)".toRegex().matchEntire(path)?.let { return DeepLink.Conversation(it.groupValues[1], it.groupValues[2]).right() }
    "/users/($ANY_UUID)/documents".toRegex().matchEntire(path)?.let { return DeepLink.Documents(it.groupValues[1], null).right() }
    "/users/($ANY_UUID)/documents/account/($ANY_UUID)".toRegex().matchEntire(path)?.let { return DeepLink.Documents(it.groupValues[1], it.groupValues[2]).right() }
    "/users/($ANY_UUID)/messages".toRegex().matchEntire(path)?.let { return DeepLink.Messages(it.groupValues[1]).right() }
    "/users/($ANY_UUID)/messages/new".toRegex().matchEntire(path)?.let { return DeepLink.StartConversation(it.groupValues[1]).right() }
    "/users/($ANY_UUID)/organize-dashboard".toRegex().matchEntire(path)?.let { return DeepLink.OrganizeDashboard(it.groupValues[1]).right() }
    "/users/($ANY_UUID)/payments".toRegex().matchEntire(path)?.let { return DeepLink.Payments(it.groupValues[1]).right() }
    "/users/($ANY_UUID)/remote-deposits".toRegex().matchEntire(path)?.let { return DeepLink.RemoteDeposits(it.groupValues[1]).right() }
    "/users/($ANY_UUID)/remote-deposits/add-account".toRegex().matchEntire(path)?.let { return DeepLink.AddRemoteDepositAccount(it.groupValues[1]).right() }
    "/users/($ANY_UUID)/settings/external-accounts".toRegex().matchEntire(path)?.let { return DeepLink.AddConnection(it.groupValues[1]).right() }
    "/users/($ANY_UUID)/settings/profile".toRegex().matchEntire(path)?.let { return DeepLink.UserProfile(it.groupValues[1]).right() }
    "/users/($ANY_UUID)/settings/travel-notices".toRegex().matchEntire(path)?.let { return DeepLink.TravelNotices(it.groupValues[1]).right() }
    "/users/($ANY_UUID)/sso/\\w+/($ANY_UUID)".toRegex().matchEntire(path)?.let { return DeepLink.InstitutionLink(it.groupValues[1], it.groupValues[2]).right() }
    "/users/($ANY_UUID)/support".toRegex().matchEntire(path)?.let { return DeepLink.Support(it.groupValues[1]).right() }
    "/users/($ANY_UUID)/transfer/member".toRegex().matchEntire(path)?.let { return DeepLink.MemberTransfer(it.groupValues[1]).right() }
    "/users/($ANY_UUID)/transfers".toRegex().matchEntire(path)?.let { return DeepLink.Transfers(it.groupValues[1]).right() }
    "/users/($ANY_UUID)/zelle".toRegex().matchEntire(path)?.let { return DeepLink.Zelle(it.groupValues[1]).right() }
    "/users/($ANY_UUID)/accounts/($ANY_UUID)".toRegex().matchEntire(path)?.let { return DeepLink.Account(it.groupValues[1], it.groupValues[2]).right() }
    "/users/($ANY_UUID)/accounts/($ANY_UUID)/transfer".toRegex().matchEntire(path)?.let { return DeepLink.StartTransfer(it.groupValues[1], it.groupValues[2]).right() }
    "/users/($ANY_UUID)/accounts/($ANY_UUID)/payment".toRegex().matchEntire(path)?.let { return DeepLink.StartPayment(it.groupValues[1], it.groupValues[2]).right() }
    "/users/($ANY_UUID)/accounts/($ANY_UUID)/transactions/($ANY_TRANSACTION_ID)".toRegex().matchEntire(path)?.let { return DeepLink.Transaction(it.groupValues[1], it.groupValues[2], it.groupValues[3]).right() }

    // Reached when no pattern matched the path.
    return null
}

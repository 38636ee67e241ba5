/*
 * Turns a user entry into display text and pushes it into a NameTextViewCallbacks receiver.
 * getNameAndUsernameText picks the primary text and an optional secondary username, masked on
 * request. populateNameTextViews then routes that pair to populateName, followed by either
 * showUsername or hideUsername.
 */
package com.welnemex.android.user;

import androidx.annotation.NonNull;

import arrow.core.None;
import arrow.core.Option;

import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.utils.OptionsKt;

import kotlin.Pair;

public class UserEntryUtil {
	public interface NameTextViewCallbacks {

		void populateName(String name);

		void showUsername(String username);

		void hideUsername();
	}

	public static void populateNameTextViews(UserManager.UserEntry entry, NameTextViewCallbacks nameTextViewCallbacks) {
		populateNameTextViews(entry, nameTextViewCallbacks, false);
	}

	public static void populateMaskedNameTextViews(UserManager.UserEntry entry, NameTextViewCallbacks nameTextViewCallbacks) {
		populateNameTextViews(entry, nameTextViewCallbacks, true);
	}

	/**
	 * When displayName gives null, the username becomes the primary text and no secondary is
	 * offered, so it never appears twice. Otherwise the username is the optional second line, or
	 * None if getUsername returned null.
	 */
	public static Pair<String, Option<String>> getNameAndUsernameText(UserManager.UserEntry entry, boolean masked) {
		String name = UserFormattingKt.displayName(entry);

        return name == null
            ? new Pair<>(getUsername(entry, masked), None.INSTANCE)
            : new Pair<>(name, Option.Companion.fromNullable(getUsername(entry, masked)));
	}

	private static void populateNameTextViews(UserManager.UserEntry entry, NameTextViewCallbacks nameTextViewCallbacks,
											  boolean masked) {
        Pair<String, Option<String>> nameAndUsernameText =
            getNameAndUsernameText(entry, masked);
		nameTextViewCallbacks.populateName(nameAndUsernameText.getFirst());

        if (nameAndUsernameText.getSecond().isDefined()) {
            nameTextViewCallbacks.showUsername(nameAndUsernameText.getSecond().orNull());
        } else {
            nameTextViewCallbacks.hideUsername();
        }
    }

	private static String getUsername(UserManager.UserEntry entry, boolean masked) {
		if (masked) {
			return getMaskedUsername(entry);
		} else {
			return getUnmaskedUsername(entry);
		}
	}

	@NonNull
	public static String getUnmaskedUsername(UserManager.UserEntry entry) {
		// orElseThrow is handed an IllegalStateException factory for an entry whose username
		// option is empty, so callers should pass only populated users.
		return OptionsKt.orElseThrow(
			entry.username(),
			() -> new IllegalStateException("Attempting to populate for unpopulated user")
		);
	}

	@NonNull
	public static String getMaskedUsername(UserManager.UserEntry entry) {
		String rawUsername = getUnmaskedUsername(entry);
		return maskUsername(rawUsername);
	}

	public static String maskUsername(String rawUsername) {
		// Each non-whitespace character followed by four more non-whitespace characters becomes
		// '*', so each run keeps its last four: "johndoe" becomes "***ndoe", and usernames of four
		// or fewer characters are unchanged.
		return rawUsername.replaceAll("(\\S)(?=\\S{4})", "*");
	}
}

/*
 * Stores two per-user yes/no settings in shared preferences: whether biometric sign-in to the app
 * is turned on, and whether the user has already been asked about it. Each setter writes straight
 * through to its entry, and each getter reads the stored value, which is false until first set.
 */
package com.welnemex.grip.manager;

import android.content.Context;

import com.welnemex.android.persistence.InAppBiometricAuthManager;
import com.welnemex.android.sharedpreferences.framework.SharedPreferenceEntry;
import com.welnemex.android.sharedpreferences.framework.UserScopedSharedPreferencesManager;

import java.util.UUID;

public class SharedPreferencesInAppBiometricAuthManager
		extends UserScopedSharedPreferencesManager
		implements InAppBiometricAuthManager {
	private SharedPreferenceEntry<Boolean> mUsesBiometricAuth;
	private SharedPreferenceEntry<Boolean> mHasPromptedUserForBiometricAuth;

	/**
	 * The user UUID is handed to the superclass before any entry is created, so both entries
	 * belong to this user; the fields are only set here, so the getters rely on the constructor
	 * having finished.
	 */
	public SharedPreferencesInAppBiometricAuthManager(Context rC, UUID rUserUuid) {
		super(rC, rUserUuid);

		mUsesBiometricAuth = createEntry(
				"fingerprintAuthenticationManager.usesFingerprintAuth", false);

		mHasPromptedUserForBiometricAuth = createEntry(
				"fingerprintAuthenticationManager.hasPromptedUserForFingerprintAuth",
				false);
	}

	public void setBiometricAuthIntoApp(boolean bowUseIt) {
		mUsesBiometricAuth.set(bowUseIt);
	}

	public boolean enabledBiometricsToAuthIntoApp() {
		return mUsesBiometricAuth.get();
	}

	public boolean hasPromptedUserForBiometricAuthIntoApp() {
		return mHasPromptedUserForBiometricAuth.get();
	}

	public void setHasPromptedUserForBiometricAuthIntoApp(boolean bowHasPrompted) {
		mHasPromptedUserForBiometricAuth.set(bowHasPrompted);
	}
}

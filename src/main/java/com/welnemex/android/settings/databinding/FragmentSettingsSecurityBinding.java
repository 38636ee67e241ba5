/*
 * Finds the thirteen named child views of the security settings layout, plus its root, once and
 * keeps them as typed final fields, so callers reach each view without their own lookups. Both
 * inflate methods build the tree from R.layout.fragment_settings_security and pass its root to
 * bind, which is the only caller of the private constructor. bind checks each required view in a
 * fixed order and builds the binding only when all are found; otherwise it throws a
 * NullPointerException naming the first missing ID. A binding never changes which views it points
 * to.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.settings.R;

/**
 * Because the constructor is private and bind calls it only after every lookup succeeds, each
 * field of an existing instance holds a non-null view.
 */
public final class FragmentSettingsSecurityBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as a ScrollView rather than the
   * plain View that ViewBinding declares.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout allowScreenshotsContainer;

  @NonNull
  public final TextView allowScreenshotsLabel;

  @NonNull
  public final SwitchCompat allowScreenshotsSwitch;

  @NonNull
  public final FrameLayout biometricSignInContainer;

  @NonNull
  public final SwitchCompat biometricSignInSwitch;

  @NonNull
  public final TextView changePasscode;

  @NonNull
  public final TextView changePassword;

  @NonNull
  public final TextView changeUsername;

  @NonNull
  public final TextView devicesRow;

  @NonNull
  public final TextView signInOptionsHeaderText;

  @NonNull
  public final LinearLayout twoFactorRow;

  @NonNull
  public final TextView twoFactorRowDescription;

  @NonNull
  public final TextView verificationOptionsHeader;

  /**
   * Only stores what bind found and checks nothing, so the non-null fields depend on bind having
   * run its checks first.
   */
  private FragmentSettingsSecurityBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout allowScreenshotsContainer, @NonNull TextView allowScreenshotsLabel,
      @NonNull SwitchCompat allowScreenshotsSwitch,
      @NonNull FrameLayout biometricSignInContainer, @NonNull SwitchCompat biometricSignInSwitch,
      @NonNull TextView changePasscode, @NonNull TextView changePassword,
      @NonNull TextView changeUsername, @NonNull TextView devicesRow,
      @NonNull TextView signInOptionsHeaderText, @NonNull LinearLayout twoFactorRow,
      @NonNull TextView twoFactorRowDescription, @NonNull TextView verificationOptionsHeader) {
    this.rootView = rootView;
    this.allowScreenshotsContainer = allowScreenshotsContainer;
    this.allowScreenshotsLabel = allowScreenshotsLabel;
    this.allowScreenshotsSwitch = allowScreenshotsSwitch;
    this.biometricSignInContainer = biometricSignInContainer;
    this.biometricSignInSwitch = biometricSignInSwitch;
    this.changePasscode = changePasscode;
    this.changePassword = changePassword;
    this.changeUsername = changeUsername;
    this.devicesRow = devicesRow;
    this.signInOptionsHeaderText = signInOptionsHeaderText;
    this.twoFactorRow = twoFactorRow;
    this.twoFactorRowDescription = twoFactorRowDescription;
    this.verificationOptionsHeader = verificationOptionsHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_width and layout_height from XML are not turned into
   * LayoutParams until something adds the root to a container.
   */
  @NonNull
  public static FragmentSettingsSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies LayoutParams for the root, and attachToParent decides whether the root is also
   * added to it; attachToParent may be true only with a non-null parent, since addView is called
   * on it.
   */
  @NonNull
  public static FragmentSettingsSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs; passing true
    // would return parent instead.
    View root = inflater.inflate(R.layout.fragment_settings_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, because it is cast to ScrollView once the lookups
   * pass, and any other root class gives a ClassCastException.
   */
  @NonNull
  public static FragmentSettingsSecurityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed, and the
    // checks stop at the first view that is missing.
    missingId: {
      id = R.id.allow_screenshots_container;
      // findChildViewById searches below rootView and skips rootView itself; if this ID belongs to
      // a view of another class, the assignment throws ClassCastException rather than the
      // missing-view exception.
      LinearLayout allowScreenshotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (allowScreenshotsContainer == null) {
        break missingId;
      }

      id = R.id.allow_screenshots_label;
      TextView allowScreenshotsLabel = ViewBindings.findChildViewById(rootView, id);
      if (allowScreenshotsLabel == null) {
        break missingId;
      }

      id = R.id.allow_screenshots_switch;
      SwitchCompat allowScreenshotsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allowScreenshotsSwitch == null) {
        break missingId;
      }

      id = R.id.biometric_sign_in_container;
      FrameLayout biometricSignInContainer = ViewBindings.findChildViewById(rootView, id);
      if (biometricSignInContainer == null) {
        break missingId;
      }

      id = R.id.biometric_sign_in_switch;
      SwitchCompat biometricSignInSwitch = ViewBindings.findChildViewById(rootView, id);
      if (biometricSignInSwitch == null) {
        break missingId;
      }

      id = R.id.change_passcode;
      TextView changePasscode = ViewBindings.findChildViewById(rootView, id);
      if (changePasscode == null) {
        break missingId;
      }

      id = R.id.change_password;
      TextView changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.change_username;
      TextView changeUsername = ViewBindings.findChildViewById(rootView, id);
      if (changeUsername == null) {
        break missingId;
      }

      id = R.id.devices_row;
      TextView devicesRow = ViewBindings.findChildViewById(rootView, id);
      if (devicesRow == null) {
        break missingId;
      }

      id = R.id.sign_in_options_header_text;
      TextView signInOptionsHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (signInOptionsHeaderText == null) {
        break missingId;
      }

      id = R.id.two_factor_row;
      LinearLayout twoFactorRow = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorRow == null) {
        break missingId;
      }

      id = R.id.two_factor_row_description;
      TextView twoFactorRowDescription = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorRowDescription == null) {
        break missingId;
      }

      id = R.id.verification_options_header;
      TextView verificationOptionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (verificationOptionsHeader == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed, so a missing child is reported before a
      // wrong root type could be.
      return new FragmentSettingsSecurityBinding((ScrollView) rootView, allowScreenshotsContainer,
          allowScreenshotsLabel, allowScreenshotsSwitch, biometricSignInContainer,
          biometricSignInSwitch, changePasscode, changePassword, changeUsername, devicesRow,
          signInOptionsHeaderText, twoFactorRow, twoFactorRowDescription, verificationOptionsHeader
          );
    }
    // Turns the int ID into its resource name; if change_password were missing, the message would
    // end in :id/change_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

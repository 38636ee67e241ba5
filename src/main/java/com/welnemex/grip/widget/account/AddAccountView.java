/*
 * Runs the add-account flow as a three-page flipper: institution search, verification and a
 * success screen. It receives events from those child views and forwards them to its own Callbacks
 * owner. The owner drives it back through the populate, show and reset methods. Bill-pay mode
 * jumps straight to verification for a given institution without animation and stops back from
 * returning to search. popBackStackImmediate tells the host whether back was consumed. The visible
 * page, the bill-pay flag and the chosen institution name are saved and restored with SavedState.
 */
package com.welnemex.grip.widget.account;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import com.welnemex.android.common.navigation.SuccessViewConfiguration;
import com.welnemex.android.common.ui.ViewUtil;
import com.welnemex.android.common.ui.widget.SuccessView;
import com.welnemex.android.institution.model.Institution;
import com.welnemex.android.institution.model.InstitutionId;
import com.welnemex.android.signin.model.LoginOption;
import com.welnemex.android.verification.model.ChallengeVo;
import com.welnemex.grip.R;
import com.welnemex.grip.widget.signin.SignInVerificationCredentialsView;

import java.util.List;

public class AddAccountView extends ViewFlipper
    implements AddAccountSearchView.Callbacks, AddAccountVerificationView.Callbacks,
    SuccessView.Callbacks {
  private AddAccountSearchView mSearch;
  private AddAccountVerificationView mVerification;
  private SuccessView mSuccess;

  private Callbacks mCallbacks;
  private String mSelectedInstitutionName;

  private boolean mIsBillPayLogin;

  /**
   * Search and verification indices are those of their wrapping frames, since those frames are the
   * flipper's children; the success view is a direct child.
   */
  private int mSearchIndex;
  private int mVerificationIndex;
  private int mSuccessIndex;

  public AddAccountView(Context context, AttributeSet attrs) {
    super(context, attrs);

    initialize(context);
  }

  private void initialize(Context context) {
    LayoutInflater.from(context).inflate(R.layout.view_add_account_root, this, true);

    mSearch = findViewById(R.id.add_account_search);
    mSearch.setCallbacks(this);
    mVerification = findViewById(R.id.add_account_verification);
    mVerification.setCallbacks(this);
    mSuccess = findViewById(R.id.success);
    mSuccess.setCallbacks(this);

    mSearchIndex = indexOfChild(findViewById(R.id.add_account_search_frame));
    mVerificationIndex = indexOfChild(findViewById(R.id.add_account_verification_frame));
    mSuccessIndex = indexOfChild(mSuccess);

    initializeFocus();
    // Slide-right is the forward direction used for every move deeper into the flow.
    setFlipperToSlideRightAnimation();
  }

  private void initializeFocus() {
    mSearch.focusFirstElementForAccessibility();
  }

  private void setFlipperToSlideLeftAnimation() {
    setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_left));
    setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_right));
  }

  private void setFlipperToSlideRightAnimation() {
    setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right));
    setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_left));
  }

  private void clearFlipperAnimation() {
    setInAnimation(null);
    setOutAnimation(null);
  }

  public void setPrimaryInstitutionId(InstitutionId investmentInstitutionId) {
    mVerification.setPrimaryInstitutionId(investmentInstitutionId);
  }

  /**
   * Later calls are ignored once bill-pay mode is on, so the layout and credentials setup happen
   * once.
   */
  public void showAsBillPayLogin(InstitutionId institutionId) {
    if (mIsBillPayLogin) {
      return;
    }
    mIsBillPayLogin = true;
    mVerification.showAs(new SignInVerificationCredentialsView.AddBillPay());
    mVerification.setInstitutionId(institutionId);

    // Verification fills the width and wraps its height in bill-pay mode.
    FrameLayout.LayoutParams params =
        new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    mVerification.setLayoutParams(params);

    // No animation, so verification appears at once instead of sliding in from search.
    clearFlipperAnimation();
    setDisplayedChild(mVerificationIndex);
    mVerification.focusLogin();
  }

  @Override
  public void onInstitutionSelected(InstitutionId institutionId, String institutionName) {
    mVerification.setInstitutionId(institutionId);
    // The name is kept for the success message built in showSuccess.
    mSelectedInstitutionName = institutionName;
    setFlipperToSlideRightAnimation();
    setDisplayedChild(mVerificationIndex);
    mVerification.focusLogin();
  }

  public void populateInstitutionSearchResults(List<Institution> institutions) {
    mSearch.populateInstitutionSearchResults(institutions);
  }

  public void showInstitutionSearchError() {
    mSearch.showInstitutionSearchError();
  }

  @Override
  public void searchInstitutions(String query) {
    mCallbacks.onSearchInstitutions(query);
  }

  @Override
  public void setupExternalTransferAccount() {
    mCallbacks.onSetupExternalTransferAccount();
  }

  @Override
  public void onPrimaryButtonClicked() {
    mCallbacks.onSuccessViewDismissed();
  }

  @Override
  public void onSecondaryButtonClicked() {
    // do nothing
  }

  public void showSuccess() {
    Resources resources = getResources();
    // The primary message inserts mSelectedInstitutionName, set by onInstitutionSelected or
    // restored from saved state.
    mSuccess.populate(new SuccessViewConfiguration.Builder(resources.getString(R.string.connected),
        resources.getString(R.string.ok))
        .withPrimaryMessage(resources.getString(R.string.account_added_success_primary_message,
            mSelectedInstitutionName))
        .withSecondaryMessage(resources.getString(R.string.account_added_success_secondary_message))
        .build());
    setFlipperToSlideRightAnimation();
    setDisplayedChild(mSuccessIndex);
  }

  /**
   * Returns true when back was handled here. Success page: the owner is told it was dismissed.
   * Bill-pay mode or search page: the keyboard is hidden and false lets the host handle back.
   * Verification in normal mode: slides back to search.
   */
  public boolean popBackStackImmediate() {
    if (getDisplayedChild() == mSuccessIndex) {
      mCallbacks.onSuccessViewDismissed();
      return true;
    } else if (mIsBillPayLogin || getDisplayedChild() == mSearchIndex) {
      ViewUtil.hideKeyboard(mSearch);
      return false;
    }

    // Left slide marks the backward move, mirroring the forward slide-right.
    setFlipperToSlideLeftAnimation();
    setDisplayedChild(mSearchIndex);
    mSearch.focusFirstElementForAccessibility();
    return true;
  }

  public void setCallbacks(Callbacks callbacks) {
    mCallbacks = callbacks;
  }

  public void resetVerificationAttempt() {
    mVerification.resetAttempt();
  }

  public void showLoginQuestions(List<String> questions) {
    mVerification.showLoginQuestions(questions);
  }

  public void showLoginOptions(List<LoginOption> loginOptions) {
    mVerification.showLoginOptions(loginOptions);
  }

  /**
   * These three methods pass verification events straight up, since the owner's Callbacks extends
   * the verification Callbacks.
   */
  @Override
  public void createAccount(InstitutionId institutionId, String username, String password) {
    mCallbacks.createAccount(institutionId, username, password);
  }

  @Override
  public void answerQuestions(List<ChallengeVo> challenges) {
    mCallbacks.answerQuestions(challenges);
  }

  @Override
  public void selectLoginOption(LoginOption loginOption) {
    mCallbacks.selectLoginOption(loginOption);
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    SavedState savedState = (SavedState) state;
    super.onRestoreInstanceState(savedState.getSuperState());
    // Animations are cleared so the restored page shows without a transition.
    clearFlipperAnimation();
    mIsBillPayLogin = savedState.isBillPayLogin;
    mSelectedInstitutionName = savedState.selectedInstitutionName;
    // The credentials configuration is not saved, so bill-pay mode re-applies it from the flag;
    // the institution id comes back through the verification view's own saved state.
    if (mIsBillPayLogin) {
      mVerification.showAs(new SignInVerificationCredentialsView.AddBillPay());
    }
    setDisplayedChild(savedState.flipperIndex);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    SavedState savedState = new SavedState(super.onSaveInstanceState());
    savedState.flipperIndex = getDisplayedChild();
    savedState.isBillPayLogin = mIsBillPayLogin;
    savedState.selectedInstitutionName = mSelectedInstitutionName;
    return savedState;
  }

  static class SavedState extends BaseSavedState {
    int flipperIndex;
    boolean isBillPayLogin;
    String selectedInstitutionName;

    /**
     * Read order matches writeToParcel; the boolean travels as an int, 1 for true and 0 for false.
     */
    public SavedState(Parcel state) {
      super(state);

      flipperIndex = state.readInt();
      isBillPayLogin = state.readInt() == 1;
      selectedInstitutionName = state.readString();
    }

    public SavedState(Parcelable superState) {
      super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);

      out.writeInt(flipperIndex);
      out.writeInt(isBillPayLogin ? 1 : 0);
      out.writeString(selectedInstitutionName);
    }

    public static final Creator<SavedState> CREATOR =
        new Creator<SavedState>() {
          @Override
          public SavedState createFromParcel(Parcel in) {
            return new SavedState(in);
          }

          @Override
          public SavedState[] newArray(int size) {
            return new SavedState[size];
          }
        };
  }

  /**
   * Extending the verification Callbacks means the owner also receives the three submit events
   * forwarded above.
   */
  public interface Callbacks extends AddAccountVerificationView.Callbacks {
    void onSearchInstitutions(String query);

    void onSetupExternalTransferAccount();

    void onSuccessViewDismissed();
  }
}

/*
 * Runs the verification steps for linking an account at one institution by flipping among a
 * credentials form, a challenge-question form and a login-option picker in one ViewFlipper. When a
 * form is submitted, it goes into in-progress mode and passes its input to the Callbacks owner.
 * The owner answers by calling showLoginQuestions, showLoginOptions or resetAttempt to move on or
 * go back. The credentials form shows a logo: a theme drawable when the selected institution
 * equals the primary one, otherwise an image fetched by Glide. The two institution ids and the
 * visible step survive state saving through SavedState.
 */
package com.welnemex.grip.widget.account;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.welnemex.android.common.ui.AttributeExtensionsKt;
import com.welnemex.android.institution.model.InstitutionId;
import com.welnemex.android.network.ApiServiceVariables;
import com.welnemex.android.signin.model.LoginOption;
import com.welnemex.android.verification.model.ChallengeVo;
import com.welnemex.grip.R;
import com.welnemex.grip.widget.signin.SignInVerificationCredentialsView;
import com.welnemex.grip.widget.signin.SignInVerificationOptionsView;
import com.welnemex.grip.widget.signin.SignInVerificationQuestionsView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class AddAccountVerificationView extends LinearLayout {
  private RequestManager mRequestManager;

  private Callbacks mCallbacks;
  private ViewFlipper mFlipper;
  private SignInVerificationCredentialsView mCredentials;
  private SignInVerificationQuestionsView mQuestions;
  private SignInVerificationOptionsView mOptions;

  private InstitutionId mInstitutionId;
  private InstitutionId mPrimaryInstitutionId;
  /**
   * Flipper positions of the three forms, looked up once after inflation so step switches do not
   * depend on the order in the layout file.
   */
  private int mCredentialsIndex;
  private int mQuestionsIndex;
  private int mOptionsIndex;

  public AddAccountVerificationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize(context);
  }

  public AddAccountVerificationView(Context context, AttributeSet attrs, int style) {
    super(context, attrs, style);
    initialize(context);
  }

  private void initialize(Context context) {
    LayoutInflater.from(context).inflate(R.layout.view_add_account_verification_root, this, true);

    mFlipper = findViewById(R.id.view_flipper);
    mCredentials = findViewById(R.id.sign_in_credentials);
    mQuestions = findViewById(R.id.sign_in_questions);
    mOptions = findViewById(R.id.sign_in_options);

    // setCallbacks must be called before the user can submit, because each form listener calls
    // mCallbacks without a null check.
    mCredentials.setCallbackListener(new SignInVerificationCredentialsView.CallbackListener() {
      @Override
      public void onUsernamePasswordLoginClicked(String username, String password) {
        // The form stays in progress mode until resetAttempt turns it off on every form.
        mCredentials.setInProgressMode(true);
        mCallbacks.createAccount(mInstitutionId, username, password);
      }
    });
    // Credentials start in the add username/password configuration; showAs can replace it later,
    // as AddAccountView does for bill pay.
    mCredentials.showAs(new SignInVerificationCredentialsView.AddUsernamePassword());
    mQuestions.setCallbackListener(new SignInVerificationQuestionsView.CallbackListener() {
      @Override
      public void onSubmitQuestionAnswers(List<ChallengeVo> challenges) {
        mQuestions.setInProgressMode(true);
        mCallbacks.answerQuestions(challenges);
      }
    });
    mOptions.setCallbackListener(new SignInVerificationOptionsView.CallbackListener() {
      @Override
      public void onSubmitClicked(LoginOption loginOption) {
        mOptions.setInProgressMode(true);
        mCallbacks.selectLoginOption(loginOption);
      }
    });

    mCredentialsIndex = mFlipper.indexOfChild(mCredentials);
    mQuestionsIndex = mFlipper.indexOfChild(mQuestions);
    mOptionsIndex = mFlipper.indexOfChild(mOptions);

    // Glide.with(View) ties these loads to the fragment or activity that holds the logo view.
    mRequestManager = Glide.with(mCredentials.getLogo());
    resetToCredentials();
  }

  public void showAs(SignInVerificationCredentialsView.Configuration configuration) {
    mCredentials.showAs(configuration);
  }

  /**
   * Both setters call populateImage, which waits until both ids are set, so either may be called
   * first.
   */
  public void setPrimaryInstitutionId(InstitutionId investmentInstitutionId) {
    mPrimaryInstitutionId = investmentInstitutionId;
    populateImage();
  }

  public void setInstitutionId(InstitutionId investmentInstitutionId) {
    mInstitutionId = investmentInstitutionId;
    populateImage();
  }

  public void focusLogin() {
    mCredentials.focusFirstElementForAccessibility();
  }

  /**
   * Clears in-progress mode on all three forms because any of them may be the one waiting for an
   * answer, then returns to credentials.
   */
  public void resetAttempt() {
    mCredentials.setInProgressMode(false);
    mQuestions.setInProgressMode(false);
    mOptions.setInProgressMode(false);
    resetToCredentials();
  }

  /**
   * The switch uses the slide pair that resetToCredentials leaves on the flipper.
   */
  public void showLoginQuestions(List<String> loginQuestions) {
    mQuestions.setQuestions(loginQuestions);
    mFlipper.setDisplayedChild(mQuestionsIndex);
    mQuestions.focusFirstElementForAccessibility();
  }

  public void showLoginOptions(List<LoginOption> loginOptions) {
    mOptions.populateLoginOptions(loginOptions);
    mFlipper.setDisplayedChild(mOptionsIndex);
    mOptions.focusFirstElementForAccessibility();
  }

  public void resetToCredentials() {
    // fade back to the credentials, then restore the slide animations for later steps
    mFlipper.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));
    mFlipper.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_out));
    // Animations are read when the displayed child changes, so the fade pair applies only to this
    // switch and the slide pair to later ones.
    mFlipper.setDisplayedChild(mCredentialsIndex);
    mFlipper.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right));
    mFlipper.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_left));
  }

  private void populateImage() {
    // Nothing to compare until both ids are known.
    if (mInstitutionId == null || mPrimaryInstitutionId == null) {
      return;
    }

    // Same institution as the primary one: use the app's themed logo rather than a download.
    if (mInstitutionId.equals(mPrimaryInstitutionId)) {
      mCredentials.getLogo().setImageDrawable(
          AttributeExtensionsKt.getDrawableFromAttr(getContext(), R.attr.fi_logo));
    } else {
      // Other institutions load their logo from the service; on failure the default institution
      // drawable is shown.
      mRequestManager.load(getImageUrl())
          .fitCenter()
          .error(R.drawable.logo_default_institution)
          .into(mCredentials.getLogo());
    }
  }

  public void setCallbacks(Callbacks callbacks) {
    mCallbacks = callbacks;
  }

  /**
   * No separator is added after welnemexUrl, so it must end with "/". For example, base "B/" with id
   * "42" gives "B/institutions/42/logo".
   */
  private String getImageUrl() {
    return String.format("%sinstitutions/%s/logo", ApiServiceVariables.welnemexUrl, mInstitutionId.getId());
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    // The cast assumes the state came from this class's onSaveInstanceState.
    SavedState savedState = (SavedState) state;
    super.onRestoreInstanceState(savedState.getSuperState());
    // Primary id is set without populateImage, so the single call inside setInstitutionId draws
    // the logo with both ids present.
    mPrimaryInstitutionId = savedState.primaryInstitutionId;
    setInstitutionId(savedState.institutionId);
    // Restores the step the user was on, using whatever animations the flipper has at this point.
    mFlipper.setDisplayedChild(savedState.flipperIndex);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    SavedState savedState = new SavedState(super.onSaveInstanceState());
    savedState.primaryInstitutionId = mPrimaryInstitutionId;
    savedState.institutionId = mInstitutionId;
    savedState.flipperIndex = mFlipper.getDisplayedChild();
    return savedState;
  }

  static class SavedState extends BaseSavedState {
    InstitutionId primaryInstitutionId;
    InstitutionId institutionId;
    int flipperIndex;

    public SavedState(Parcel state) {
      super(state);

      // Read order must match writeToParcel: primary id, institution id, flipper index. A null id
      // is written as a null string and read back as null.
      String primaryId = state.readString();
      primaryInstitutionId = primaryId != null ? new InstitutionId(primaryId) : null;
      String id = state.readString();
      institutionId = id != null ? new InstitutionId(id) : null;

      flipperIndex = state.readInt();
    }

    public SavedState(Parcelable superState) {
      super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeString(primaryInstitutionId == null ? null : primaryInstitutionId.getId());
      out.writeString(institutionId == null ? null : institutionId.getId());

      out.writeInt(flipperIndex);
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
   * Implemented by the owner; each method matches one form's submit, in credentials, questions,
   * options order.
   */
  public interface Callbacks {
    void createAccount(InstitutionId institutionId, String username, String password);

    void answerQuestions(List<ChallengeVo> challenges);

    void selectLoginOption(LoginOption loginOption);
  }
}

/*
 * Base for a checkable row that expands extra content when checked and collapses it when
 * unchecked, animating that content's height. Subclasses supply the ids of the normal part, the
 * expanded part and the check icon, plus the animation length. They also supply hooks that refresh
 * descriptions and extra info on each change and send an accessibility message on toggle. A state
 * change updates the icon, starts the expand or collapse, then calls the two refresh hooks in that
 * order.
 */
package com.welnemex.grip.widget.account;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.RelativeLayout;

import com.welnemex.android.common.ui.AnimatorUtil;
import com.welnemex.android.common.ui.ViewUtil;
import com.welnemex.android.common.ui.widget.CheckableIconView;

public abstract class BaseCheckableExpandingRowView extends RelativeLayout implements Checkable {
  private boolean mIsChecked;
  private CheckableIconView mCheckedImageView;
  protected ViewGroup mNormalContent;
  protected ViewGroup mExpandedContent;

  protected abstract int getNormalResId();

  protected abstract int getAnimationDuration();

  protected abstract int getExpandedResId();

  protected abstract int getCheckableIconViewResId();

  protected abstract void updateContentDescriptionsOnChecked();

  protected abstract void updateAdditionalInfoOnChecked();

  protected abstract void updateAccessibilityEventMessageOnToggled();

  public BaseCheckableExpandingRowView(Context context) {
    super(context);
    initialize(context);
  }

  public BaseCheckableExpandingRowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize(context);
  }

  public BaseCheckableExpandingRowView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initialize(context);
  }

  /**
   * Called from every constructor, so subclass overrides of the id getters run before the
   * subclass's own field initializers and must not depend on them.
   */
  protected void initialize(Context context) {
    mNormalContent = findViewById(getNormalResId());
    mExpandedContent = findViewById(getExpandedResId());
    mCheckedImageView = findViewById(getCheckableIconViewResId());
    mCheckedImageView.setShouldAnimate(true);
  }

  @Override
  public void setChecked(boolean checked) {
    // Setting the current state again does nothing, so no animation replays and no hook runs.
    if (mIsChecked != checked) {
      mIsChecked = checked;
      updateCheckedView();
      updateExpandedContent();
      updateContentDescriptionsOnChecked();
      updateAdditionalInfoOnChecked();
    }
  }

  @Override
  public boolean isChecked() {
    return mIsChecked;
  }

  @Override
  public void toggle() {
    setChecked(!mIsChecked);
    // Runs after setChecked; toggle always flips the state, so the change hooks have already
    // fired.
    updateAccessibilityEventMessageOnToggled();
  }

  private void updateCheckedView() {
    mCheckedImageView.setChecked(mIsChecked);
  }

  private void showExpandedContent() {
    mExpandedContent.setVisibility(VISIBLE);
    // Grows from 0 to the measured height, then fixes the layout height to that value; for example
    // a measured 120 px animates 0 to 120 and ends with height 120.
    animateExpandedHeightWithValues(0, getExpandedContentHeight(),
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            mExpandedContent.getLayoutParams().height = getExpandedContentHeight();
          }
        });
  }

  private int getExpandedContentHeight() {
    // The content fills its parent's width; before the row is laid out that width is not known yet.
    int width = ((ViewGroup) mExpandedContent.getParent()).getWidth();
    mExpandedContent.measure(MeasureSpec.makeMeasureSpec(width, width > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED),
        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    return mExpandedContent.getMeasuredHeight();
  }

  private void hideExpandedContent() {
    // Shrinks from the laid-out height to 0, then sets GONE so the row takes no space.
    animateExpandedHeightWithValues(mExpandedContent.getHeight(), 0,
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            mExpandedContent.setVisibility(GONE);
          }
        });
    // The soft keyboard is hidden for the collapsing content as the collapse starts.
    ViewUtil.hideKeyboard(mExpandedContent);
  }

  private void animateExpandedHeightWithValues(int from, int to,
      AnimatorListenerAdapter listener) {
    // Animates the "height" property through a target wrapping the expanded view, for the
    // subclass's duration.
    new AnimatorUtil.ObjectAnimatorBuilder(new AnimatorUtil.ViewHeightAnimatorTarget(mExpandedContent), "height")
        .withDuration(getAnimationDuration())
        .withValues(from, to)
        .withListener(listener)
        .build()
        .start();
  }


  private void updateExpandedContent() {
    if (mIsChecked) {
      showExpandedContent();
    } else {
      hideExpandedContent();
    }
  }
}

package com.welnemex.grip.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.welnemex.android.common.ui.ViewUtil;

/**
 * A custom implementation of DrawerLayout that lets us introspect the current state of the drawer.
 *
 * To determine the state of the drawer, use {@link DrawerStateListener} OR call
 * {@link #getDrawerState()} to get the current state.
 */
public class NavigationDrawerLayout extends DrawerLayout {

  /**
   * Set to CLOSED in every constructor before the slide listener is installed.
   */
  private DrawerState mDrawerState;
  private DrawerStateListener mDrawerStateListener;

  public NavigationDrawerLayout(final Context context) {
    super(context);
    mDrawerState = DrawerState.CLOSED;
    initialize();
  }

  public NavigationDrawerLayout(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    mDrawerState = DrawerState.CLOSED;
    initialize();
  }

  public NavigationDrawerLayout(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    mDrawerState = DrawerState.CLOSED;
    initialize();
  }

  private void initialize() {
    // This adapter is the only thing that updates mDrawerState. Replacing it through
    // setDrawerListener stops the tracking.
    setDrawerListener(new DrawerStateListenerAdapter());
  }

  /**
   * May be left unset when the state is only read through {@link #getDrawerState()}.
   */
  public void setDrawerStateListener(final DrawerStateListener listener) {
    mDrawerStateListener = listener;
  }

  public DrawerState getDrawerState() {
    return mDrawerState;
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    final Parcelable superState = super.onSaveInstanceState();
    final SavedState savedState = new SavedState(superState);
    savedState.mDrawerState = mDrawerState;

    return savedState;
  }

  @Override
  protected void onRestoreInstanceState(final Parcelable state) {
    // If state isn't our custom SavedState, it came from someone else, so pass it along
    // with onRestoreInstanceState like normal
    if(!(state instanceof SavedState)) {
      super.onRestoreInstanceState(state);
    } else {
      final SavedState savedState = (SavedState) state;

      // call the super's onRestoreInstanceState method with the saved super state
      super.onRestoreInstanceState(savedState.superState);

      // set the saved state
      mDrawerState = savedState.mDrawerState;
    }
  }

  /**
   * A custom {@link android.os.Parcelable} for storing the drawer state as a part of the
   * {@link NavigationDrawerLayout} instance's state restoration.
   */
  protected static class SavedState extends ViewUtil.DrawerLayoutBaseSavedState {

    DrawerState mDrawerState;

    public static final Parcelable.Creator<SavedState> CREATOR
            = new Parcelable.Creator<SavedState>() {
      @Override
      public SavedState createFromParcel(final Parcel in) {
        return new SavedState(in);
      }

      @Override
      public SavedState[] newArray(final int size) {
        return new SavedState[size];
      }
    };

    public SavedState(final Parcel superState) {
      super(superState);
    }

    public SavedState(final Parcelable superState) {
      super(superState);
    }

    public SavedState() {
    }

    @Override
    protected void writeContents(final Parcel dest, final int flags) {
      // readContents must read the same single value in the same order. The enum is stored through
      // Java serialization.
      dest.writeSerializable(mDrawerState);
    }

    @Override
    protected void readContents(final Parcel in) {
      mDrawerState = (DrawerState) in.readSerializable();
    }

    @Override
    protected SavedState getEmptyState() {
      return new SavedState();
    }
  }

  /**
   * Represent the drawer state.
   *
   * There are 4 states defined:
   * <ol>
   * <li><b>{@link #OPEN}</b> Indicates that the drawer is fully open</li>
   * <li><b>{@link #OPENING}</b> Indicates that the drawer is currently transitioning to {@link #OPEN}.</li>
   * <li><b>{@link #CLOSED}</b> Indicates that the drawer is currently closed.</li>
   * <li><b>{@link #CLOSING}</b> Indicates that the drawer is currently transitioning to {@link #CLOSED}.</li>
   * </ol>
   */
  public enum DrawerState {
    OPEN {
      @Override
      public <T> T accept(final Visitor<T> visitor) { return visitor.visitOpen(); }
    },
    OPENING {
      @Override
      public <T> T accept(final Visitor<T> visitor) { return visitor.visitOpening(); }
    },
    CLOSED {
      @Override
      public <T> T accept(final Visitor<T> visitor) { return visitor.visitClosed(); }
    },
    CLOSING {
      @Override
      public <T> T accept(final Visitor<T> visitor) { return visitor.visitClosing(); }
    };

    public abstract <T> T accept(Visitor<T> visitor);

    public interface Visitor<T> {
      T visitOpen();
      T visitOpening();
      T visitClosed();
      T visitClosing();
    }
  }

  public interface DrawerStateListener {
    /**
     * Called when the drawer changes state.  See {@link DrawerState} for how the states are
     * determined.
     * @param drawerState the new state of the drawer
     */
    void onDrawerStateChanged(final DrawerState drawerState);
  }

  private class DrawerStateListenerAdapter implements DrawerListener {
    @Override
    public void onDrawerSlide(final View drawerView, final float slideOffset) {
      // OPENING can only follow CLOSED, and CLOSING only OPEN. For example, from CLOSED, offset
      // 0.3 gives OPENING, 0.7 changes nothing, 1.0 gives OPEN, and then 0.9 gives CLOSING. A
      // drawer dragged partway and released back to 0 goes OPENING then CLOSED without ever
      // reaching OPEN.
      if (mDrawerState == DrawerState.CLOSED && isDrawerTransitioning(slideOffset)) {
        updateDrawerState(DrawerState.OPENING);
      } else if (mDrawerState == DrawerState.OPEN && isDrawerTransitioning(slideOffset)) {
        updateDrawerState(DrawerState.CLOSING);
      } else if (isDrawerClosed(slideOffset)) {
        updateDrawerState(DrawerState.CLOSED);
      } else if (isDrawerOpen(slideOffset)) {
        updateDrawerState(DrawerState.OPEN);
      }
    }

    @Override
    public void onDrawerStateChanged(final int newState) {
      // Not implemented
    }

    @Override
    public void onDrawerClosed(final View drawerView) {
      // Not implemented
    }

    @Override
    public void onDrawerOpened(final View drawerView) {
      // Not implemented
    }

    private void updateDrawerState(final DrawerState newState) {
      mDrawerState = newState;
      if (mDrawerStateListener != null) {
        mDrawerStateListener.onDrawerStateChanged(mDrawerState);
      }
    }

    private boolean isDrawerClosed(final float slideOffset) {
      return slideOffset == 0;
    }

    private boolean isDrawerOpen(final float slideOffset) {
      return slideOffset == 1;
    }

    private boolean isDrawerTransitioning(final float slideOffset) {
      // Any offset other than exactly 0 or 1 counts as mid-slide, including negative values.
      return slideOffset < 1 && slideOffset != 0;
    }
  }
}

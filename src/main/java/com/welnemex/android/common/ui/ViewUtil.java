/*
 * Static helpers for views: showing and hiding the soft keyboard, enlarging a small view's touch
 * target through its parent, editing padding and width, converting dp, and toggling focus and
 * accessibility. An enum maps numeric layout attribute values to View visibility constants. A base
 * Parcelable for view saved state writes the super state first and the subclass contents after it.
 * Its subclasses fix the class loader for each view type.
 */
package com.welnemex.android.common.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

public class ViewUtil {

    /**
     * Will hide the keyboard, if it is visible, by using the View given for reference.
     *
     * @param view A view.
     */
    public static boolean hideKeyboard(View view) {
        // Any exception, and a missing input method service, both end in false instead of
        // propagating.
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // The window token ties the request to the window that holds the view; a detached
                // view has a null token.
                return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception ignored) { }
        return false;
    }

    public static void showKeyboard(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Focus is requested first because the input method shows the keyboard for the
                // focused view. Errors are swallowed as in hideKeyboard.
                view.requestFocus();
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        } catch (Exception ignored) { }
    }

    /**
     * Grows the hit area to at least R.dimen.touch_area on each axis, split evenly on both sides,
     * by installing a TouchDelegate on the direct parent. It uses the current size, so it belongs
     * after layout. A parent holds a single delegate, so a later call for a sibling replaces this
     * one.
     */
    public static void ensureViewHitRectForTouchSize(View v) {
        ViewParent vParent = v.getParent();
        if (vParent instanceof View) {
            View p = (View) vParent;
            int touchSize = v.getResources().getDimensionPixelSize(R.dimen.touch_area);
            int heightDiff = Math.max(0, touchSize - v.getHeight());
            int widthDiff = Math.max(0, touchSize - v.getWidth());
            // Example: with a touch size of 48 and a view 40 wide and 30 high, widthDiff is 8 and
            // heightDiff is 18. The rect then grows by 4 left and right and by 9 up and down. A
            // diff of 1 halves to 0 and adds nothing.
            int halfHeightDiff = heightDiff / 2;
            int halfWidthDiff = widthDiff / 2;
            if (halfHeightDiff > 0 || halfWidthDiff > 0) {
                Rect r = new Rect();
                v.getHitRect(r);
                r.top -= halfHeightDiff;
                r.left -= halfWidthDiff;
                r.right += halfWidthDiff;
                r.bottom += halfHeightDiff;
                TouchDelegate touchDelegate = new TouchDelegate(r, v);
                p.setTouchDelegate(touchDelegate);
            }
        }
    }

    public static void resetTextViews(TextView... views) {
        for (TextView tv : views) {
            tv.setText("");
        }
    }

    public static void setLayoutWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // getLayoutParams must already return non-null params, as it does after inflation into a
        // parent. setLayoutParams is called again so that the new width takes effect in layout.
        params.width = width;
        view.setLayoutParams(params);
    }

    /**
     * Maps attribute values 0, 1 and 2 to View.VISIBLE, View.INVISIBLE and View.GONE.
     */
    public enum VisibilityAttribute {
        VISIBLE(0, View.VISIBLE),
        INVISIBLE(1, View.INVISIBLE),
        GONE(2, View.GONE);

        private static final SparseArray<VisibilityAttribute> VALUE_LOOKUP = new SparseArray<VisibilityAttribute>();

        static {
            // build a lookup based on value (not name)
            for (VisibilityAttribute visibilityAttribute : VisibilityAttribute.values()) {
                VALUE_LOOKUP.put(visibilityAttribute.getAttrValue(), visibilityAttribute);
            }
        }

        private int attrValue;
        private int visibilityValue;

        VisibilityAttribute(int attrValue, int visibilityValue) {
            this.attrValue = attrValue;
            this.visibilityValue = visibilityValue;
        }

        public int getAttrValue() {
            return this.attrValue;
        }

        public int getVisibilityValue() {
            return this.visibilityValue;
        }

        public static VisibilityAttribute forAttrValue(int value) {
          // Values with no entry fall back to VISIBLE: 2 gives GONE, while 5 gives VISIBLE.
          return VALUE_LOOKUP.get(value, VISIBLE);
        }

    }

    public static void setViewAccessibility(View view, boolean enabled) {
      // Only an EditText also gets focusable-in-touch-mode toggled, so that a touch can give it
      // focus.
      if (viewRequiresTouchMode(view)) {
        view.setFocusableInTouchMode(enabled);
      }
      view.setFocusable(enabled);
      view.setImportantForAccessibility(enabled ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    private static boolean viewRequiresTouchMode(View view) {
      return view instanceof EditText;
    }

    /**
     * Despite the parameter name, the input is in dp. Example: at density 2.0, an input of 16
     * gives 32.0 pixels.
     */
    public static float dipToPixels(Context context, float pixelValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixelValue, context.getResources().getDisplayMetrics());
    }

    public static void setPaddingLeft(View v, int paddingLeft) {
        v.setPadding(paddingLeft, v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom());
    }

    public static void setPaddingTop(View v, int paddingTop) {
        v.setPadding(v.getPaddingLeft(), paddingTop, v.getPaddingRight(), v.getPaddingBottom());
    }

    /**
     * Saved state that parcels the view's super state followed by the subclass contents.
     * An empty super state is stored as null and restored as the empty state.
     */
    public static abstract class ViewBaseSavedState<VIEW> implements Parcelable {
        /**
         * Held as null for the empty state while in memory, and set back to getEmptyState() when
         * read from a parcel.
         */
        public Parcelable superState = null;

        public ViewBaseSavedState() {
        }

        public ViewBaseSavedState(Parcelable superState) {
            // Compared by reference, so only the exact empty-state instance is stored as null.
            this.superState = superState == getEmptyState() ? null : superState;
        }

        /**
         * Abstract methods are called from this constructor, which sets two rules. getViewClass
         * and getEmptyState must not rely on subclass fields. Fields filled in readContents must
         * have no initializers, since those run after this constructor and would overwrite them.
         */
        public ViewBaseSavedState(Parcel in) {
            // The view class's loader is used so that super states of classes from that view's
            // library can be created.
            superState = in.readParcelable(getViewClass().getClassLoader());
            if (superState == null) {
                superState = getEmptyState();
            }
            readContents(in);
        }

        protected abstract Class<VIEW> getViewClass();

        protected abstract Parcelable getEmptyState();

        protected abstract void writeContents(Parcel dest, int flags);

        protected abstract void readContents(Parcel in);

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(superState, flags);
            // Contents follow the super state, so readContents must read exactly what
            // writeContents wrote, in the same order.
            writeContents(dest, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    public static abstract class RecyclerViewBaseSavedState extends ViewBaseSavedState<RecyclerView> {

        public RecyclerViewBaseSavedState() {
            super();
        }

        public RecyclerViewBaseSavedState(Parcelable superState) {
            super(superState);
        }

        public RecyclerViewBaseSavedState(Parcel in) {
            super(in);
        }

        @Override
        protected Class<RecyclerView> getViewClass() {
            // Supplies the class loader used to read a RecyclerView super state.
            return RecyclerView.class;
        }

    }

    public static abstract class DrawerLayoutBaseSavedState extends ViewBaseSavedState<DrawerLayout> {

        public DrawerLayoutBaseSavedState() {
            super();
        }

        public DrawerLayoutBaseSavedState(Parcelable superState) {
            super(superState);
        }

        public DrawerLayoutBaseSavedState(Parcel in) {
            super(in);
        }

        @Override
        protected Class<DrawerLayout> getViewClass() {
            // Supplies the class loader used to read a DrawerLayout super state.
            return DrawerLayout.class;
        }

    }

}

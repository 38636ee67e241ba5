package com.welnemex.android.common.ui;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityEventCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityRecordCompat;

/**
 * utils related to android accessibility events and services
 */
public class AccessibilityUtil {

    // delay in milliseconds before refocusing after a dialog
    public static final int DIALOG_REFOCUS_DELAY = 300;

    /**
     * fire accessibility announcement if accessibility is currently running
     *
     * @param announcement String content to announce
     */
    public static void fireAnnouncementEvent(Context context, View view, CharSequence announcement) {
        // the manager can be null; the enabled check returns false in that case, so nothing is
        // sent.
        AccessibilityManager accessibilityManager = getAccessibilityManager(context);
        if (isAccessibilityServiceEnabled(accessibilityManager)) {
            // the event is built only when a service is enabled, so with no service running this
            // call does nothing.
            AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            // this text is what the accessibility service reads out.
            event.getText().add(announcement);
            AccessibilityUtil.sendAccessibilityEvent(event, view, accessibilityManager);
        }
    }

    // true if Android accessibility service is enabled (e.g. Talkback, Switch Access)
    public static boolean isAccessibilityServiceEnabled(Context context) {
        AccessibilityManager accessibilityManager = getAccessibilityManager(context);
        return isAccessibilityServiceEnabled(accessibilityManager);
    }

    private static boolean isAccessibilityServiceEnabled(AccessibilityManager accessibilityManager) {
        // null check guards against getSystemService returning no manager.
        return accessibilityManager != null && accessibilityManager.isEnabled();
    }

    // true if Android touch exploration service is enabled (e.g. Talkback)
    public static boolean isTouchExplorationEnabled(Context context) {
        AccessibilityManager accessibilityManager = getAccessibilityManager(context);
        return isTouchExplorationEnabled(accessibilityManager);
    }

    private static boolean isTouchExplorationEnabled(AccessibilityManager accessibilityManager) {
        return accessibilityManager != null && accessibilityManager.isTouchExplorationEnabled();
    }

    // restore focus for accessibility events with a slight delay of 250ms
    public static void delayedFocusForAccessibility(final View view) {
        // the view is held by the posted task and focused 250 ms later, which is shorter than
        // DIALOG_REFOCUS_DELAY of 300.
        HandlerUtil.postDelayed(() -> focusForAccessibility(view), 250L);
    }

    // send focus event with slight delay of 250ms
    public static void delayedEventFocusForAccessibility(final View view) {
        // defaults to 250 ms; callers needing the dialog delay pass DIALOG_REFOCUS_DELAY
        // explicitly.
        AccessibilityUtil.delayedEventFocusForAccessibility(view, 250);
    }

    public static void delayedEventFocusForAccessibility(final View view, int delayMillis) {
        HandlerUtil.postDelayed(() -> focusWithEvent(view), delayMillis);
    }

    // if Android touch exploration is enabled (e.g. Talkback), setting a View focusable
    public static void setFocusableForAccessibilityOnly(View view) {
        // focusability is only ever turned on here; when touch exploration is off the view keeps
        // whatever setting it had.
        if (isTouchExplorationEnabled(view.getContext())) {
            view.setFocusable(true);
        }
    }

    /**
     * sends a view focused accessibility event if touch exploration is currently enabled
     */
    public static void focusWithEvent(View view) {
        AccessibilityManager accessibilityManager = getAccessibilityManager(view.getContext());
        // gated on touch exploration, which is narrower than the any-service check used for
        // announcements.
        if (isTouchExplorationEnabled(accessibilityManager)) {
            AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            sendAccessibilityEvent(event, view, accessibilityManager);
        }
    }

    /**
     * restore focus for accessibility device; requests focus unless in touch mode without touch exploration
     */
    public static void focusForAccessibility(View view) {
        // focus is requested during key navigation, or in touch mode only when touch exploration
        // is on.
        if (!view.isInTouchMode() || AccessibilityUtil.isTouchExplorationEnabled(view.getContext())) {
            view.requestFocus();
        }
    }

    public static void setHeading(View view) {
        // this replaces any accessibility delegate already set on the view.
        ViewCompat.setAccessibilityDelegate(view,
                                            new AccessibilityDelegateCompat() {
                                                @Override
                                                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                                                    // super keeps the default node info before the
                                                    // heading flag is added.
                                                    super.onInitializeAccessibilityNodeInfo(host, info);
                                                    info.setHeading(true);
                                                }
                                            });
    }

    /**
     * retrieve system wide instance of accessibility manager
     */
    private static AccessibilityManager getAccessibilityManager(Context context) {
        return (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /**
     * send accessibility event given the provided View in the event's source
     */
    private static void sendAccessibilityEvent(AccessibilityEvent event, View view, AccessibilityManager accessibilityManager) {
        AccessibilityRecordCompat record = AccessibilityEventCompat.asRecord(event);
        // setting the source ties the event to this view for the accessibility service.
        record.setSource(view);
        accessibilityManager.sendAccessibilityEvent(event);
    }

    /**
     * Selection types, looked up by their int value
     */
    public enum SelectionType {
        STANDARD(0) {
            @Override
            public <E> E accept(Visitor<E> visitor) {
                return visitor.visitStandard();
            }
        },
        DISABLED(1) {
            @Override
            public <E> E accept(Visitor<E> visitor) {
                return visitor.visitDisabled();
            }
        },
        MULTIPANE_ONLY(2) {
            @Override
            public <E> E accept(Visitor<E> visitor) {
                return visitor.visitMultipaneOnly();
            }
        };

        private static final SparseArray<SelectionType> VALUES = new SparseArray<>();
        static {
            SelectionType[] values = SelectionType.values();
            for (SelectionType value : values) {
                // if two constants shared a value, the later one would overwrite the earlier one
                // here.
                VALUES.put(value.getValue(), value);
            }
        }

        public interface Visitor<E> {
            E visitStandard();
            E visitDisabled();
            E visitMultipaneOnly();
        }

        private int value;

        SelectionType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        public static SelectionType forValue(int value) {
            // unknown values fall back to STANDARD, e.g. forValue(5) returns STANDARD, as does
            // forValue(0).
            return VALUES.get(value, STANDARD);
        }

        /**
         * each constant maps to its own Visitor method, so adding a constant means adding a method
         * to Visitor and to every implementation.
         */
        public abstract <E> E accept(Visitor<E> visitor);
    }
}

/*
 * Collects touch, focus and text-change input from every view under an activity's content root,
 * and device motion from the accelerometer and magnetometer, and reports them to the shared sdk
 * instance. A View holds only one listener of each kind, so the class installs its own fan-out
 * listener once per view and keeps a per-view list in a WeakHashMap; the recording listeners and
 * any others added through the add methods are called from that list. register walks the view tree
 * recursively and attaches a hierarchy listener to each group, so children added or removed later
 * are registered or unregistered as well. Sensor events go to SamplesSensorEventListener, which
 * feeds SamplesDispatcher. unregister undoes the sensor setup and resets first-focus tracking, so
 * register and unregister are meant to be called as a pair.
 */
package com.solvolia.nudetect;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Nu Detect Listener.
 */
@SuppressWarnings("unused")
public class NuDetectListener {
    /**
     * Collection of supported listeners for common Android events.
     */
    public enum ListenerType {
        /**
         * Each value gates one part of registration: FOCUS and KEYDOWN apply only to input
         * controls, TOUCH applies to every view including groups, and DEVICE_MOTION controls
         * sensor start and stop.
         */
        NDS_LISTEN_FOCUS,
        NDS_LISTEN_TOUCH,
        NDS_LISTEN_KEYDOWN,
        NDS_LISTEN_DEVICE_MOTION
    }

    private static final boolean DEBUG_HIERARCHY_HANDLERS = false;
    /**
     * Combined with the DEVICE_MOTION type in both register and unregister, so sensors are stopped
     * under the same condition that started them.
     */
    private static final boolean ENABLE_MOTION_DATA = true;

    private final NuDetectSDK sdk = NuDetectSDK.getInstance();
    private SensorManager sensorManager;
    private final AbstractSamples samples;

    /**
     * Defaults to every type; register(Activity, Set) replaces it, and later calls such as
     * unregister and hierarchy callbacks read whatever set was given last.
     */
    private Set<ListenerType> types = EnumSet.allOf(ListenerType.class);

    /**
     * Keys are held weakly, so an entry can drop out once its view is otherwise unreachable.
     */
    private Map<View, List<View.OnFocusChangeListener>> onFocusChangeListeners = new WeakHashMap<>();
    /**
     * The only focus listener set on a tracked view; it forwards each change to every listener in
     * that view's list, in insertion order.
     */
    private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (onFocusChangeListeners != null) {
                List<View.OnFocusChangeListener> listeners = onFocusChangeListeners.get(v);
                if (listeners != null) {
                    for (View.OnFocusChangeListener listener : listeners) {
                        listener.onFocusChange(v, hasFocus);
                    }
                }
            }
        }
    };

    private Map<View, List<View.OnTouchListener>> onTouchListeners = new WeakHashMap<>();
    /**
     * Every listener in the list is called, even after one has returned true; the event counts as
     * consumed if any of them returned true.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean result = false;
            if (onTouchListeners != null) {
                List<View.OnTouchListener> listeners = onTouchListeners.get(v);
                if (listeners != null) {
                    for (View.OnTouchListener listener : listeners) {
                        if (listener.onTouch(v, event)) {
                            result = true;
                        }
                    }
                }
            }
            return result;
        }
    };
    private final SamplesSensorEventListener sensorEventListener;

    /**
     * Flag tracking whether the field that was initially focused has been registered with NuDetectSDK.
     * This will track the first focused view that is not another ViewGroup subclass and initialize the submission state with it.
     */
    private boolean firstResponderRegistered;

    private final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            NuDetectSDK.Event event = hasFocus ? NuDetectSDK.Event.NDS_EVENT_FORM_FIELD_FOCUS : NuDetectSDK.Event.NDS_EVENT_FORM_FIELD_BLUR;
            sdk.recordInput(event, new IPR.Control(view));
        }
    };

    /**
     * Returns false so that recording alone never consumes a touch, and the view's normal touch
     * handling still runs.
     */
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            sdk.recordInput(event, new IPR.Control(view));
            return false;
        }
    };

    /**
     * Per-group lists behind the single shared RegroupListener; hierarchyListener is the entry
     * that registers and unregisters children.
     */
    private Map<View, List<ViewGroup.OnHierarchyChangeListener>> regroupListeners = new WeakHashMap<>();
    private ViewGroup.OnHierarchyChangeListener regroupListener = new RegroupListener();
    private ViewGroup.OnHierarchyChangeListener hierarchyListener;

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable textStr) {
            // no-op.
        }

        @Override
        public void beforeTextChanged(CharSequence textCs, int start, int count, int after) {
            // no-op.
        }

        @Override
        public void onTextChanged(CharSequence textCs, int start, int before, int count) {
            // Record a key event only when the replaced and inserted lengths differ.
            if (before != count) {
                // Only a placeholder KeyEvent with action 0 and key code 0 is recorded, never the
                // text. Typing one character gives before 0 and count 1, so it is recorded;
                // replacing "a" with "b" gives before 1 and count 1, so nothing is recorded.
                sdk.recordInput(new KeyEvent(0,0));
            }
        }
    };

    /**
     * @param timeFactory ITimeFactory
     * @param converterFactory ConverterFactory
     */
    private NuDetectListener(TimeUtil.ITimeFactory timeFactory, ConverterUtil.IConverterFactory converterFactory) {
        sensorEventListener = new SamplesSensorEventListener();
        samples = new SensorSamples(timeFactory, converterFactory);
        // Created here because the anonymous listener calls registerView and unregisterView on
        // this instance.
        hierarchyListener = initHierarchyListener();
    }

    /**
     * Constructor.
     */
    public NuDetectListener() {
        this(new TimeUtil.TimeProvider(), new ConverterUtil.ConverterProvider());
    }

    /**
     * The first add for a view installs the fan-out with setOnTouchListener, which replaces any
     * listener previously set on that view directly. Adding the same listener twice is ignored
     * because of the contains check.
     */
    public void addOnTouchListener(View view, View.OnTouchListener listener) {
        if (!onTouchListeners.containsKey(view)) {
            onTouchListeners.put(view, new CopyOnWriteArrayList<View.OnTouchListener>());
            view.setOnTouchListener(onTouchListener);
        }
        List<View.OnTouchListener> listeners = onTouchListeners.get(view);
        if (listeners != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Leaves the list, even when empty, and the fan-out in place; a later add reuses them without
     * calling setOnTouchListener again.
     */
    public void removeOnTouchListener(View view, View.OnTouchListener listener) {
        if (onTouchListeners.containsKey(view)) {
            List<View.OnTouchListener> listeners = onTouchListeners.get(view);
            if (listeners != null) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * Same scheme as the touch methods: the focus fan-out is installed on first add, and duplicate
     * listeners are skipped.
     */
    public void addFocusChangeListener(View view, View.OnFocusChangeListener listener) {
        if (!onFocusChangeListeners.containsKey(view)) {
            onFocusChangeListeners.put(view, new CopyOnWriteArrayList<View.OnFocusChangeListener>());
            view.setOnFocusChangeListener(onFocusChangeListener);
        }
        List<View.OnFocusChangeListener> listeners = onFocusChangeListeners.get(view);
        if (listeners != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeFocusChangeListener(View view, View.OnFocusChangeListener listener) {
        if (onFocusChangeListeners.containsKey(view)) {
            List<View.OnFocusChangeListener> listeners = onFocusChangeListeners.get(view);
            if (listeners != null) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * Installs the shared RegroupListener on the group the first time; the group's list then
     * decides which hierarchy listeners run.
     */
    public void addOnHierarchyChangeListener(ViewGroup view, ViewGroup.OnHierarchyChangeListener listener) {
        if (!regroupListeners.containsKey(view)) {
            regroupListeners.put(view, new CopyOnWriteArrayList<ViewGroup.OnHierarchyChangeListener>());
            view.setOnHierarchyChangeListener(regroupListener);
        }
        List<ViewGroup.OnHierarchyChangeListener> listeners = regroupListeners.get(view);
        if (listeners != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnHierarchyChangeListener(ViewGroup view, ViewGroup.OnHierarchyChangeListener listener) {
        if (regroupListeners.containsKey(view)) {
            List<ViewGroup.OnHierarchyChangeListener> listeners = regroupListeners.get(view);
            if (listeners != null) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * Register views and sensors.
     *
     * @param listenerTypes The set of types which the developer wants to enable. By default all listeners are
     *                      enabled for listener controls and device motion.
     * @param activity The current activity.
     */
    public void register(Activity activity, Set<ListenerType> listenerTypes) {
        // The set is assigned before registering so that registerView reads the new types during
        // the walk.
        types = listenerTypes;
        register(activity);
    }

    /**
     * Starts listening for events.
     *
     * @param activity The current activity.
     */
    public void register(Activity activity) {
        if (ENABLE_MOTION_DATA && types.contains(ListenerType.NDS_LISTEN_DEVICE_MOTION)) {
            // The dispatcher thread is started first; each registered sensor then enqueues events
            // at SENSOR_DELAY_GAME rate.
            sensorEventListener.start(samples);
            sensorManager = (SensorManager)activity.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                Sensor magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                if (accelerometer != null) {
                    sensorManager.registerListener(sensorEventListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
                }
                // magnetometer may not be available
                if (magnetometer != null) {
                    sensorManager.registerListener(sensorEventListener, magnetometer, SensorManager.SENSOR_DELAY_GAME);
                }
                else {
                    // With no magnetometer, one fixed magnetometer sample is queued in its place.
                    sensorEventListener.enqueueFakeMagnetometerEvent();
                }
            }
        }

        // The content root is walked only when it is a ViewGroup; a non-group root gets no
        // listeners.
        View mainView = activity.findViewById(android.R.id.content);
        if (mainView instanceof ViewGroup) {
            registerViewGroup((ViewGroup)mainView);
        }

        // Screen size is recorded again on every register.
        updateCurrentScreenResInfo(activity);
    }

    /**
     * Unregisters the event listeners.
     */
    public void unregister() {
        // Reads the current types, so calling register(Activity, Set) with a set that differs from
        // the one active at register time changes whether sensors are stopped here.
        if (ENABLE_MOTION_DATA && types.contains(ListenerType.NDS_LISTEN_DEVICE_MOTION)) {
            sensorEventListener.stop();
            sensorManager.unregisterListener(sensorEventListener);
        }
        // Reset the first responder registration state.
        firstResponderRegistered = false;
        // Once the flag is reset, the next register records the initially focused input again.
        IPR.clear();
    }

    /**
     * Recursively registers view group and contained views with NuDetectSDK.
     *
     * @param group View group.
     */
    public void registerViewGroup(ViewGroup group) {
        if (group != null) {
            // The hierarchy listener is attached before the children are walked, so any child
            // added later is also registered.
            addOnHierarchyChangeListener(group, hierarchyListener);
            for (int index = 0; index < group.getChildCount(); ++index) {
                registerView(group.getChildAt(index));
            }
        }
    }

    /**
     * Unregisters view group.
     *
     * @param group View group
     */
    public void unregisterViewGroup(ViewGroup group) {
        if (group != null) {
            removeOnHierarchyChangeListener(group, hierarchyListener);
            for (int index = 0; index < group.getChildCount(); ++index) {
                unregisterView(group.getChildAt(index));
            }
        }
    }

    /**
     * Registers a view with NuDetectSDK. If the view is a view group, it registers all recursively.
     * If the view is not a view group, it registers listeners directly.
     *
     * @param view View.
     */
    private void registerView(View view){
        // Listener controls within specified types.
        boolean listenTouch = types.contains(ListenerType.NDS_LISTEN_TOUCH);
        // Types are read on each call, so views added later through the hierarchy listener follow
        // the current set.
        boolean listenFocus = types.contains(ListenerType.NDS_LISTEN_FOCUS);
        boolean listenKeyDown = types.contains(ListenerType.NDS_LISTEN_KEYDOWN);
        IPR.Control control = new IPR.Control(view);

        // Assign an event listener to the given view which records the raw motion data.
        if (listenTouch) {
            // Touch recording is attached to every view, groups included.
            addOnTouchListener(view, touchListener);
        }

        // For view groups (which are types of view themselves), we will register recursively.
        if (view instanceof ViewGroup) {
            // Groups recurse and never receive focus or text listeners themselves.
            registerViewGroup((ViewGroup)view);
        }
        else if (control.isInput()) {
            if (listenFocus) {
                // Focus on an input that already had it before the listener existed would never be
                // reported. The first focused input found during the walk therefore gets one
                // synthetic focus event, and the flag keeps this to once until unregister.
                if (!firstResponderRegistered && view.hasFocus()) {
                    sdk.recordInput(NuDetectSDK.Event.NDS_EVENT_FORM_FIELD_FOCUS, control);
                    firstResponderRegistered = true;
                }
                addFocusChangeListener(view, focusListener);
            }

            if (listenKeyDown) {
                //noinspection ConstantConditions
                ((TextView)view).removeTextChangedListener(textWatcher);
                ((TextView)view).addTextChangedListener(textWatcher);
            }
        }
    }

    /**
     * Unregisters view event listeners.
     * If view is a view group, it does so recursively.
     *
     * @param view View.
     */
    private void unregisterView(View view) {
        // The removal calls run regardless of the current types; removing a listener that was
        // never added leaves the lists unchanged.
        removeOnTouchListener(view, touchListener);
        IPR.Control control = new IPR.Control(view);
        if (view instanceof ViewGroup) {
            unregisterViewGroup((ViewGroup)view);
        }
        else if (control.isInput()) {
            removeFocusChangeListener(view, focusListener);

            TextView editText = (TextView)view;
            editText.removeTextChangedListener(textWatcher);
        }
    }

    /**
     * Creates the hierarchy listener for listener controls.
     *
     * @return ViewGroup.OnHierarchyChangeListener instance.
     */
    private ViewGroup.OnHierarchyChangeListener initHierarchyListener() {
        // Forwards hierarchy changes so that children added at runtime are registered and removed
        // children are unregistered.
        return new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                registerView(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                unregisterView(child);
            }
        };
    }

    /**
     * One instance is set on every tracked group; it looks up the parent's list on each callback.
     */
    class RegroupListener implements ViewGroup.OnHierarchyChangeListener {
        private List<ViewGroup.OnHierarchyChangeListener> getListeners(View parent) {
            if (regroupListeners != null) {
               return regroupListeners.get(parent);
            }
            return null;
        }

        @Override
        public void onChildViewAdded(View parent, View child) {
            List<ViewGroup.OnHierarchyChangeListener> listeners = getListeners(parent);
            if (listeners != null) {
                for (ViewGroup.OnHierarchyChangeListener listener : listeners) {
                    listener.onChildViewAdded(parent, child);
                }
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            List<ViewGroup.OnHierarchyChangeListener> listeners = getListeners(parent);
            if (listeners != null) {
                for (ViewGroup.OnHierarchyChangeListener listener : listeners) {
                    listener.onChildViewRemoved(parent, child);
                }
            }
        }
    }

    /**
     * Updates current screen resolution information.
     *
     * @param activity Current activity.
     */
    private void updateCurrentScreenResInfo(Activity activity) {
        // When the activity is null, an empty string is recorded.
        StringBuilder currentScreenResInfo = new StringBuilder();
        if (activity != null) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();

            if (Build.VERSION.SDK_INT >= 17) {
                // getRealSize includes areas used by system decorations, while the getSize
                // fallback before API 17 excludes them.
                display.getRealSize(size);
            }
            else {
                display.getSize(size);
            }

            int width = size.x;
            int height = size.y;

            // Longer side first, so the value does not depend on orientation.
            int resolution_x = Math.max(width, height);
            int resolution_y = Math.min(width, height);

            // Example: a 1080-wide, 2340-tall portrait screen gives "2340x1080", and the same
            // device in landscape gives the same string.
            currentScreenResInfo.append(resolution_x).append('x').append(resolution_y);
        }

        sdk.recordCurrentScreenInfo(currentScreenResInfo.toString());
    }

}

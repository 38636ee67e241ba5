/*
 * Keeps a process-wide registry of UI controls, each a wrapped View or a named captcha player
 * element, split into input and non-input sets. A Control registers itself on construction and
 * takes as index its position among equal entries in its set; toString resolves a display name
 * once per hash and caches it in NAMES. getActiveInputs filters the input set to those counted as
 * active, and clear empties all three collections.
 */
package com.solvolia.nudetect;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import j$.util.concurrent.ConcurrentHashMap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class IPR {

    static class Control {

        enum IprControlType {
            VIEW,
            CAPTCHA_PLAYER_CONTROL,
            CAPTCHA_PLAYER_INPUT
        }

        private ViewProperty viewProperties;
        private String iprName;
        private int index;
        private IprControlType type;
        private int textLength;

        /**
         * Fields must be set before initialLength and add, since both read type and the view; add
         * may return the index of an already registered equal control.
         */
        Control(View view) {
            viewProperties = new ViewProperty(view);
            type = IprControlType.VIEW;
            textLength = initialLength();
            index = IPR.add(this);
        }

        Control(String name, IprControlType iprType) {
            iprName = name;
            type = iprType;
            textLength = initialLength();
            index = IPR.add(this);
        }

        /**
         * Only if the resource lookup throws does the fallback prefix plus index remain, e.g.
         * ndiprinput3. A found name like com.app:id/email shortens to email, android:id/text1
         * keeps its full form, and a view without resources yields an empty name.
         */
        private String getName() {
            String name;
            String prefix = isInput() ? INPUT_PREFIX : CONTROL_PREFIX;

            switch (type) {
                case VIEW:
                    name = prefix + index;
                    try {
                        name = viewProperties.getName();
                        Matcher m = ID_PATTERN.matcher(name);
                        if (m.find() && !m.group(1).equals("android")) {
                            name = m.group(2);
                        }
                    } catch (Resources.NotFoundException e) {
                        Utils.debug(e.toString());
                    }
                    break;
                default:
                    // Non-view controls have no fallback: an empty or missing name gives null.
                    if (iprName == null || iprName.isEmpty()) {
                        return null;
                    }
                    name = iprName;
                    break;
            }

            return name;
        }

        private String getHash() {
            // View controls whose view has been collected all map to the key "17" and so share one
            // cached name; otherwise the key is this control's view-based hashCode.
            return viewProperties == null || viewProperties.getView() == null ? EMPTY_HASH : String.valueOf(hashCode());
        }

        private int initialLength() {
            switch (type) {
                case VIEW:
                    // Records the text length at registration; EditText is a TextView, so the cast
                    // holds for inputs.
                    if (isInput() && viewProperties.getView() != null) {
                        TextView tv = (TextView) viewProperties.getView();
                        return tv.getText().length();
                    }
            }

            return 0;
        }

        /**
         * For views the first call fixes the name in NAMES; later calls return that cached value
         * even if the resource name changes.
         */
        public String toString() {
            String name;

            switch (type) {
                case VIEW:
                    String hash = getHash();
                    if (!NAMES.containsKey(hash)) {
                        NAMES.put(hash, getName());
                    }
                    name = NAMES.get(hash);
                    break;
                default:
                    name = iprName;
                    break;
            }

            return name;
        }

        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (!(obj instanceof Control))
                return false;

            Control control = (Control) obj;

            // Only type and hashCode are compared; for views that hash is the one captured at
            // construction, for others it comes from the name.
            return control.hashCode() == hashCode() && control.type == type;
        }

        public int hashCode() {
            int hashCode = 17;

            switch (type) {
                case VIEW:
                    hashCode += viewProperties.getHashCode();
                    break;
                default:
                    hashCode += getName() == null ? 0 : getName().hashCode();
                    break;
            }

            return hashCode;
        }

        // always returns true for CAPTCHA_PLAYER_INPUT
        boolean isInput() {
            boolean isInput = false;

            switch (type) {
                case VIEW:
                    isInput = viewProperties.getView() instanceof EditText;
                    break;
                default:
                    isInput = type == IprControlType.CAPTCHA_PLAYER_INPUT;
                    break;
            }

            return isInput;
        }

        boolean isVisible() {
            boolean isVisible = true;

            switch (type) {
                case VIEW:
                    View view = viewProperties.getView();
                    isVisible = view != null && view.getVisibility() == View.VISIBLE;
                    break;
            }

            return isVisible;
        }

        boolean isActiveInput() {
            if (!isInput()) {
                return false;
            }

            boolean activeInput = false;
            String hash = getHash();

            switch (type) {
                case VIEW:
                    // A view input counts only while visible and after toString has cached a name
                    // for its hash.
                    activeInput = isVisible() && NAMES.containsKey(hash);
                    break;
                default:
                    activeInput = true;
                    break;
            }

            return activeInput;
        }

        int getTextLength() {
            return textLength;
        }
    }

    private static final String CONTROL_PREFIX = "ndiprcontrol";
    private static final String INPUT_PREFIX = "ndiprinput";

    private static final String EMPTY_HASH = "17";

    private static final Set<Control> INPUTS = new CopyOnWriteArraySet<Control>();
    private static final Set<Control> CONTROLS = new CopyOnWriteArraySet<Control>();
    private static final Map<String, String> NAMES = new ConcurrentHashMap<String, String>();

    private static final Pattern ID_PATTERN = Pattern.compile("^(.*):id/(.*)$");

    private IPR() {}

    static void clear() {
        INPUTS.clear();
        CONTROLS.clear();
        NAMES.clear();
    }

    static List<Control> getActiveInputs() {
        List<Control> activeInputs = new ArrayList<Control>();
        for (Control input : INPUTS) {
            if (input.isActiveInput()) {
                activeInputs.add(input);
            }
        }

        return activeInputs;
    }

    /**
     * The set ignores an equal duplicate, so the returned index is the insertion-order position of
     * the first equal control; re-wrapping a registered view returns its old index.
     */
    private static int addControl(Control c, Set<Control> col) {
        col.add(c);
        int i = 0;
        for (Control control : col) {
            if (control.equals(c)) {
                return i;
            }
            i++;
        }
        return 0;
    }

    private static int add(Control c) {
        return c.isInput() ? addControl(c, INPUTS) : addControl(c, CONTROLS);
    }

    /**
     * Holds the view weakly but copies id, resources and hash up front, so naming and hashing
     * still work after the view is collected.
     */
    private static class ViewProperty {
        WeakReference<View> view;
        int id;
        Resources viewResource;
        int hashCode;

        private ViewProperty(View view) {
            this.view = new WeakReference<>(view);
            if (view != null) {
                this.id = view.getId();
                this.viewResource = view.getResources();
                this.hashCode = view.hashCode();
            }
        }

        private View getView() {
            return view.get();
        }

        private int getHashCode() {
            return hashCode;
        }

        /**
         * Returns an empty name when the view had no resources; an unknown id throws
         * Resources.NotFoundException, which Control.getName catches.
         */
        private String getName() throws Resources.NotFoundException {
            String name = "";
            if (viewResource != null) {
                name = viewResource.getResourceName(id);
            }

            return name;
        }
    }
}

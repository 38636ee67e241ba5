package com.solvolia.nudetect;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Java interface for the NuDetect SDK.
 */
public final class NuDetectSDK {
    enum Event {
        NDS_EVENT_FORM_STATES,
        NDS_EVENT_FORM_FIELD_FOCUS,
        NDS_EVENT_FORM_FIELD_BLUR,
        NDS_EVENT_KEY_DOWN,
        NDS_EVENT_KEY_UP,
        NDS_EVENT_MOUSE_MOVE,
        NDS_EVENT_MOUSE_CLICK,
        NDS_EVENT_TOUCH_EVENT,
        NDS_EVENT_FORM_SUBMIT,
        NDS_EVENT_IGNORED,
        NDS_EVENT_DEVICE_MOTION,
        NDS_EVENT_DEVICE_MOTION_SAMPLE
    }

    private static final String NDPD_CAPTCHA_RESPONSE_FIELD = "ndpd-captcha-response";
    private static final String NDPD_PAGE_MODE_FIELD = "nds-pmd";
    private static final String NDPD_CAPTCHA_HTML_FIELD = "ndpd-captcha-html";
    // NuDetect Widget Specification Version Number.
    private static final int INPUT_EVENT_VERSION = 3;
    private static final int INPUT_EVENT_RESOLUTION_MS = 1;
    private static final boolean CUSTOM_EVENT_RESOLUTION = false;
    // SDK Version, Build Number
    private static final String VERSION_NAME = "2.2.148447";
    private static final boolean DEBUG_NETWORK = false;
    private static final boolean DEBUG_WIDGET_DATA = false;

    private Long lastInputEvent;
    private boolean m3DSEnabled;
    private String inputProfile = "";
    private long originalEventsLength;
    private final List<String> events;
    private Long inputEventInitTime;
    private Long inputEventSyncTime;
    private CaptchaRequestType captchaRequestType = CaptchaRequestType.MOBILE_NU_CAPTCHA;
    private MobileNuCaptchaRequest captchaRequest;
    private MobileNuCaptchaResponse captchaResponse;
    private MobileNuCaptcha captchaPlayer;
    private WeakReference<Context> context;
    private CookieManager cookieManager;
    private enum CaptchaRequestType {
        MOBILE_NU_CAPTCHA,
        CAPTCHA_PLAYER
    }

    private String widgetKey = "";
    private String sessionID = "";
    private String websiteID = "";
    private String apiBaseUrl = "";
    private String forceIP = "";
    private String interdictionType = "";
    private String ndpdCaptchaHtml = "";
    private int timeout = 5000;
    private int truncationLength = Integer.MAX_VALUE;
    private String placement = "";
    private int placementPage = -1;
    private String screenResInfo = "";
    private static final NuDetectSDK INSTANCE = new NuDetectSDK();

    private TimeUtil.ITimeFactory timeUtil;
    private ConverterUtil.IConverterFactory converterUtil;
    private PayloadParser payloadParser;

    private static final Map<String, String> FEAT_NAMES = new HashMap<String, String>() {{
        put("android.hardware.audio.low_latency", "mhla");
        put("android.hardware.sensor.hifi_sensors", "mhhs");
        put("android.hardware.bluetooth", "mhbt");
        put("android.hardware.camera", "mhcr");
        put("android.hardware.camera.front", "mhcf");
        put("android.hardware.camera.flash", "mhcfl");
        put("android.hardware.faketouch", "mhtse");
        put("android.hardware.location.gps", "mhgps");
        put("android.hardware.microphone", "mhar");
        put("android.hardware.nfc", "mhnfc");
        put("android.hardware.sensor.accelerometer", "mhac");
        put("android.hardware.sensor.ambient_temperature", "mhtp");
        put("android.hardware.sensor.barometer", "mhbp");
        put("android.hardware.sensor.gyroscope", "mhgy");
        put("android.hardware.sensor.light", "mhls");
        put("android.hardware.telephony", "mhra");
        put("android.hardware.sensor.compass", "mhmc");
        put("android.hardware.telephony.cdma", "mhcdma");
        put("android.hardware.telephony.gsm", "mhgsm");
        put("android.hardware.wifi", "mhwi");
    }};

    NuDetectSDK(TimeUtil.ITimeFactory timeUtil, ConverterUtil.IConverterFactory converterUtil, PayloadParser payloadParser) {
        events = new CopyOnWriteArrayList<>();
        this.timeUtil = timeUtil;
        this.converterUtil = converterUtil;
        this.payloadParser= payloadParser;
    }

    private NuDetectSDK() {
        this(new TimeUtil.TimeProvider(),
            new ConverterUtil.ConverterProvider(),
            new PayloadParser());
    }

    /**
     * Singleton instance
     *
     * @return Singleton instance of the class
     */
    public static NuDetectSDK getInstance() {
        return INSTANCE;
    }

    /**
     * Set the session ID
     *
     * @param sessionID The session ID for the NuDetect session
     */
    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    /**
     * Get the session ID
     *
     * @return Session ID for the NuDetect session
     */
    public String getSessionID() {
        return this.sessionID;
    }

    /**
     * Set the website ID
     *
     * @param websiteID The website ID for your website
     */
    public void setWebsiteID(String websiteID) {
        this.websiteID = websiteID;
    }

    /**
     * Set the API base URL
     *
     * @param apiBaseUrl The configured API base URL for your website.
     */
    public void setAPIBaseUrl(String apiBaseUrl) {
        this.apiBaseUrl = apiBaseUrl;
    }

    /**
     * Set the connect timeout for network requests
     *
     * @param timeout The connect timeout value in milliseconds for network requests
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * Set the forceIP parameter for development purposes
     *
     * @param forceIP The forceIP parameter.
     */
    public void setForceIP(String forceIP) {
        this.forceIP = forceIP;
    }

    /**
     * Sets the mobile NuCaptcha response object for the given request. Note - all requests are
     * one time use and should not be used if it is determined that the request has failed.
     *
     * @param response A mobile NuCaptcha response object
     */
    public void setCaptchaResponse(MobileNuCaptchaResponse response) {
        this.captchaResponse = response;
    }

    /**
     * Returns the request object for the captcha.
     *
     * @see MobileNuCaptchaRequest
     * @return A captcha request object
     */
    public MobileNuCaptchaRequest getCaptchaRequest() {
        this.captchaRequestType = CaptchaRequestType.MOBILE_NU_CAPTCHA;
        return this.captchaRequest;
    }

    /**
     * Provides the value of Interdiction Type
     *
     * @return interdictionType value
     */
    public String getInterdictionType() {
        return this.interdictionType;
    }

    /**
     * Provides the value of 3DSEnabled
     *
     * @return m3DSEnabled value
     */
    public boolean is3DSEnabled() { return this.m3DSEnabled;}

    /**
     * Get the validated session id; will throw an Exception if session id
     * is missing.
     *
     * @return Validated session id for the session
     * @throws NuDetectException
     */
    private String getValidatedSessionID() throws NuDetectException {
        if (this.sessionID == null || this.sessionID.isEmpty()) {
            throw new NuDetectException(NuDetectException.NuDetectStatus.MISSING_ID, null);
        }

        return this.sessionID;
    }

    /**
     * Sets context and creates a cookie store
     *
     * @param context Context
     */
    private void setContextAndCookieStore(Context context) {
        if (this.context != null) {
            this.context.clear();
        }
        this.context = new WeakReference<>(context);

        // Initialize the cookie store to maintain state across calls.
        NuCookieStore cookieStore = new NuCookieStore(context);
        this.cookieManager = new CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL);
    }

    /**
     * Dumps the contents of all active input elements for the page
     */
    private void dumpFormStates() {
        List<Object> formStates = new ArrayList<>();

        for (IPR.Control activeInput : IPR.getActiveInputs()) {
            formStates.add(activeInput);
            formStates.add(activeInput.getTextLength());
        }

        if (!formStates.isEmpty()) {
            ndoLogInputEvent(getEventCode(Event.NDS_EVENT_FORM_STATES),
                    formStates.toArray(),
                    false);
        }
    }

    /**
     * Application to set TimeUtil Factory dependency.
     *
     * @param timeUtil Factory to create Time util class to abstract
     *                  system time.
     */
    void setTimeFactory(TimeUtil.ITimeFactory timeUtil) {
        this.timeUtil = timeUtil;
    }

    /**
     * Recording a keyboard press
     *
     * @param event Keyboard KeyEvent to be recorded.
     */
    void recordInput(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            ndoLogInputEvent(getEventCode(Event.NDS_EVENT_KEY_DOWN),
                    new Object[]{},
                    true);
        }
    }


    /**
     * Recording a Input event
     *
     * @param event Input Event
     * @param control View which utilies the Event
     */
    void recordInput(MotionEvent event, IPR.Control control) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ndoLogInputEvent(getEventCode(Event.NDS_EVENT_TOUCH_EVENT),
                    new Object[]{ event.getAxisValue(MotionEvent.AXIS_X),
                            event.getAxisValue(MotionEvent.AXIS_Y),
                            control },
                    true);
        }
    }

    /**
     * Recording a Input event
     *
     * @param event View event
     * @param control Control which utilies the Event
     */
    void recordInput(Event event, IPR.Control control) {
        ndoLogInputEvent(
                getEventCode(event),
                new Object[] { control },
                true);
    }

    /**
     * Generic Function for logging an input event
     *
     * @param code
     * @param params
     */
    void ndoLogInputEvent(String code, Object[] params, boolean overCounter) {
        long now = this.timeUtil.currentTimeMillis();

        // First input event: initialize the timing state and log the header entry
        if (lastInputEvent == null) {
            long nowSeconds = now / 1000L;
            lastInputEvent = now;
            inputEventSyncTime = now;
            inputEventInitTime = now;
            ndoLogInputData("ncip", new Object[]{nowSeconds, INPUT_EVENT_VERSION, INPUT_EVENT_RESOLUTION_MS}, false);
        }

        ndoLogInputData(code, params, overCounter);

        // We need to have a periodic time sync
        if ((now - inputEventSyncTime) >= 15000) {
            ndoLogInputData("ts", new Object[]{now - inputEventInitTime}, true);
            inputEventSyncTime = now;
        }
    }

    /**
     * Records the current screen resolution info.
     *
     * @param screenResInfo Screen resolution info
     */
    void recordCurrentScreenInfo(String screenResInfo) {
        this.screenResInfo = screenResInfo;
    }

    /**
     * Help to construct a Input Log based on the input
     *
     * @param code
     * @param params
     * @param overCounter
     */
    private void ndoLogInputData(String code, Object[] params, boolean overCounter) {
        long now = this.timeUtil.currentTimeMillis();
        long adjustedTime;
        StringBuilder entryBuffer = new StringBuilder();
        List<String> components = new ArrayList<>();

        if (overCounter) {
            adjustedTime = getAdjustedTime(now);
        }
        else {
            adjustedTime = 0;
        }

        lastInputEvent = now;

        components.add(code);
        components.add(overCounter ? Long.toHexString(adjustedTime) : "0");

        for (Object value: params) {
            if (value instanceof Number) {
                Number numValue = (Number)value;
                components.add(this.converterUtil.toSignedHexString(numValue.longValue()));
            }
            else if (value != null) {
                components.add(value.toString());
            }
        }

        entryBuffer.append(Utils.join(",", components))
                .append(";");

        String entryString = entryBuffer.toString();
        originalEventsLength += entryString.length();

        if (overCounter) {
            this.events.add(entryString);
        }
        else {
            this.inputProfile += entryString;
        }
    }

    /**
     * Returns buffered events.
     *
     * @return buffered events
     */
    List<String> getEvents() {
        return this.events;
    }

    /**
     * Empties the input profile while pausing the collection of samples.
     *
     * @return Serialized input profile
     */
    String drainInputProfile() {
        return SamplesDispatcher.restart(new Callable<String>() {
            @Override
            public String call() {
                dumpFormStates();

                if (originalEventsLength > truncationLength) {
                    truncateIPR();
                } else {
                    // If string space is plentiful, there's no need to truncate
                    inputProfile += Utils.join("", events);
                }

                String result = inputProfile;
                clearInputProfile();

                return result;
            }
        });
    }

    /**
     * Clears the input profile and resets counters
     */
    void clearInputProfile() {
        lastInputEvent = null;
        inputProfile = "";
        originalEventsLength = 0;
        events.clear();
    }

    /**
     * Appends the buffered events that fit within the truncation length,
     * followed by a truncation marker.
     */
    private void truncateIPR() {
        String truncationCode = String.format("tr,%s,%s;",
                Long.toHexString(getAdjustedTime(this.timeUtil.currentTimeMillis())), Long.toHexString(originalEventsLength));
        int inputProfileLength = this.inputProfile.length() + truncationCode.length();

        int idx = 1;
        for (; idx < events.size(); idx++) {
            inputProfileLength += this.events.get(idx - 1).length();
            int nextEntryLength = this.events.get(idx).length();

            if (inputProfileLength + nextEntryLength >= this.truncationLength) {
                break;
            }
        }

        this.inputProfile += Utils.join("", events.subList(0, Math.min(idx, events.size())));
        this.inputProfile += truncationCode;
    }

    /**
     * Get the init result with URL.
     *
     * @return Init result JSON string or exception
     */
    private Object getInitResult() {
        Map<String, Object> postMap = new HashMap<>();
        Random random = new Random();
        double randomLong = Math.floor(random.nextDouble() * 1_000_000) + 1_000;

        postMap.put("r", (int)randomLong);
        if (!TextUtils.isEmpty(this.forceIP)) {
            postMap.put("forceIP", this.forceIP);
        }
        postMap.put("jsv", VERSION_NAME);
        postMap.put("ls", new HashMap<String, Object>());
        if (this.placementPage != -1 && !this.placement.isEmpty()) {
            postMap.put("wp", this.placement);
            postMap.put("wpp", this.placementPage);
        }

        URL url;
        String host = this.apiBaseUrl;
        String websiteID = this.websiteID;
        String urlString = String.format("%s/2.2/w/%s/init/js/", host, websiteID);

        try {
            postMap.put("sid", getValidatedSessionID());
            url = Utils.getUrl(urlString, this.encryptMap(postMap));
            String result = Utils.getContentByGet(this.cookieManager, url, this.timeout);

            Pattern pattern = Pattern.compile("ndwti\\((.*?)\\)");
            Matcher matcher = pattern.matcher(result);

            if (matcher.find()) {
                return matcher.group(1);
            }
            return null;
        } catch (Exception e) {

            return e;
        }
    }

    /**
     * Process the api response of init request
     *
     * @param result API response of init request, or Exception when network fails.
     * @param errorCallback Error callback to alert user of error
     */
    private void processInitResult(Object result, NdsErrorCallback errorCallback) {
        if (result instanceof String) {
            try {
                String jsonString = (String)result;
                JSONObject jsonObject = new JSONObject(jsonString);

                if (jsonObject.has("fd")
                        && jsonObject.getJSONObject("fd").has("wt")) {
                    this.widgetKey = jsonObject.getJSONObject("fd").getString("wt");
                }

                if (jsonObject.has("wmd")
                    && jsonObject.getJSONObject("wmd").has("ipr")
                    && jsonObject.getJSONObject("wmd").getJSONObject("ipr").has("tl")) {
                    this.truncationLength = jsonObject.getJSONObject("wmd").getJSONObject("ipr").getInt("tl");
                }
            } catch (Exception e) {
                Utils.debug(e);
                if (errorCallback != null) {
                    errorCallback.errorHandler(
                            new NuDetectException(NuDetectException.NuDetectStatus.ACK_FAILED, e)
                    );
                }
            }
        } else {
            Exception e = (Exception)result;
            if (e != null) {
                Utils.debug(e);
            }

            if (e instanceof SocketTimeoutException) {
                if (errorCallback != null) {
                    errorCallback.errorHandler(
                            new NuDetectException(NuDetectException.NuDetectStatus.ACK_TIMEOUT, e)
                    );
                }
            } else if (errorCallback != null) {
                errorCallback.errorHandler(
                        new NuDetectException(NuDetectException.NuDetectStatus.ACK_FAILED, e)
                );
            }
        }
    }

    /**
     * Initializes SDK
     *
     * @param context Context object to be used to retrieve sensor information
     * @param errorCallback Error callback to alert user of error
     */
    public void initialize(Context context, NdsErrorCallback errorCallback) {
        if (context != null) {
            Context targetContext;

            if (context instanceof Application) {
                targetContext = context;
            }
            else {
                targetContext = context.getApplicationContext();
                if (targetContext == null) {
                    targetContext = context;
                }
            }

            this.setContextAndCookieStore(targetContext);
            InitTask initTask = new InitTask(errorCallback);

            initTask.execute();
        }
    }

    /**
     * An encoding scheme in which the letters of the alphabet are replaced with
     * the letter 13 spaces after in the alphabet, wrapping around at the end of
     * the alphabet. For example, "a" would be replaced with "n", "b" with "o"
     * and "n" with "a". Other characters are left unchanged.
     */
    private static String rotateBy13(String input) {
        StringBuilder result = new StringBuilder();

        if (input == null) {
            return result.toString();
        }

        for (int i = 0; i < input.length(); i++) {
            char nextChar = input.charAt(i);
            if (nextChar >= 'a' && nextChar <= 'm' || nextChar >= 'A' && nextChar <= 'M') {
                nextChar += 13;
            } else if (nextChar >= 'n' && nextChar <= 'z' || nextChar >= 'N' && nextChar <= 'Z') {
                nextChar -= 13;
            }
            result.append(nextChar);
        }

        return result.toString();
    }

    /**
     * Get the current battery level
     *
     * @return Battery level as a fraction of the scale, or -1 if unavailable
     */
    private float getBatteryStatus(Context context) {
        float status = -1;

        if (context != null) {
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (batteryIntent != null) {
                int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                status = level / (float) scale;
            }
        }

        return status;
    }

    /**
     * Get the RAM specific within the system.
     *
     * @return Number representing the total bytes of RAM.
     */
    private Double getTotalRAM() {
        RandomAccessFile reader = null;
        Double totalRam = null;
        try {
            reader = new RandomAccessFile("/proc/meminfo", "r");

            String load = reader.readLine();
            Pattern pattern = Pattern.compile("(\\d+)");
            Matcher matcher = pattern.matcher(load);

            String value = "";
            while (matcher.find()) {
                value = matcher.group(1);
            }
            totalRam = Double.parseDouble(value) * 1024;
        } catch (IOException ex) {
            Utils.debug(ex);
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                Utils.debug(e);
            }
        }

        return totalRam;
    }

    private static long getTotalStorageJBMR2(StatFs stat) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return stat.getBlockSizeLong() * stat.getBlockCountLong();
        } else {
            return (long) stat.getBlockSize() * stat.getBlockCount();
        }
    }

    private static long getTotalStorage(StatFs stat){
        return getTotalStorageJBMR2(stat);
    }


    /**
     * Get internal memory total capacity
     *
     * @return Memory capacity as double
     */
    private static double getTotalStorage() {
        File path = Environment.getDataDirectory();
        if(path != null) {
            StatFs stat = new StatFs(path.getPath());
            return (double)getTotalStorage(stat);
        }
        return 0;
    }

    /**
     * Collects device information for the widget data.
     *
     * @return widget data
     */
    @SuppressWarnings("PMD")
    private Map<String, Object> getWidgetData() {
        Map<String, Object> widgetData = new HashMap<>();

        if (this.context != null) {
            Context context = this.context.get();

            if (context != null) {
                widgetData.put("mhs", getFeatures(context));
                widgetData.put("mhbcs", getBatteryStatus(context));

                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    widgetData.put("mso", telephonyManager.getSimOperatorName());
                    widgetData.put("msc", telephonyManager.getSimCountryIso());
                }

                if (Looper.myLooper() != Looper.getMainLooper()) {
                    getIID(widgetData);
                }
            }

            widgetData = getBuildInfo(widgetData);

            widgetData.put("mul", Locale.getDefault().getISO3Language());
            Double msm = getTotalRAM();
            if (msm != null) {
                widgetData.put("msm", msm);
            }

            widgetData.put("mss", getTotalStorage());
        }

        return widgetData;
    }

    /**
     * Function to add a Firebase Instance ID to the widget data.
     *
     * @param widgetData Map the IID is added to
     */
    private void getIID(Map<String, Object> widgetData) {
        try {
            FirebaseInstanceId iid = FirebaseInstanceId.getInstance();

            if (iid != null) {
                widgetData.put("midfv", iid.getId());
            }
        } catch (NoClassDefFoundError e) {
            Utils.debug("Please add com.google.firebase dependency.");
        } catch (IllegalStateException e) {
            Utils.debug("FirebaseApp is not initialized.");
        }
    }

    /**
     * Wrapper function to retrieve Android's SERIAL. Delegates function in
     * accordance with API Level >= 26.
     *
     * @return A SERIAL if found.
     */
    private static String getSerial() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return getSerialO();
        } else {
            return getSerialLegacy();
        }
    }

    /**
     * Function to retrieve Android SDK version >= 26. Delegates responsibility
     * to the platform to retrieve the serial.
     *
     * @return Android's SERIAL if found.
     */
    private static String getSerialO() {
        String serial = null;

        try {
            serial = Build.getSerial();
        } catch (SecurityException e) {
            Utils.debug(e);
        }

        return serial;
    }

    /**
     * Function to retrieve Android SDK version < 26 serial. Delegates responsibility
     * to the platform to retrieve the serial.
     *
     * @return Android's SERIAL if found.
     */
    private static String getSerialLegacy() {
        return Build.SERIAL;
    }

    /**
     * Retrieves a map with build specific information to be added to the payload
     *
     * @param buildMap HashMap used to contain calculated data
     * @return A HashMap that's populated with build information
     */
    private Map<String, Object> getBuildInfo(Map<String, Object> buildMap) {
        buildMap.put("mbb", Build.BRAND);
        buildMap.put("mbmf", Build.MANUFACTURER);
        buildMap.put("mbm", Build.MODEL);
        buildMap.put("mbp", Build.PRODUCT);

        String buildSerial = getSerial();
        if(!TextUtils.isEmpty(buildSerial)) {
            buildMap.put("mabs", buildSerial);
        }

        buildMap.put("mabf", Build.FINGERPRINT);
        buildMap.put("mabsdk", Build.VERSION.SDK_INT);
        buildMap.put("mpi", "android");

        String buildVersion = Build.VERSION.RELEASE;

        if (buildVersion != null) {
            buildMap.put("mabv", buildVersion);

            String[] version = buildVersion.split("\\.");

            try {
                buildMap.put("mpmv", Integer.valueOf(version[0]));
                int minorVersion = 0;
                if (version.length > 1) {
                    minorVersion = Integer.valueOf(version[1]);
                }

                buildMap.put("mpmiv", minorVersion);
            } catch (NumberFormatException e) {
                Utils.debug(e);
            }
        }

        return buildMap;
    }

    /**
     * Returns collection of codes for all device features provided through the feature manager,
     *
     * @param context Context object to be used to retrieve sensor information
     * @return A List containing feature codes for features specified in the feature names map
     */
    private List<String> getFeatures(Context context) {
        List<String> features = new ArrayList<>();

        if (context == null) {
            return features;
        }

        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
            FeatureInfo[] available = packageManager.getSystemAvailableFeatures();

            for (FeatureInfo feature : available) {
                String featureName = feature.name;

                if (featureName != null && FEAT_NAMES.containsKey(featureName)) {
                    features.add(FEAT_NAMES.get(featureName));
                }
            }
        }

        return features;
    }

    /**
     * Builds the encoded page mode data, or "{}" when no context is set.
     *
     * @throws NuDetectException
     */
    private String getPageModeData() throws NuDetectException {
        Map<String, Object> duplicatedWidgetData = new HashMap<>(this.getWidgetData());

        duplicatedWidgetData.put("didtz", this.getDeviceTimezone());

        // Add the actual screen resolution of the device
        if (!this.screenResInfo.equals("")) {
            duplicatedWidgetData.put("sr", this.screenResInfo);
        }

        String versionName = "";

        if (this.context != null) {
            Context context = this.context.get();

            if (context != null) {
                try {
                    PackageManager packageManager = context.getPackageManager();

                    if (packageManager != null) {
                        PackageInfo packageInfo =
                                packageManager.getPackageInfo(context.getPackageName(), 0);

                        versionName = packageInfo.versionName;
                    }
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }

            final Map<String, Object> widgetData = duplicatedWidgetData;

            duplicatedWidgetData.put("ua", versionName);

            Random random = new Random();
            double randomLong = Math.floor(random.nextDouble() * 1_000_000) + 1_000;
            duplicatedWidgetData.put("wkr", (int)randomLong);
            duplicatedWidgetData.put("ipr", drainInputProfile());

            Map<String, Object> pageModeDataMap = new HashMap<String, Object>() {
                {
                    put("widgetData", widgetData);
                    put("sid", getValidatedSessionID());
                    put("wt", widgetKey);
                }
            };

            Utils.debug(placement + "-REQUEST: " + pageModeDataMap.toString());

            return encryptMap(pageModeDataMap);
        }

        return "{}";
    }

    /**
     * Serializes the map to JSON and applies ROT13 to it.
     */
    private String encryptMap(Map<String, Object> data) {
        return rotateBy13(new JSONObject(data).toString());
    }

    /**
     * Retrieves the encoded event code.
     *
     * @param e An event type enum
     * @return Encoded event code
     */
    static String getEventCode(Event e) {
        String eventCode;

        switch (e) {
            case NDS_EVENT_FORM_STATES:
                eventCode = "st";
                break;
            case NDS_EVENT_FORM_FIELD_FOCUS:
                eventCode = "ff";
                break;
            case NDS_EVENT_FORM_FIELD_BLUR:
                eventCode = "fb";
                break;
            case NDS_EVENT_KEY_DOWN:
                eventCode = "kd";
                break;
            case NDS_EVENT_KEY_UP:
                eventCode = "ku";
                break;
            case NDS_EVENT_MOUSE_MOVE:
                eventCode = "mm";
                break;
            case NDS_EVENT_MOUSE_CLICK:
                eventCode = "mc";
                break;
            case NDS_EVENT_TOUCH_EVENT:
                eventCode = "te";
                break;
            case NDS_EVENT_FORM_SUBMIT:
                eventCode = "fs";
                break;
            case NDS_EVENT_IGNORED:
                eventCode = "kk";
                break;
            case NDS_EVENT_DEVICE_MOTION:
                eventCode = "dm";
                break;
            case NDS_EVENT_DEVICE_MOTION_SAMPLE:
                eventCode = "dms";
                break;
            default:
                eventCode = "";
        }

        return eventCode;
    }

    /**
     * Creates the Base64 encoded payload.
     *
     * @return Payload data
     */
    public String createPayload() {
        return createPayload(null);
    }

    public String createPayload(NdsErrorCallback errorCallback) {
        JSONObject sdkPayload;
        Map<String, Object> payloadMap = new HashMap<>();
        boolean canBuildPayload = true;

        if (this.captchaRequestType == CaptchaRequestType.CAPTCHA_PLAYER
                && this.captchaPlayer != null) {
            this.captchaResponse = this.captchaPlayer.getResponse();
        }

        try {
            payloadMap.put("sid", this.getValidatedSessionID());
            payloadMap.put(NDPD_PAGE_MODE_FIELD, this.getPageModeData());

            // Only if the response is set, we'll add the field to the map.
            if (this.captchaResponse != null) {
                payloadMap.put(NDPD_CAPTCHA_RESPONSE_FIELD, this.captchaResponse.toJSON());
                this.captchaResponse = null;
            }
        } catch (NuDetectException | JSONException e) {
            canBuildPayload = false;
            if (errorCallback != null) {
                errorCallback.errorHandler(e);
            }
        }

        if (canBuildPayload && (sdkPayload = new JSONObject(payloadMap)) != null) {
            String json = sdkPayload.toString();
            if (json != null) {

                byte[] jsonBytes = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    jsonBytes = json.getBytes(StandardCharsets.UTF_8);
                } else {
                    try {
                        jsonBytes = json.getBytes("UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        // Do nothing
                    }
                }

                // Return the Base64 encoded payload
                return this.converterUtil.base64ByteToString(jsonBytes);
            }
        }

        return null;
    }

    /**
     * @deprecated Use {@link #readPayload(String, NdsCompletionCallback)} instead. This will read a payload ready to load the captcha.
     */
    @Deprecated
    public void readPayload(String payload) {
        readPayload(payload, null);
    }

    /**
     * Reads payload into memory, parsing data into fields in the SDK.
     *
     * @param payload Base64 encoded string payload
     */
    public void readPayload(String payload, NdsCompletionCallback completionCallback) {
        if (payload != null) {
            byte[] payloadBytes = Base64.decode(payload, Base64.DEFAULT);
            try {
                String payloadString;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    payloadString = new String(payloadBytes, StandardCharsets.UTF_8);
                } else {
                    try {
                        payloadString = new String(payloadBytes, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        Utils.debug(e);
                        payloadString = "";
                    }
                }
                JSONObject payloadObject = new JSONObject(payloadString);

                if (payloadObject.has("website-id")) {
                    this.websiteID = payloadObject.getString("website-id");
                }
                if (payloadObject.has("api-url")) {
                    this.apiBaseUrl = payloadObject.getString("api-url");
                }
                if (payloadObject.has("interdiction-type")) {
                    this.interdictionType = payloadObject.getString("interdiction-type");
                }

                // Flag to denote if current does 3DS authentication
                if (payloadObject.has("3ds-enabled")) {
                    this.m3DSEnabled = payloadObject.getBoolean("3ds-enabled");
                } else {
                    this.m3DSEnabled = false;
                }

                this.readPayloadCaptchaRequest(payloadObject);
                this.readPayloadCaptchaPlayer(payloadObject, completionCallback);
            } catch (JSONException e) {
                Utils.debug(e);
                if (completionCallback != null) {
                    completionCallback.onError(new NuDetectPayloadException(e));
                }
            }
        } else if (completionCallback != null) {
            completionCallback.onComplete();
        }

    }

    /**
     * Reads the captcha request from the payload, if present.
     *
     * @param payloadObject
     * @throws JSONException
     */
    private void readPayloadCaptchaRequest(JSONObject payloadObject) throws JSONException {
        if (payloadObject.has("ndpd-captcha-request")) {
            String requestString = payloadObject.getString("ndpd-captcha-request");
            if (requestString != null) {
                JSONObject requestObject = new JSONObject(requestString);
                
                // Parse the captcha information and setup the captcha request here.
                String token = requestObject.getString("token");
                String language = requestObject.getString("language");
                String challengeURL = requestObject.getString("challengeBaseUrl");
                String requestId = requestObject.getString("requestId");
                String mode = requestObject.getString("playerMode");
                MobileNuCaptchaType type = mode.equals("VIDEO")
                        ? MobileNuCaptchaType.CaptchaTypeVideo
                        : MobileNuCaptchaType.CaptchaTypeAudio;
                int width = requestObject.getInt("videoWidth");
                int height = requestObject.getInt("videoHeight");

                this.captchaRequest = MobileNuCaptchaRequest.createInstance(token, language, requestId, challengeURL, type, width, height);
            } else {
                // If the payload contains the field but the value is null, set it to null.
                this.captchaRequest = null;
            }
        }
    }

    /**
     * Reads the captcha player html, template and messaging from the payload
     * and configures or creates the captcha player.
     *
     * @param payloadObject
     * @param completionCallback
     * @throws JSONException
     */
    private void readPayloadCaptchaPlayer(JSONObject payloadObject, NdsCompletionCallback completionCallback) throws JSONException {
        String html = null;
        try {
            String templateBase = null;
            if (payloadObject.has(NDPD_CAPTCHA_HTML_FIELD)) {
                String htmlString = payloadObject.getString(NDPD_CAPTCHA_HTML_FIELD);
                JSONObject htmlObject = new JSONObject(htmlString);
                html = parseCaptchaComponent(htmlObject, "html");
                templateBase = parseCaptchaComponent(htmlObject, "template");
            }

            String messaging = null;
            if (payloadObject.has("ndpd-captcha-messaging")) {
                String messagingString = payloadObject.getString("ndpd-captcha-messaging");
                JSONObject messagingObject = new JSONObject(messagingString);
                messaging = parseCaptchaComponent(messagingObject, "base") + parseCaptchaComponent(messagingObject, "android");
            }

            if (this.captchaPlayer != null) {
                this.captchaPlayer.configureWebViewWithHtml(
                        html,
                        templateBase,
                        messaging,
                        completionCallback);
            } else if (html != null && templateBase != null && messaging != null && this.context != null) {
                Context context = this.context.get();
                this.captchaPlayer = new MobileNuCaptcha(
                        context,
                        html,
                        templateBase,
                        messaging,
                        completionCallback
                );
            } else if (completionCallback != null) {
                completionCallback.onComplete();
            }
        } catch (JSONException e) {
            if (html != null && this.captchaPlayer != null) {
                this.captchaPlayer.configureWebViewWithHtml(
                        null,
                        null,
                        null,
                        completionCallback);
            }
            throw e;
        }
    }

    /**
     * Returns the string value for the key, or null if the key is absent.
     *
     * @param obj
     * @param key
     * @throws JSONException
     */
    private String parseCaptchaComponent(JSONObject obj, String key) throws JSONException {
        String component = null;
        if (obj.has(key)) {
            component = obj.getString(key);
        }

        return component;
    }

    /**
     * Returns the mobile NuCaptcha instance.
     *
     * @return NuCaptcha instance
     */
    public MobileNuCaptcha getMobileNuCaptcha() {
        this.captchaRequestType = CaptchaRequestType.CAPTCHA_PLAYER;
        return this.captchaPlayer;
    }

    /**
     * Set the placement string
     *
     * @param placement The placement parameter
     */
    public void setPlacementString(String placement) {
        this.placement = placement;
    }

    /**
     * Set the page of the placement
     *
     * @param page The page of the placement parameter
     */
    public void setPlacementPage(int page) {
        this.placementPage = page;
    }

    /**
     * Helper function to get the device time zone.
     *
     * @return Time zone of device in minutes.
     */
    private int getDeviceTimezone() {
        Calendar cal = Calendar.getInstance();
        return -(cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET))/(60*1000);
    }

    /**
     * Helper function to generate a user agent string.
     *
     * @return Generated user agent string
     */
    static String getUserAgent() {
        return String.format(
                "NuDetectSDK/%1$s (Android; Android %2$s; %3$s)",
                VERSION_NAME,
                Build.VERSION.RELEASE,
                Locale.getDefault().toString()
        );
    }

    /**
     * Retrieves the adjusted time.
     *
     * @param now A valid unix timestamp.
     * @return Adjusted time.
     */
    private long getAdjustedTime(long now) {
        return now - lastInputEvent;
    }


    /**
     * Runs the init request in the background and processes its result
     * on the main thread.
     */
    static class InitTask extends AsyncTask<Void, Void, Object> {
        private NdsErrorCallback mErrorCallback;

        InitTask(NdsErrorCallback errorCallback) {
            mErrorCallback = errorCallback;
        }

        @Override
        protected Object doInBackground(Void... params) {
            return NuDetectSDK.getInstance().getInitResult();
        }

        @Override
        protected void onPostExecute(Object result) {
            NuDetectSDK.getInstance().processInitResult(result, mErrorCallback);
        }
    }
}

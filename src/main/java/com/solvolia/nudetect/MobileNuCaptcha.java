/*
 * Hosts a captcha page in a WebView and collects the user's answer from it. The page is built from
 * body, head and script fragments and loaded on the main thread, and only then does getWebPlayer
 * return the view. Page scripts report back through three JavaScript objects: one sends the token,
 * index, type and answer field id, one sends text typed into that field, and one forwards focus,
 * blur, keydown and other events to NuDetectSDK. getResponse packages the collected values once
 * token, index and type are all present.
 */
package com.solvolia.nudetect;

import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileNuCaptcha {

    private static final String WEB_VIEW_HTML_MIME_TYPE = "text/html";
    private static final String WEB_VIEW_UTF_ENCODING = "UTF-8";
    private static final String CAPTCHA_TYPE = "type";
    private static final String CAPTCHA_INDEX = "index";
    private static final String CAPTCHA_TOKEN = "token";
    private static final String ANSWER_ID = "answerID";

    /**
     * Held weakly so this object does not keep the context alive; each use checks get() for null
     * and, if it was collected, skips the work or just completes the callback.
     */
    private WeakReference<Context> context;

    /**
     * Set true only by the posted load task and false by clearCaptchaPlayerView; getWebPlayer
     * reads it on whatever thread calls it.
     */
    private AtomicBoolean validCaptchaPlayer;

    private String captchaToken;
    private Integer captchaIndex;
    private String captchaAnswer = "";
    private MobileNuCaptchaType captchaType;
    /**
     * Name of the page input whose value counts as the answer; it is null until the page sends
     * answerID, so no answer is recorded before then.
     */
    private String answerInputFieldId;

    private CaptchaWebView captchaWebView;

    MobileNuCaptcha(Context appContext, String bodyHtml,String headHtml, String scriptStr, final NdsCompletionCallback callback) {
        this.context = new WeakReference<>(appContext);
        this.validCaptchaPlayer = new AtomicBoolean(false);
        this.configureWebViewWithHtml(bodyHtml,headHtml,scriptStr, callback);
    }

    public CaptchaWebView getWebPlayer() {
        // Returns null until the posted load task has run, and again after clearCaptchaPlayerView,
        // so callers must handle a missing view.
        return this.validCaptchaPlayer.get() ? captchaWebView : null;
    }

    void configureWebViewWithHtml(String partialBodyStr, String partialHeadStr, String partialScriptStr, final NdsCompletionCallback callback) {
        // On reuse, stale values are wiped and a blank page load is posted; it is queued on the
        // same main looper ahead of the new page's load, so the new page replaces it.
        if (captchaWebView != null) {
            clearCaptchaData();
            clearCaptchaPlayerView();
        }

        final String captchaWebPage = constructWebHtml(partialBodyStr, partialHeadStr,partialScriptStr);

        // A null fragment gives no page: the callback still reports completion and the player
        // stays invalid.
        if (captchaWebPage == null) {
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }

        final Context ctx = context.get();

        if (ctx != null) {
            // The view and its three JavaScript objects are created once and reused for later
            // pages; registering them before the first load lets that page reach them.
            if (captchaWebView == null) {
                captchaWebView = createCaptchaWebView(ctx);
                captchaWebView = addCaptchaWebViewListeners(captchaWebView);
            }

            // WebView calls must run on the main thread, so the load, the validity flag and the
            // callback are posted there together; the callback fires once loading starts, not when
            // the page finishes.
            Handler mainHandler = new Handler(ctx.getMainLooper());
            Runnable ui = new Runnable() {
                @Override
                public void run() {
                    captchaWebView.loadDataWithBaseURL(null, captchaWebPage, WEB_VIEW_HTML_MIME_TYPE, WEB_VIEW_UTF_ENCODING, null);
                    validCaptchaPlayer.set(true);
                    if(callback != null) {
                        callback.onComplete();
                    }
                }
            };

            mainHandler.post(ui);
        } else {
            // With the context collected nothing is loaded, yet onComplete is still called; this
            // method never calls onError.
            if(callback != null) {
                callback.onComplete();
            }
        }
    }

    MobileNuCaptchaResponse getResponse() {
        // Only the index, a non-empty token and a known type are required; the answer may be
        // empty.
        if (isCaptchaResponseValid()) {
            MobileNuCaptchaResponse response = new MobileNuCaptchaResponse();
            response.setAnswer(captchaAnswer);
            response.setIndex(captchaIndex);
            response.setToken(captchaToken);
            response.setType(captchaType);
            return response;
        } else {
            return null;
        }
    }

    /**
     * For body B, head H and script S the result is the doctype, then <html><head> with a no-zoom
     * viewport and a zero-margin style, then H and </head><body>B, then S in a script element,
     * then </body></html>.
     */
    private String constructWebHtml(String partialBodyStr, String partialHeadStr, String partialScriptStr) {

        if (partialBodyStr == null || partialHeadStr == null || partialScriptStr == null) {
            return null;
        }

        final String HTML_INIT = "<!DOCTYPE html>\n";
        final String HTML_HEAD = "<html><head>\n" +
                "<meta name=\"viewport\" content=\"initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\">\n\n";
        final String HTML_HEAD_STYLE = "<style>body {margin:0px; padding: 0;}</style>\n";
        final String HTML_BODY_INIT = "<body>";
        final String HTML_SCRIPT_INIT = "\n<script>\n";
        final String HTML_SCRIPT_CLOSE = "\n</script>\n";
        final String HTML_BODY_CLOSE = "</body></html>";

        final String head = HTML_HEAD + HTML_HEAD_STYLE + partialHeadStr + "</head>";
        final String body = HTML_BODY_INIT + partialBodyStr +
                HTML_SCRIPT_INIT + partialScriptStr + HTML_SCRIPT_CLOSE +
                HTML_BODY_CLOSE;

        return HTML_INIT + head + body;
    }

    private CaptchaWebView createCaptchaWebView(Context ctx) {
        // Also stores the new view in captchaWebView; the page script and the interface objects
        // need JavaScript on, and all zoom is off to match the fixed viewport.
        captchaWebView = new CaptchaWebView(ctx);
        captchaWebView.getSettings().setJavaScriptEnabled(true);
        captchaWebView.getSettings().setBuiltInZoomControls(false);
        captchaWebView.getSettings().setDisplayZoomControls(false);
        captchaWebView.getSettings().setSupportZoom(false); // No Zoom allowed

        return captchaWebView;
    }

    private CaptchaWebView addWebViewListener(CaptchaWebView captchaWebView, AbstractNuCaptchaListener listener, String listenerName) {
        captchaWebView.addJavascriptInterface(listener, listenerName);
        return captchaWebView;
    }

    private CaptchaWebView addCaptchaWebViewListeners(CaptchaWebView webView) {
        // Each object is exposed to page script under the given name, for example as
        // nuCaptchaSDKListener.postMessage taking a JSON string.
        CaptchaWebView local = addWebViewListener(webView, new NuCaptchaSDKListener(), "nuCaptchaSDKListener");
        local = addWebViewListener(local, new NuCaptchaInputListener(), "nuCaptchaInputListener");
        local = addWebViewListener(local, new NuCaptchaIPRListener(), "nuCaptchaIPRListener");
        return local;
    }

    private void clearCaptchaData() {
        // answerInputFieldId is kept, so until the next page sends answerID the input listener
        // matches the previous field name.
        setCaptchaAnswer("");
        captchaIndex = null;
        captchaToken = null;
        captchaType = null;
    }

    private void clearCaptchaPlayerView() {
        final Context ctx = context.get();
        if(ctx != null && captchaWebView != null) {

            Handler mainHandler = new Handler(ctx.getMainLooper());
            Runnable ui = new Runnable() {
                @Override
                public void run() {
                    if ( captchaWebView != null ) {
                        captchaWebView.loadDataWithBaseURL(null, "", WEB_VIEW_HTML_MIME_TYPE, WEB_VIEW_UTF_ENCODING, null);
                    }
                }
            };

            mainHandler.post(ui);

        }
        // Cleared at once, before the blank load runs, so getWebPlayer stops returning the view
        // immediately.
        validCaptchaPlayer.set(false);
    }

    private boolean isCaptchaResponseValid() {
        return (captchaIndex != null && captchaToken != null && !captchaToken.isEmpty() && captchaType != null);
    }

    /**
     * postMessage parses the text as a JSON object and hands it to the subclass; bad JSON, or a
     * bad value found while processing, is logged and the rest of that message dropped. WebView
     * calls these methods on a background thread, not the main thread.
     */
    private abstract class AbstractNuCaptchaListener {
        @JavascriptInterface
        @SuppressWarnings("unused")
        public void postMessage(String message) {
            try {
                final JSONObject jObject = new JSONObject(message);
                processListenerData(jObject);
            } catch (JSONException e) {
                Utils.debug(e);
            }
        }

        abstract void processListenerData(JSONObject jObject) throws JSONException;
    }

    private class NuCaptchaSDKListener extends AbstractNuCaptchaListener {
        @Override
        void processListenerData(JSONObject jObject) throws JSONException {
            // Unknown keys are ignored; a non-numeric index throws JSONException, which ends the
            // loop, so keys not yet visited in that message are lost.
            for (Iterator it = jObject.keys(); it.hasNext(); ) {
                String key = (String) it.next();
                switch (key) {
                    case CAPTCHA_TOKEN:
                        setCaptchaToken(jObject.getString(CAPTCHA_TOKEN));
                        break;
                    case CAPTCHA_INDEX:
                        setCaptchaIndex(jObject.getInt(CAPTCHA_INDEX));
                        break;
                    case CAPTCHA_TYPE:
                        setCaptchaType(jObject.getString(CAPTCHA_TYPE));
                        break;
                    case ANSWER_ID:
                        setAnswerInputFieldId(jObject.getString(ANSWER_ID));
                        break;
                    default:
                        continue;
                }
            }
        }
    }

    private class NuCaptchaIPRListener extends AbstractNuCaptchaListener {
        @Override
        void processListenerData(JSONObject jObject) throws JSONException {
            // Each key is a component id and its value an event name; {"answer":"focus"} makes
            // recordIprMessage log a field-focus event for control answer.
            for (Iterator it = jObject.keys(); it.hasNext(); ) {
                String key = (String) it.next();
                String value = jObject.getString(key);
                recordIprMessage(value, key);
            }
        }
    }

    private class NuCaptchaInputListener extends AbstractNuCaptchaListener {
        @Override
        void processListenerData(JSONObject jObject) throws JSONException {
            for (Iterator it = jObject.keys(); it.hasNext(); ) {
                String key = (String) it.next();
                // Only the key equal to the announced answer field updates the answer; before
                // answerID arrives the field is null and no key matches.
                if (key.equals(answerInputFieldId)) {
                    String value = jObject.getString(key);
                    setCaptchaAnswer(value);
                }
            }
        }
    }

    private void recordIprMessage(String event, String componentID) {
        if (event != null && componentID != null) {
            // Names other than focus, blur and keydown fall back to a touch event, logged as a
            // player control; the three named events are logged as a player input.
            NuDetectSDK.Event eventType = NuDetectSDK.Event.NDS_EVENT_TOUCH_EVENT;
            switch (event) {
                case "focus":
                    eventType = NuDetectSDK.Event.NDS_EVENT_FORM_FIELD_FOCUS;
                    break;
                case "blur":
                    eventType = NuDetectSDK.Event.NDS_EVENT_FORM_FIELD_BLUR;
                    break;
                case "keydown":
                    eventType = NuDetectSDK.Event.NDS_EVENT_KEY_DOWN;
                    break;
            }
            IPR.Control.IprControlType controlType = eventType == NuDetectSDK.Event.NDS_EVENT_TOUCH_EVENT ?
                    IPR.Control.IprControlType.CAPTCHA_PLAYER_CONTROL : IPR.Control.IprControlType.CAPTCHA_PLAYER_INPUT;

            NuDetectSDK.getInstance().ndoLogInputEvent(NuDetectSDK.getEventCode(eventType),new Object[]{new IPR.Control(componentID,controlType)},true);
        }
    }

    private void setCaptchaAnswer(String answer){
        this.captchaAnswer = answer != null ? answer : "";
    }

    private void setCaptchaToken(String token){
        this.captchaToken = token;
    }

    private void setCaptchaIndex(int index){
        this.captchaIndex = index;
    }

    private void setCaptchaType(String typeStr) {
        try {
            // Unknown or lower-case strings make fromString return null, which leaves the response
            // invalid.
            this.captchaType = MobileNuCaptchaType.fromString(typeStr);
        } catch (IllegalArgumentException e) {
            this.captchaType = null;
        }
    }

    private void setAnswerInputFieldId(String id) {
        this.answerInputFieldId = id;
    }
}

/*
 * Collects Helpshift settings in static fields: customer metadata, tags, a tag filter and a
 * contact-us mode, plus flags for start, one-time initialization and a pending count refresh. Most
 * calls that reach the SDK are wrapped in task objects and posted to the UI thread of the GameApp
 * singleton. The show methods work differently: they build an options map from the current fields
 * on the calling thread and hand it to launchTask. requestNotificationCount does nothing until
 * start or setStarted has set started, and onResume consumes the pendingRefresh flag.
 */
package com.sellerex.titan;

import android.os.Handler;

import com.helpshift.a_2;
import com.helpshift.support.dl;
import com.helpshift.support.dx;

import java.util.HashMap;

public class HelpshiftTitan {

    /**
     * Set only by callInit in this class, and nothing here resets it, so the init call there runs
     * at most once per process.
     */
    public static boolean initialized;
    static boolean pendingRefresh;
    static int notificationCount;
    static Handler handler;
    static boolean visible;

    static final HashMap<String, String> metadata = new HashMap<String, String>();
    static String[] tags = new String[0];
    static String[] lastTags = new String[0];
    private static String[] withTagsMatching = new String[0];
    /**
     * Stays dx.c until setContactUsMode is called, and every options map passes it as
     * "enableContactUs".
     */
    private static int contactUsMode = dx.c;

    /**
     * Set by start or setStarted; it gates requestNotificationCount and makes start run its body
     * once.
     */
    private static boolean started;

    static void setSupportListener() {
        dl.a(new HelpshiftSupportListener(null));
    }

    static boolean markRefreshPending(boolean value) {
        pendingRefresh = true;
        return true;
    }

    public static void setMetadataCallback() {
        GameApp.getInstance().runOnUiThread(new SetMetadataCallbackTask());
    }

    public static void setUserIdentifier(final String identifier) {
        GameApp.getInstance().runOnUiThread(new SetUserIdentifierTask(identifier));
    }

    public static void requestNotificationCount() {
        // Before start the request is dropped, not queued, so a refresh consumed by onResume at
        // that time posts nothing.
        if(started) {
            GameApp.getInstance().runOnUiThread(new SetNotificationListenerRunnable());
        }
    }

    static void setStarted(boolean value) {
        started = value;
    }

    /**
     * Asks the SDK for the unread count again; the init handler receives it.
     */
    static void refreshSession() {
        requestNotificationCount();
    }

    public static boolean isVisible() {
        return visible;
    }

    /**
     * Consumes the flag set by markRefreshPending, so each pending refresh triggers at most one count
     * request.
     */
    public static void onResume() {
        if (pendingRefresh) {
            pendingRefresh = false;
            requestNotificationCount();
        }

    }

    public static void clearMetadata() {
        metadata.clear();
        tags = new String[0];
        HelpshiftTitan.withTagsMatching = new String[0];
    }

    public static int getNotificationCount() {
        return notificationCount;
    }

    public static void setNameAndEmail(final String name, final String email) {
        GameApp.getInstance().runOnUiThread(new SetNameAndEmailTask(name, email));
    }

    public static void setMetadataTags(final String tagsList) {
        // Splitting never yields an empty array. "" gives {""}, which is stored as one empty tag,
        // and "a,,b" keeps an empty middle entry.
        // lastTags points at the same array as tags, and clearMetadata replaces tags without
        // touching lastTags.
        lastTags = tags = tagsList.split(",");
    }

    public static void setWithTagsMatching(final String withTagsMatchingList) {
        // Like tags, an empty string gives one empty entry, so buildOptions still adds a
        // withTagsMatching block.
        HelpshiftTitan.withTagsMatching = withTagsMatchingList.split(",");
    }

    public static void leaveBreadcrumb(final String breadcrumb) {
        GameApp.getInstance().runOnUiThread(new LeaveBreadcrumbTask(breadcrumb));
    }

    public static void setSDKLanguage(String language) {
        GameApp.getInstance().runOnUiThread(new SetLanguageTask(language));
    }

    public static void setPushNotificationToken(String token) {
        final GameApp context = GameApp.getInstance();
        context.runOnUiThread(new SetPushTokenTask(context, token));
    }

    public static void handlePushNotification(String extrasString) {
    }

    public static void start(String apiKey, String domainName, String appId) {
        // Later calls are ignored even with different keys, unless setStarted(false) has re-armed
        // the flag.
        if (!started) {
            started = true;
            GameApp.getInstance().runOnUiThread(new HelpshiftInitRunnable(apiKey, domainName, appId));
        }
    }

    public static void callInit() {
            if(!initialized){
                a_2.a(dl.a());
                initialized = true;
            }
    }

    public static void setMetadata(String key, String value) {
        // An existing key is overwritten. buildOptions copies the map, so changes made here do not
        // alter options that were already built.
        metadata.put(key, value);
    }

    public static void setContactUsMode(int contactUsMode) {
        HelpshiftTitan.contactUsMode = contactUsMode;
    }

    public static void showConversation() {
        // The options are built here on the caller's thread, so the launched task gets the state
        // as it was at this call.
        final HashMap<String, Object> options = buildOptions();
        GameApp.getInstance().launchTask(new ShowFaqsRunnable(options));
    }

    public static void showFAQ() {
        final HashMap<String, Object> config = buildOptions();
        GameApp.getInstance().launchTask(new ShowFaqsWithMetadataRunnable(config));
    }

    public static void showFAQSection(String sectionTag) {
        final HashMap<String, Object> options = buildOptions();
        GameApp.getInstance().launchTask(new ShowSectionWithMetadataRunnable(sectionTag, options));
    }

    public static void showSingleFAQ(String faqId) {
        final HashMap<String, Object> options = buildOptions();
        GameApp.getInstance().launchTask(new ShowConversationRunnable(faqId, options));
    }

    /**
     * Example: metadata {level=5}, tags {"vip"} and no filter give hs-custom-metadata={level=5,
     * hs-tags=[vip]}, the three fixed flags and enableContactUs, with no withTagsMatching key. The
     * tag arrays go in by reference, but the setters replace the arrays rather than changing them,
     * so a built map does not change afterwards.
     */
    private static final HashMap<String, Object> buildOptions() {
        final HashMap<String, Object> config = new HashMap<String, Object>(1);
        final HashMap<String, Object> c = new HashMap<String, Object>(metadata);

        // The length is zero only at first or after clearMetadata, because split always returns at
        // least one element.
        if (tags.length > 0) {
            c.put("hs-tags", tags);
        }
        config.put("hs-custom-metadata", c);

        config.put("gotoConversationAfterContactUs", false);
        config.put("showSearchOnNewConversation", true);
        config.put("showConversationResolutionQuestion", true);
        config.put("enableContactUs", contactUsMode);

        if (withTagsMatching.length > 0) {
            HashMap<String, Object> wtm = new HashMap<String, Object>(2);
            wtm.put("operator", "or");
            wtm.put("tags", withTagsMatching);
            config.put("withTagsMatching", wtm);
        }

        return config;
    }
}

// Stand-in for the Helpshift support SDK (its support server cannot be had here): only the members this
// game calls, with the obfuscated letters the game uses.
// The support screens: each opens by starting an Intent whose action names the screen and whose
// extras carry the options. The unread count is what a test set in `notificationCount`.
package com.helpshift.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.helpshift.a_2;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class dl {

    public static final String CONVERSATION = "com.helpshift.support.CONVERSATION";
    public static final String FAQS = "com.helpshift.support.FAQS";
    public static final String FAQ_SECTION = "com.helpshift.support.FAQ_SECTION";
    public static final String SINGLE_FAQ = "com.helpshift.support.SINGLE_FAQ";
    public static final String SEARCH = "com.helpshift.support.SEARCH";

    public static volatile int notificationCount;
    public static volatile b_2 metadataCallback;
    public static volatile String userIdentifier;
    public static final List<String> breadcrumbs = new CopyOnWriteArrayList<String>();
    private static volatile dw listener;

    public static dl a() {
        return new dl();
    }

    public static void a(dw supportListener) {
        listener = supportListener;
    }

    /** Sends the unread count to the count handler, as a Bundle with the key "value". */
    public static void a(Handler countHandler, Handler failHandler) {
        Bundle data = new Bundle();
        data.putInt("value", notificationCount);
        Message message = countHandler.obtainMessage();
        message.obj = data;
        countHandler.sendMessage(message);
    }

    /** The conversation. */
    public static void a(Context context, HashMap options) {
        show(context, CONVERSATION, null, options);
    }

    /** The FAQ list. */
    public static void b(Context context, HashMap options) {
        show(context, FAQS, null, options);
    }

    /** One FAQ section, by its tag. */
    public static void b(Context context, String sectionTag, HashMap options) {
        show(context, FAQ_SECTION, sectionTag, options);
    }

    /** One FAQ, by its id. */
    public static void a(Context context, String faqId, HashMap options) {
        show(context, SINGLE_FAQ, faqId, options);
    }

    public static void a(String faqId) {
        show(null, SINGLE_FAQ, faqId, new HashMap());
    }

    public static void b(String query) {
        show(null, SEARCH, query, new HashMap());
    }

    public static void c(String sectionId) {
        show(null, FAQ_SECTION, sectionId, new HashMap());
    }

    public static void setMetadataCallback(b_2 callback) {
        metadataCallback = callback;
    }

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    public static void leaveBreadCrumb(String breadcrumb) {
        breadcrumbs.add(breadcrumb);
    }

    /** The user leaves the support screens. */
    public static void closeScreens() {
        if (listener != null) {
            listener.b();
        }
    }

    private static void show(Context context, String screen, String id, HashMap options) {
        Intent intent = new Intent(screen).putExtra("id", id).putExtra("options", (Serializable) options);
        if (context == null) {
            context = a_2.context;
        }
        if (context != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        if (listener != null) {
            listener.a();
        }
    }
}

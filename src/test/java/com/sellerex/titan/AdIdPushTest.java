/*
 * Robolectric tests for the advertising id lookup, the install tracker, push registration and
 * messages, and a preferences wrapper that hides stored keys and values. Engine records the native
 * calls the app makes, and reset clears that record and the shared static state so each test
 * starts fresh.
 */
package com.sellerex.titan;

import static android.app.Notification.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.mobileapptracker.MobileAppTracker;
import java.util.*;
import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AdIdPushTest extends EngineSandbox {

    /**
     * Because this constant is named R, it hides the app's R class, so the icon check below uses
     * the full class name.
     */
    static final String R = "com.google.android.c2dm.intent.";
    GCMIntentService gcm;

    @Before
    public void reset() {
        Engine.reset();
        AdvertisingIdClient.info = null;
        ApplicationUtil.advertiserInfoReady.set(false);
        ApplicationUtil.advertisingId = "x";
        ApplicationUtil.adTrackingEnabled = true;
        GCMIntentService.registrationUpdated = false;
        gcm = Robolectric.buildService(GCMIntentService.class).create().get();
    }

    static boolean blocked() {
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t instanceof AdvertisingIdThread && t.getState() == Thread.State.BLOCKED) return true;
        return false;
    }

    @Test
    public void adId() throws Exception {
        GameHost h = GameHost.launch("p", 480, 800);
        // An AdvertisingIdThread that reaches this lock blocks. The loop waits up to about ten
        // seconds for that, and the frames around it must not call init while the id is not ready.
        synchronized (AdvertisingIdClient.class) {
            h.frame();
            for (int i = 0; i < 1000 && !blocked(); i++) Thread.sleep(10);
            h.frame();
            assertEquals(0, Engine.calls("init").size());
        }
        h.started();
        // With no info available, the id falls back to empty and tracking reads as disabled.
        assertEquals("", ApplicationUtil.advertisingId);
        assertFalse(ApplicationUtil.adTrackingEnabled);
        Engine.reset();
        ApplicationUtil.advertiserInfoReady.set(false);
        // The second argument is the limit flag, so false here is expected to leave
        // adTrackingEnabled true.
        AdvertisingIdClient.info = new AdvertisingIdClient.Info("ad-1", false);
        GameHost.launch("p", 480, 800).started();
        assertEquals("ad-1", ApplicationUtil.advertisingId);
        assertTrue(ApplicationUtil.adTrackingEnabled);
    }

    @Test
    public void tracker() throws Exception {
        GameHost.launch("p", 480, 800);
        AdvertisingIdClient.info = new AdvertisingIdClient.Info("ad-2", true);
        GameApp.startTracker("adv", "key");
        MobileAppTracker t = MobileAppTracker.getInstance();
        // The id is set on a background thread, so the test polls for up to about ten seconds.
        for (int i = 0; t.googleAdvertisingId == null && i < 1000; i++) Thread.sleep(10);
        assertEquals("ad-2", t.googleAdvertisingId);
        assertTrue(t.limitAdTracking);
    }

    @Test
    public void register() {
        GameHost h = GameHost.launch("p", 480, 800).started();
        gcm.onHandleIntent(new Intent(R + "REGISTRATION").putExtra("registration_id", "r1"));
        h.frame();
        gcm.onHandleIntent(new Intent(R + "REGISTRATION").putExtra("error", "E"));
        h.frame();
        // This extra frame brings no new registration and must not add a call, so each result
        // reaches the engine exactly once.
        h.frame();
        assertEquals(Arrays.asList("setPushNotificationValues[0, r1, ]", "setPushNotificationValues[1, , E]"),
                Engine.calls("setPushNotificationValues"));
    }

    @Test
    public void push() {
        for (String s : new String[] {"hi", "yo"}) {
            gcm.onHandleIntent(new Intent(R + "RECEIVE").putExtra("message", s).putExtra("userId", "u1"));
        }
        List<Notification> all = shadowOf(gcm.getSystemService(NotificationManager.class)).getAllNotifications();
        // Two messages for the same user are expected to leave one notification, showing the later
        // text.
        assertEquals(1, all.size());
        Notification n = all.get(0);
        assertEquals("Titan", n.extras.getString(EXTRA_TITLE));
        assertEquals(com.sellerex.titan.R.drawable.ic_notification, n.getSmallIcon().getResId());
        assertEquals("yo", n.extras.getCharSequence(EXTRA_TEXT).toString());
        Intent i = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(GameApp.class.getName(), i.getComponent().getClassName());
        assertEquals("u1", i.getStringExtra("userId"));
    }

    @Test
    public void prefs() {
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("sp", 0);
        SecurePrefs p = new SecurePrefs(RuntimeEnvironment.getApplication(), "sp", "secret", true);
        p.putValue("k", "v1");
        assertEquals("v1", p.getValue("k"));
        Map<String, ?> all = sp.getAll();
        String k = all.keySet().iterator().next();
        assertEquals(1, all.size());
        // The stored key is not the plain key name, and the stored value does not contain the
        // plain text.
        assertNotEquals("k", k);
        assertFalse(all.get(k).toString().contains("v1"));
        // Storing an empty value deletes the entry instead of saving it.
        p.putValue("k", "");
        assertEquals(0, sp.getAll().size());
        p.putValue("k", "v1");
        p.removeValue("k");
        assertEquals(0, sp.getAll().size());
        p.putValue("k", "v1");
        p.putValue("k2", "v1");
        // The same value under two keys is stored as two different strings.
        assertEquals(2, new HashSet<Object>(sp.getAll().values()).size());
        // A fixed stored string under the hashed key reads back as v1, so reads do not depend on
        // what this instance wrote.
        sp.edit().clear().putString(k, "vqHjBHVUDQrZW9f7RwQlcA==").commit();
        assertEquals("v1", p.getValue("k"));
        // A value that does not read back reads as empty, and its entry is deleted.
        sp.edit().putString(k, "AAAA").commit();
        assertEquals("", p.getValue("k"));
        assertEquals(0, sp.getAll().size());
    }
}

/*
 * Checks HelpshiftTitan's static bridge. setUp resets HelpshiftTitan's statics and every a_2 and
 * dl field the tests read back, so a test can't see values left by another. Screens are verified
 * through the intent started on the app: its action, its "id" extra and its serialized "options"
 * map. SDK setters are verified by reading those fields directly.
 */
package com.sellerex.titan;

import static com.sellerex.titan.HelpshiftTitan.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.Intent;
import com.helpshift.a_2;
import com.helpshift.support.dl;
import com.helpshift.support.dw;
import java.util.*;
import org.junit.*;

public class HelpshiftTest extends EngineSandbox {
    GameApp app;

    @Before
    public void setUp() {
        app = GameHost.launch("u", 480, 800).app;
        setStarted(false);
        initialized = pendingRefresh = visible = false;
        notificationCount = 0;
        handler = null;
        clearMetadata();
        lastTags = new String[0];
        setContactUsMode(2);
        a_2.installCount = 0;
        a_2.config = null;
        a_2.api = null;
        a_2.name = a_2.email = a_2.language = a_2.deviceToken = dl.userIdentifier = null;
        dl.notificationCount = 0;
        dl.metadataCallback = null;
        dl.breadcrumbs.clear();
        dl.a((dw) null);
    }

    /**
     * Consumes the next started activity, so each call must match exactly one show call.
     */
    Map opts(String action, String id) {
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(action, i.getAction());
        assertEquals(id, i.getStringExtra("id"));
        return (Map) i.getSerializableExtra("options");
    }

    @Test
    public void start_installsOnceAndCounts() {
        dl.notificationCount = 4;
        // Calling start twice must install only once. The notification count set beforehand must
        // be readable once the main looper has run.
        start("key", "dom", "app");
        start("key", "dom", "app");
        idleMainLooper();
        assertEquals(1, a_2.installCount);
        assertNotNull(a_2.api);
        assertEquals(true, a_2.config.get("enableInAppNotification"));
        assertEquals(4, getNotificationCount());
        showFAQ();
        assertTrue(isVisible());
        // Closing the screens clears the visible flag that showFAQ set.
        dl.closeScreens();
        assertFalse(isVisible());
    }

    @Test
    public void show_opensScreensWithOptions() {
        setMetadata("k", "v");
        setMetadataTags("a,b");
        setWithTagsMatching("x");
        setContactUsMode(1);
        showConversation();
        Map o = opts(dl.CONVERSATION, null);
        Map md = (Map) o.get("hs-custom-metadata");
        assertEquals("v", md.get("k"));
        // Tags given as "a,b" are split into a string array under "hs-tags" inside the custom
        // metadata.
        assertArrayEquals(new String[] {"a", "b"}, (String[]) md.get("hs-tags"));
        // Contact-us mode 1 is passed through unchanged as enableContactUs.
        assertEquals(1, o.get("enableContactUs"));
        assertArrayEquals(new String[] {"x"}, (String[]) ((Map) o.get("withTagsMatching")).get("tags"));
        showFAQ();
        // The FAQ screen carries the same metadata map as the conversation.
        assertEquals(md, opts(dl.FAQS, null).get("hs-custom-metadata"));
        clearMetadata();
        showFAQSection("s");
        o = opts(dl.FAQ_SECTION, "s");
        // After clearMetadata the map is empty, and the section screen has no withTagsMatching key
        // even though tags were set earlier.
        assertEquals(new HashMap(), o.get("hs-custom-metadata"));
        assertFalse(o.containsKey("withTagsMatching"));
        showSingleFAQ("f");
        opts(dl.SINGLE_FAQ, "f");
    }

    @Test
    public void metadataCallback_carriesMetadataAndTags() {
        setMetadata("k", "v");
        setMetadataTags("a");
        setMetadataCallback();
        // The registered callback must return the current metadata plus the tag array.
        Map m = dl.metadataCallback.a();
        assertEquals("v", m.get("k"));
        assertArrayEquals(new String[] {"a"}, (String[]) m.get("hs-tags"));
    }

    @Test
    public void userDetails_reachSdk() {
        setUserIdentifier("id");
        setNameAndEmail("n", "e@x");
        leaveBreadcrumb("b");
        setSDKLanguage("fr");
        setPushNotificationToken("t");
        assertEquals("id", dl.userIdentifier);
        assertEquals("n", a_2.name);
        assertEquals("e@x", a_2.email);
        assertEquals(Arrays.asList("b"), dl.breadcrumbs);
        assertEquals("fr", a_2.language);
        assertEquals("t", a_2.deviceToken);
    }
}

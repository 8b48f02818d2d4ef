/*
 * Tests NativeFacebookManager through static hooks on the com.facebook classes. Each nextOutcome
 * field picks what the next login, share or game-request call yields. GraphRequest.answers maps a
 * graph path to the JSON returned for it. State and query results reach the engine on the next
 * frame and are checked with Engine.calls. Share and request outcomes are read back as toast text.
 * up clears all these hooks and the current token before launching, then takes the manager's
 * static instance.
 */
package com.sellerex.titan;

import static com.facebook.Outcome.CANCEL;
import static com.sellerex.titan.NativeFacebookManager.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.net.Uri;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;
import java.util.HashSet;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class FacebookTest extends EngineSandbox {
    GameHost h;
    NativeFacebookManager m;

    @Before
    public void up() {
        Engine.reset();
        LoginManager.nextOutcome = null;
        ShareDialog.nextOutcome = null;
        GameRequestDialog.nextOutcome = null;
        GraphRequest.answers.clear();
        AccessToken.setCurrentAccessToken(null);
        h = GameHost.launch("u", 480, 800).started();
        m = instance;
    }

    void put(String path, String json) throws Exception {
        GraphRequest.answers.put(path, new JSONObject(json));
    }

    @Test
    public void login() throws Exception {
        // A successful login with an empty permission set, plus a "me" answer whose user JSON is
        // later passed to facebookLogged.
        LoginManager.nextOutcome = new LoginResult(new AccessToken("t"), new HashSet<String>());
        put("me", "{\"id\":\"5\"}");
        NativeFacebookManager.login();
        // State 2 is set as soon as login starts; the frames that follow must settle it at 1.
        assertEquals(2, m.state);
        assertEquals(asList("public_profile", "user_friends"), LoginManager.getInstance().requestedPermissions);
        h.renderer.onDrawFrame(null);
        h.frame();
        assertEquals(1, m.state);
        LoginManager.nextOutcome = CANCEL;
        NativeFacebookManager.login();
        h.frame();
        LoginManager.nextOutcome = null;
        NativeFacebookManager.login();
        h.frame();
        // Expected order: the successful login gives updates 2 then 1 and then facebookLogged with
        // the user JSON and token "t". A CANCEL outcome and a null outcome each give update 2
        // followed by facebookLogout.
        assertEquals(asList("facebookStateUpdate[2]", "facebookStateUpdate[1]", "facebookLogged[{\"id\":\"5\"}, t]",
                "facebookStateUpdate[2]", "facebookLogout[]", "facebookStateUpdate[2]", "facebookLogout[]"),
                Engine.calls("facebookStateUpdate", "facebookLogged", "facebookLogout"));
    }

    @Test
    public void deniedPermissionsAskOnceMore() {
        // The first outcome lists every read permission in its set, which makes the manager log in
        // once more and consume the second outcome. The test expects exactly three state updates,
        // all of them 1.
        LoginManager.nextOutcome = new LoginResult(new AccessToken("t"), new HashSet<String>(m.readPermissions));
        NativeFacebookManager.login();
        LoginManager.nextOutcome = new LoginResult(new AccessToken("t"), new HashSet<String>());
        h.frame();
        assertEquals(asList("facebookStateUpdate[1]", "facebookStateUpdate[1]", "facebookStateUpdate[1]"),
                Engine.calls("facebookStateUpdate"));
    }

    @Test
    public void logout() {
        AccessToken.setCurrentAccessToken(new AccessToken("t"));
        m.state = 1;
        // Logout with state 1 clears the current token and reports state 0.
        NativeFacebookManager.logout();
        h.frame();
        assertNull(AccessToken.getCurrentAccessToken());
        assertEquals(asList("facebookStateUpdate[0]"), Engine.calls("facebookStateUpdate"));
    }

    @Test
    public void friends() throws Exception {
        put("me/friends", "{\"data\":[{\"id\":\"2\"}]}");
        requestFriends();
        h.frame();
        // With no answer for the path, the second request must produce no callback, leaving
        // exactly one facebookFriends.
        GraphRequest.answers.clear();
        requestFriends();
        h.frame();
        assertEquals(asList("facebookFriends[{\"data\":[{\"id\":\"2\"}]}]"), Engine.calls("facebookFriends"));
    }

    @Test
    public void userInfo() throws Exception {
        put("9", "{\"name\":\"A\"}");
        requestUserInfo("9");
        h.frame();
        assertEquals(asList("facebookUserInfo[{\"name\":\"A\"}]"), Engine.calls("facebookUserInfo"));
    }

    @Test
    public void linkStats() throws Exception {
        // The "" path supplies share_count 7. A non-empty "me/og.likes" list reports true, and an
        // empty one reports false.
        put("", "{\"share\":{\"share_count\":7}}");
        put("me/og.likes", "{\"data\":[{\"id\":\"1\"}]}");
        requestLinkStatistics("http://x");
        h.frame();
        put("me/og.likes", "{\"data\":[]}");
        requestLinkStatistics("http://x");
        h.frame();
        assertEquals(asList("facebookLinkStatistics[true, 7, http://x]", "facebookLinkStatistics[false, 7, http://x]"),
                Engine.calls("facebookLinkStatistics"));
    }

    /**
     * Sets the dialog outcome, shares, and idles the main looper so the callback can post its
     * toast, then returns that toast's text.
     */
    String share(Object o) {
        ShareDialog.nextOutcome = o;
        shareLink("T", "", "http://u", "");
        idleMainLooper();
        return getTextOfLatestToast();
    }

    String request(Object o) {
        GameRequestDialog.nextOutcome = o;
        sendGameRequest("M", "", "D", "");
        idleMainLooper();
        return getTextOfLatestToast();
    }

    @Test
    public void shareAndRequest() {
        // For both share and request, a null outcome maps to the error text, CANCEL maps to the
        // cancel text, and a result object maps to the success text.
        assertEquals(asList("Error posting story", "Publish cancelled", "Posted story",
                "Network Error", "Request cancelled", "Request sent"),
                asList(share(null), share(CANCEL), share(new Sharer.Result("p")),
                        request(null), request(CANCEL), request(new GameRequestDialog.Result("r"))));
        ShareLinkContent s = ((ShareDialog) ReflectionHelpers.getField(m, "shareDialog")).shown;
        // Empty description and image arguments become null in the content, and the URL string is
        // parsed into a Uri.
        assertArrayEquals(new Object[] {"T", null, Uri.parse("http://u"), null},
                new Object[] {s.contentTitle, s.contentDescription, s.contentUrl, s.imageUrl});
        GameRequestContent g = ((GameRequestDialog) ReflectionHelpers.getField(m, "gameRequestDialog")).shown;
        // Empty title and recipient arguments likewise arrive as null in the game request content.
        assertArrayEquals(new Object[] {"M", null, "D", null}, new Object[] {g.message, g.title, g.data, g.to});
    }
}

/*
 * Tests GooglePlayBillingManager against the billing service object `s`, which Robolectric's
 * shadow application binds in place of the store's billing service. The tests cover purchase sync,
 * the buy flow, consumption and product-detail batching. Each test calls go. It optionally
 * registers `s` for the billing bind intent, launches a GameHost, reads the private purchase
 * manager out of the app by reflection and seeds its inventory before `h.started()`. Work that
 * finishes off the test thread is awaited with until.
 */
package com.sellerex.titan;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.ComponentName;
import android.content.Intent;

import com.android.vending.billing.BillingServiceStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;

public class BillingTest extends EngineSandbox {
    BillingServiceStandIn s;
    GameHost h;
    GooglePlayBillingManager m;

    /**
     * Builds one purchase JSON whose orderId is "o" plus the id and whose token is "t" plus the
     * id. For example, buy("gem", 0) yields orderId "ogem" and token "tgem", which consume depends
     * on. In sync, state 0 keeps a purchase owned and state 1 sends it to refundedProductIds.
     */
    static String buy(String id, int state) {
        return "{\"productId\":\"" + id + "\",\"orderId\":\"o" + id + "\",\"purchaseToken\":\"t" + id
                + "\",\"purchaseState\":" + state + "}";
    }

    @Before
    public void set() {
        Engine.reset();
        s = new BillingServiceStandIn(getApplication());
        // Three owned purchases are seeded. "x" is never put in any inventory, so sync expects it
        // to be left out of ownedPurchases, while coin (state 1) is reported as refunded.
        s.addOwnedPurchase("gem", buy("gem", 0), "sig");
        s.addOwnedPurchase("x", buy("x", 0), "sig");
        s.addOwnedPurchase("coin", buy("coin", 1), "sig");
    }

    void go(boolean bind, String... ids) {
        // Without this registration the bind finds no service, which is the case noService checks
        // through isReady() being false.
        if (bind) shadowOf(getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "B"), s);
        h = GameHost.launch("p", 480, 800);
        m = getField(h.app, "purchaseManager");
        // The ids go in before `h.started()` because sync asserts owned purchases as soon as go
        // returns, so the sync run at start must already see them.
        m.inventoryProductIds.addAll(asList(ids));
        h.started();
    }

    static void until(BooleanSupplier c) throws Exception {
        // Polls the condition every 2 ms and fails the assertion once ten seconds pass without it
        // becoming true.
        for (long end = System.currentTimeMillis() + 10000; !c.getAsBoolean(); Thread.sleep(2))
            assertTrue(System.currentTimeMillis() < end);
    }

    @Test
    public void noService() {
        go(false);
        assertFalse(m.isReady());
        m.resetPurchases();
        assertEquals("No Billing service available", m.statusMessage);
        // Either of the two negative status codes is accepted.
        assertTrue(m.statusCode == -100 || m.statusCode == -101);
    }

    @Test
    public void sync() {
        go(true, "gem", "coin");
        assertTrue(m.isReady());
        assertEquals(1, m.ownedPurchases.size());
        assertEquals(buy("gem", 0), m.ownedPurchases.get(0).purchaseJson);
        assertEquals(asList("coin"), m.refundedProductIds);
    }

    @Test
    public void buy() throws Exception {
        go(true, "gem", "coin");
        m.launchPurchase("gem");
        until(() -> m.launchedProductIds.size() == 1);
        // The purchase is launched through an IntentSender, and its request code is the one that
        // later onActivityResult calls must reuse.
        assertEquals(10000004, shadowOf(h.app).getLastIntentSenderRequest().requestCode);
        // A cancelled purchase appends "gem" after the "coin" already refunded by sync, and it
        // drops pendingRequests back to zero.
        h.app.onActivityResult(10000004, RESULT_CANCELED, null);
        assertEquals(asList("coin", "gem"), m.refundedProductIds);
        assertEquals(0, m.pendingRequests);
        m.launchPurchase("gem");
        until(() -> m.launchedProductIds.size() == 2);
        h.app.onActivityResult(10000004, RESULT_OK, new Intent()
                .putExtra("INAPP_PURCHASE_DATA", buy("gem", 0)).putExtra("INAPP_DATA_SIGNATURE", "sig"));
        // A RESULT_OK intent carrying purchase data and signature adds a second owned purchase,
        // and that purchase is marked fresh.
        assertEquals(2, m.ownedPurchases.size());
        assertTrue(m.ownedPurchases.get(1).isFresh);
        // Code 7 makes the buy request fail before any launch, so the error lands in
        // purchaseResults with its response name and no request stays pending.
        s.buyResponseCode = 7;
        m.launchPurchase("coin");
        until(() -> !m.purchaseResults.isEmpty());
        assertEquals("BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED", m.purchaseResults.get(0).errorMessage);
        assertEquals(0, m.pendingRequests);
    }

    @Test
    public void consume() throws Exception {
        go(true, "gem");
        // Consumes by order id "ogem": the local list empties at once, while the matching token
        // "tgem" reaches the service later.
        m.consumePurchase("ogem");
        assertTrue(m.ownedPurchases.isEmpty());
        until(() -> !s.consumedTokens.isEmpty());
        assertEquals(asList("tgem"), s.consumedTokens);
    }

    @Test
    public void details() throws Exception {
        go(true);
        assertEquals("{\"productId\":\"gem\",\"type\":\"inapp\"}", m.getProductDetails("gem"));
        // Adds 25 ids after go(true) started with none. The expected request sizes of 20 then 5
        // show the ids are sent in batches of at most 20.
        for (int i = 0; i < 25; i++) m.inventoryProductIds.add("p" + i);
        s.detailRequests.clear();
        m.resetPurchases();
        until(() -> !m.statusDetail.isEmpty());
        List<Integer> n = new ArrayList<>();
        for (List<String> r : s.detailRequests) n.add(r.size());
        assertEquals(asList(20, 5), n);
        JSONArray a = new JSONArray(m.statusDetail);
        assertEquals(25, a.length());
        // The details array keeps inventory order, so index 24 holds "p24".
        assertEquals("p24", a.getJSONObject(24).getString("productId"));
        // statusDetail is emptied so that the later wait sees only a fresh result. Detail code 6
        // must surface as statusCode 6 with its response name and raise failCount to 1.
        s.detailsResponseCode = 6;
        m.statusDetail = "";
        m.resetPurchases();
        until(() -> m.statusCode == 6);
        assertEquals("BILLING_RESPONSE_RESULT_ERROR", m.statusMessage);
        assertEquals(1, m.failCount);
        // After the service answers 0 again, a reset must rebuild all 25 details.
        s.detailsResponseCode = 0;
        m.resetPurchases();
        until(() -> !m.statusDetail.isEmpty());
        assertEquals(25, new JSONArray(m.statusDetail).length());
    }
}

package com.sellerex.titan;

import java.util.Vector;

/**
 * Runs the engine's HTTP requests on worker threads and hands each finished one back to the
 * engine before a frame.
 */
public final class NativeHTTPClientManager {

    private static NativeHTTPClientManager instance;
    /**
     * Vectors, because workers, the UI thread and the game thread touch these lists.
     */
    static final Vector<HttpRequestTask> activeRequests = new Vector<HttpRequestTask>();
    static final Vector<HttpRequestTask> finishedRequests = new Vector<HttpRequestTask>();

    /**
     * Made on the UI thread, so finished requests are moved there.
     */
    private final HttpClientMessageHandler handler = new HttpClientMessageHandler();

    public static NativeHTTPClientManager getInstance() {
        // Not synchronized: onCreate calls this first on the UI thread, so later callers find the
        // instance already made.
        if (instance == null) {
            instance = new NativeHTTPClientManager();
        }
        return instance;
    }

    /**
     * Engine entry: a null body makes a GET, which is saved to targetPath when one is given.
     */
    public static HttpRequestTask sendRequest(String url, byte[] postBody, String timestamp, String expectedSha1, String targetPath) {
        HttpRequestTask task = new HttpRequestTask(getInstance().handler, expectedSha1, targetPath);
        if (postBody == null) {
            task.setGetRequest(url, timestamp);
        } else {
            task.setPostRequest(url, postBody, timestamp);
        }
        // Listed as active before its thread starts, so the request is tracked even if it finishes
        // at once.
        activeRequests.add(task);
        new Thread(task).start();
        return task;
    }

    static void updateBeforeFrame() {
        // Only requests finished before this call are delivered; later ones wait for the next
        // frame.
        int count = finishedRequests.size();
        for (int i = 0; i < count; i++) {
            requestFinished(finishedRequests.remove(0));
        }
    }

    static native void requestFinished(HttpRequestTask task);
}

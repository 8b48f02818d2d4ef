// Stand-in for the native game engine (libtitan): the record of every call the Java side makes into
// it, and the answers it gives. init succeeds, update keeps the game running, the back key is
// handled, and a WebView link is loaded unless a test says otherwise.
package com.sellerex.titan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Engine {

    public static final List<String> calls = new CopyOnWriteArrayList<String>();
    public static final List<HttpRequestTask> finishedRequests = new CopyOnWriteArrayList<HttpRequestTask>();
    public static volatile boolean updateResult;
    public static volatile boolean backButtonResult = true;
    public static volatile boolean overrideUrlResult;

    static void record(String name, Object... args) {
        calls.add(name + Arrays.toString(args));
    }

    /** The recorded calls of those names, in the order they came. */
    public static List<String> calls(String... names) {
        List<String> wanted = Arrays.asList(names);
        List<String> found = new ArrayList<String>();
        for (String call : calls) {
            if (wanted.contains(call.substring(0, call.indexOf('[')))) {
                found.add(call);
            }
        }
        return found;
    }

    public static void reset() {
        calls.clear();
        finishedRequests.clear();
        updateResult = false;
        backButtonResult = true;
        overrideUrlResult = false;
    }
}

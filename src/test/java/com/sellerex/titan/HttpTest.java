/*
 * Sends NativeHTTPClientManager requests to a local HttpServer on a free port. answer records the
 * method, the X-timestamp header and the body, then replies 201 with "hello". send starts a host,
 * issues one request, and frames until requestFinished reaches the engine. It then runs one more
 * frame and returns the recorded calls as text.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpTest extends EngineSandbox {

    private HttpServer server;
    private String url;
    /**
     * Written on the server's thread and read by the test thread.
     */
    private volatile String got;

    @Before
    public void setUp() throws Exception {
        Engine.reset();
        // Port 0 lets the system pick a free port, which the url then reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws java.io.IOException {
        got = exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-timestamp") + " "
                + new String(exchange.getRequestBody().readAllBytes());
        byte[] body = "hello".getBytes();
        exchange.sendResponseHeaders(201, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private String send(byte[] body, String sha1, String target) {
        GameHost host = GameHost.launch("", 480, 800).started();
        // "42" is sent as X-timestamp. The GET case records null for it, so the header is only
        // checked with a body.
        NativeHTTPClientManager.sendRequest(url, body, "42", sha1, target);
        host.frameUntil("requestFinished");
        host.frame();
        // After the extra frame the finished request must be gone from activeRequests.
        assertTrue(NativeHTTPClientManager.activeRequests.isEmpty());
        return Engine.calls("requestFinished").toString();
    }

    @Test
    public void getHandsBodyAndStatusToEngineOnce() {
        // A null body makes a GET with an empty body, so the recorded line ends in a space.
        assertEquals("[requestFinished[OK, 201, hello]]", send(null, "", ""));
        assertEquals("GET null ", got);
    }

    @Test
    public void postSendsBodyAndTimestamp() {
        assertEquals("[requestFinished[OK, 201, hello]]", send("a=1".getBytes(), "", ""));
        assertEquals("POST 42 a=1", got);
    }

    @Test
    public void downloadKeepsOnlyAVerifiedFile() throws Exception {
        File target = File.createTempFile("download", ".bin");
        // Only the temp file's path is kept; the file itself is deleted so the download has to
        // create it.
        target.delete();
        // With a target the body goes to the file and the engine gets null text. The first hash
        // keeps the file, while "00" reports FAILED and leaves no file.
        assertEquals("[requestFinished[OK, 201, null]]", send(null, "AAF4C61DDCC5E8A2DABEDE0F3B482CD9AEA9434D", target.getPath()));
        assertEquals("hello", new String(Files.readAllBytes(target.toPath())));
        target.delete();
        Engine.reset();
        assertEquals("[requestFinished[FAILED, 201, null]]", send(null, "00", target.getPath()));
        assertFalse(target.exists());
        Engine.reset();
        // Nothing listens on port 1, so the request fails with status 0.
        url = "http://127.0.0.1:1/";
        assertEquals("[requestFinished[FAILED, 0, null]]", send(null, "", ""));
    }
}

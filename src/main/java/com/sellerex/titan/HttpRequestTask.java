/*
 * Performs one HTTP GET or POST as a Runnable and reports back by sending a Message that carries
 * itself to a Handler. A setGetRequest or setPostRequest call must come first to choose the
 * method, URL, body and timestamp. run then records the outcome in state and in the response
 * fields, which the handler reads through the getters. A GET either keeps the body in memory or,
 * when a target path is given, streams it to a temporary cache file, can check its SHA-1, and
 * renames it into place.
 */
package com.sellerex.titan;

import android.os.Handler;
import android.os.Message;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HttpRequestTask implements Runnable {
    private HttpMethod2 method;
    private Handler callbackHandler;
    private byte[] postBody;
    public int responseStatus;
    private byte[] responseBody;
    private int responseCode;
    /**
     * The hex SHA-1 the downloaded file must match, compared without regard to case. An empty
     * string skips the check.
     */
    private final String expectedSha1;
    /**
     * When empty, a GET keeps the body in memory, and otherwise the body is saved to this path.
     */
    private final String targetPath;
    private String url = "";
    private String timestamp = "";
    /**
     * Becomes ACTIVE when run starts and ends as OK or FAILED.
     */
    private RequestState state = RequestState.IDLE;

    /**
     * This form creates its Handler on the constructing thread, so that thread needs a Looper. It
     * also keeps GET bodies in memory with no hash check.
     */
    public HttpRequestTask() {
        this(new Handler(), "", "");
    }

    public HttpRequestTask(Handler handler, String expectedSha1, String targetPath) {
        callbackHandler = handler;
        this.expectedSha1 = expectedSha1;
        this.targetPath = targetPath;
    }

    private static HttpURLConnection openConnection(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) (new URL(url)).openConnection();
        // Each request gets a 15-second connect timeout and a header asking the server to close
        // the connection afterwards.
        connection.setConnectTimeout(15000);
        connection.setRequestProperty("charset", "utf-8");
        connection.setRequestProperty("Connection", "close");
        return connection;
    }

    private static byte[] sha1OfFile(File file) throws IOException {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            GameApp.debuggerException(e);
            return null;
        }
        FileInputStream input = new FileInputStream(file);
        byte buffer[] = new byte[8192];
        int amount = 0;
        // amount starts at 0, so the first pass only reads. Each later pass hashes the bytes just
        // read and reads again, until read returns -1.
        for (; amount != -1; amount = input.read(buffer)) if (amount > 0) digest.update(buffer, 0, amount);
        input.close();
        return digest.digest();
    }

    private static byte[] readAll(InputStream input) throws IOException {
        // For a ByteArrayInputStream, available() is the exact remaining count, so one read fills
        // the array. Any other stream is copied 1 KB at a time until end of stream.
        if (!(input instanceof ByteArrayInputStream)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte buffer[] = new byte[1024];
            int amount;
            while ((amount = input.read(buffer, 0, 1024)) != -1) {
                output.write(buffer, 0, amount);
            }
            return output.toByteArray();
        } else {
            int size = input.available();
            byte data[] = new byte[size];
            input.read(data, 0, size);
            return data;
        }
    }

    /**
     * Writes the whole body before reading the response, then reads the full response body before
     * the status code. It returns true whenever no exception escapes, and the finally block
     * disconnects on every path.
     */
    private boolean executePost() throws IOException {
        HttpURLConnection connection = openConnection(url);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try {
            connection.setRequestProperty("X-timestamp", this.timestamp);
            // Fixed-length streaming needs the byte count before writing, which postBody.length
            // supplies.
            connection.setFixedLengthStreamingMode(postBody.length);
            BufferedOutputStream output = new BufferedOutputStream(connection.getOutputStream());
            output.write(postBody);
            output.close();
            BufferedInputStream input = new BufferedInputStream(connection.getInputStream());
            responseBody = readAll(input);
            input.close();
            responseCode = connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
        return true;
    }

    /**
     * Returns false on a hash mismatch, a missing file while hashing, or a failed rename.
     * IOExceptions from the connection or the copy propagate to run.
     */
    private boolean doGet() throws IOException {
        boolean deleteTempFile = true;
        boolean success = true;
        HttpURLConnection connection = openConnection(url);
        try {
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            InputStream is = new BufferedInputStream(connection.getInputStream());
            responseCode = connection.getResponseCode();
            if (targetPath.isEmpty()) {
                responseBody = readAll(is);
            } else {
                // The body first goes to a uniquely named file in the app cache directory, so
                // targetPath receives only a completed download.
                File file = File.createTempFile("download", ".tmp", GameApp.getInstance().getCacheDir());
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    byte buff[] = new byte[1024];
                    int j;
                    do {
                        j = is.read(buff, 0, 1024);
                        if (j != -1) {
                            fos.write(buff, 0, j);
                        } else {
                            break;
                        }
                    } while (true);
                } finally {
                    if (fos != null) {
                        fos.close();
                    }
                }
                if (!expectedSha1.isEmpty()) {
                    try {
                        byte digest[] = sha1OfFile(file);
                        if (digest != null) {
                            // Each byte is masked to 0-255 and printed as two lowercase hex
                            // digits, so byte -1 becomes 'ff'. A 20-byte digest gives 40
                            // characters.
                            StringBuilder stringBuilder = new StringBuilder(40);
                            for (byte digestByte : digest) {
                                stringBuilder.append(String.format("%02x", digestByte & 255));
                            }
                            success = stringBuilder.toString().equalsIgnoreCase(expectedSha1);
                        }
                    } catch (FileNotFoundException e) {
                        GameApp.debuggerException(e);
                        success = false;
                    } catch (Exception e) {
                        GameApp.debuggerException(e);
                    }
                }
                // Only a verified download is moved to the target path; otherwise the temp file is removed.
                if (success) {
                    success = file.renameTo(new File(targetPath));
                    deleteTempFile = !success;
                }
                if (deleteTempFile) {
                    file.delete();
                }
            }
        } finally {
            connection.disconnect();
        }
        return success;
    }

    public RequestState getState() {
        return state;
    }

    /**
     * A GET clears postBody. The timestamp is stored, but only executePost sends it as a header.
     */
    public void setGetRequest(String url, String timestamp) {
        method = HttpMethod2.GET;
        this.url = url;
        postBody = null;
        this.timestamp = timestamp;
    }

    public void setPostRequest(String url, byte body[], String timestamp) {
        method = HttpMethod2.POST;
        this.url = url;
        postBody = body;
        this.timestamp = timestamp;
    }

    public HttpMethod2 getMethod() {
        return method;
    }

    public byte[] getResponseBody() {
        return responseBody;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /**
     * Only IOException is caught, and it is logged, leaving the result false and state FAILED. If
     * neither set method was called, method is null and the task fails without any request.
     */
    @Override
    public void run() {
        state = RequestState.ACTIVE;
        if (method == HttpMethod2.GET) {
            boolean getSucceeded = false;
            try {
                getSucceeded = doGet();
            } catch (IOException e) {
                GameApp.debuggerException(e);
            }
            if (getSucceeded) {
                state = RequestState.OK;
            } else {
                state = RequestState.FAILED;
            }
        } else if (method == HttpMethod2.POST) {
            boolean postSucceeded = false;
            try {
                postSucceeded = executePost();
            } catch (IOException e) {
                GameApp.debuggerException(e);
            }
            if (postSucceeded) {
                state = RequestState.OK;
            } else {
                state = RequestState.FAILED;
            }
        } else {
            state = RequestState.FAILED;
        }
        // The Message is sent after state is final, and message.obj carries this task, so the
        // handler reads the results from the same object.
        Message message = new Message();
        message.obj = this;
        callbackHandler.sendMessage(message);
    }

}

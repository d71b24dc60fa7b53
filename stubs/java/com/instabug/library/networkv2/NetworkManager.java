// Stand-in for the Instabug SDK's com.instabug.library.networkv2.NetworkManager (no registry
// serves the SDK): sends the SDK's requests over HttpURLConnection to whatever host the request's
// URL names, paths under the API base URL (the backend stand-in on localhost when the domain setting points there), and hands
// the answer to the request's listener.
package com.instabug.library.networkv2;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import network.Request;
import network.RequestHeader;
import network.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkManager implements transport.RequestExecutor {
    /** Request types: a plain request, a multipart file upload, a file download. */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_MULTIPART = 2;
    public static final int TYPE_DOWNLOAD = 3;

    private static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "IBG-network");
        thread.setDaemon(true);
        return thread;
    });

    public NetworkManager() {
    }

    /**
     * True when the device reports an active, connected network. Without an application (no
     * context yet) the device is taken to be online.
     */
    public static boolean isOnline() {
        Application application = ActivityThread.currentApplication();
        if (application == null) {
            return true;
        }
        ConnectivityManager connectivity = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return true;
        }
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Sends request on a background thread; feature names the SDK part that asks.
     */
    public void doRequest(String feature, int type, Request request, ResultListener callback) {
        executor.execute(() -> doRequestOnSameThread(type, request, callback));
    }

    /**
     * Sends request on the calling thread. A 2xx or 3xx answer goes to onSuccess as a
     * RequestResponse; any other code or an I/O failure goes to onError as a Throwable.
     */
    public void doRequestOnSameThread(int type, Request request, ResultListener callback) {
        try {
            RequestResponse response = execute(type, request);
            if (callback == null) {
                return;
            }
            if (response.getResponseCode() >= 200 && response.getResponseCode() < 400) {
                callback.onSuccess(response);
            } else {
                callback.onError(new IOException("Request " + request + " got error code: " + response.getResponseCode()
                        + ", body: " + response.getResponseBody()));
            }
        } catch (IOException | JSONException | RuntimeException e) {
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    private static RequestResponse execute(int type, Request request) throws IOException, JSONException {
        String url = request.getUrl();
        // The SDK's request builders give paths such as "/bugs/:bug_token/state_logs": they go under the API base URL.
        if (url != null && url.startsWith("/")) {
            url = network.ApiUrls.API_URL + url;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(request.httpMethod);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            for (RequestHeader header : request.requestHeaders) {
                connection.setRequestProperty(header.name, String.valueOf(header.value));
            }
            if (type == TYPE_MULTIPART && request.attachmentFile != null) {
                writeMultipart(connection, request.attachmentFile, request.bodyParams);
            } else if (!"GET".equals(request.httpMethod) && !"DELETE".equals(request.httpMethod)) {
                byte[] body = bodyOf(request).getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            RequestResponse response = new RequestResponse();
            int code = connection.getResponseCode();
            response.setResponseCode(code);
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                if (entry.getKey() != null && !entry.getValue().isEmpty()) {
                    headers.put(entry.getKey(), entry.getValue().get(0));
                }
            }
            response.setHeaders(headers);
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    response.setResponseBody(readAll(stream));
                }
            }
            return response;
        } finally {
            connection.disconnect();
        }
    }

    /**
     * The raw body when the builder set one, otherwise the body parameters as one JSON object.
     */
    private static String bodyOf(Request request) throws JSONException {
        if (request.body != null) {
            return request.body;
        }
        JSONObject json = new JSONObject();
        for (RequestHeader param : request.bodyParams) {
            json.put(param.name, param.value);
        }
        return json.toString();
    }

    private static void writeMultipart(HttpURLConnection connection, File file, List<RequestHeader> fields) throws IOException {
        String boundary = "IBG-" + Long.toHexString(System.nanoTime());
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = connection.getOutputStream(); InputStream in = new FileInputStream(file)) {
            // The body parameters (such as metadata[file_type]) go as form fields before the file.
            for (RequestHeader field : fields) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.name + "\"\r\n\r\n"
                        + field.value + "\r\n").getBytes(StandardCharsets.UTF_8));
            }
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
                    + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toString("UTF-8");
    }
}

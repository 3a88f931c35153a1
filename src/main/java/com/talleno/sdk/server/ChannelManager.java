/*
 * Posts a payment notice to the game's server. ysdkBack reads the JSON that login saved under the
 * shared preferences key "backInfo", swaps in the pay info's extend and sends the result by POST
 * on a new thread. The single instance holds serverUrl, which must be set before ysdkBack runs.
 * The URL is read on the calling thread, so a later setServerUrl does not affect a request that
 * has already started.
 */
package com.talleno.sdk.server;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talleno.sdk.common.bean.BackInfo;
import com.talleno.sdk.common.bean.XgPayInfo;
import com.talleno.sdk.utils.XgLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class ChannelManager {

    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final ChannelManager instance = new ChannelManager();

    /**
     * Where the game's server takes payment notices. The game sets it.
     */
    private String serverUrl;

    public static ChannelManager getInstance() {
        return instance;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /**
     * Sends the backInfo that login saved, with the pay info's extend, to the game's server. The
     * request runs off the UI thread and its answer is only logged.
     */
    public void ysdkBack(Activity activity, XgPayInfo xgPayInfo) {
        // Reads the activity's private preferences file, so the notice carries whichever login was
        // saved last.
        String saved = activity.getSharedPreferences("backInfo", Context.MODE_PRIVATE).getString("backInfo", null);
        if (saved == null) {
            XgLog.e("ysdkBack: no backInfo, the user has not logged in");
            return;
        }
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        // Fields missing from the saved JSON stay null, and Gson leaves null fields out when
        // writing by default.
        BackInfo info = gson.fromJson(saved, BackInfo.class);
        info.setExtend(xgPayInfo.getExtend());
        final byte[] body = gson.toJson(info).getBytes(StandardCharsets.UTF_8);
        // Copied into a final local so the thread uses the URL as it was at this call.
        final String url = serverUrl;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    OutputStream out = conn.getOutputStream();
                    out.write(body);
                    out.close();
                    // getInputStream throws for HTTP codes of 400 and above, so those answers end
                    // up in the catch with no body logged.
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream answer = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        answer.write(buffer, 0, n);
                    }
                    in.close();
                    XgLog.d("ysdkBack answer: " + conn.getResponseCode() + " "
                            + answer.toString("UTF-8"));
                } catch (Exception e) {
                    // Any failure, including a null or malformed URL, is only logged; the caller
                    // is never told.
                    XgLog.e("ysdkBack failed: " + e);
                }
            }
        }).start();
    }
}

// Stand-in for the unserved openinstall SDK: the owner of the stats tasks j, k and l, only the members they use.
// Stats go to <url>/<path> as a form POST (HttpURLConnection); HTTP 200 is SUCCESS, another code FAIL, an I/O error ERROR.
package com.fm.openinstall.a;

import android.content.Context;
import android.text.TextUtils;

import com.fm.openinstall.c.b;
import com.fm.openinstall.c.c;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class f {

    /** Which stats are sent: b() wakeup, f() register, e() events. */
    public static class Config {
        final boolean wakeup, register, events;

        public Config(boolean wakeup, boolean register, boolean events) {
            this.wakeup = wakeup;
            this.register = register;
            this.events = events;
        }

        boolean b() {
            return wakeup;
        }

        boolean f() {
            return register;
        }

        boolean e() {
            return events;
        }
    }

    /** Counts the event batches the server took. */
    public static class Events {
        int delivered;

        void d() {
            delivered++;
        }
    }

    /** Sends one stats request. */
    public class Client {

        b a(String path, String appData, Map<String, String> params) {
            StringBuilder body = new StringBuilder(field("appData", appData));
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.append('&').append(field(e.getKey(), e.getValue()));
            }
            return post(path, body.toString());
        }

        b a(String path, String appData, String params) {
            return post(path, field("appData", appData) + "&" + field("data", params));
        }

        private String field(String name, String value) {
            try {
                return name + "=" + URLEncoder.encode(value == null ? "" : value, "UTF-8");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        private b post(String path, String body) {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(path).openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = conn.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
                int code = conn.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    b r = new b(c.FAIL, code);
                    r.b(conn.getResponseMessage());
                    return r;
                }
                InputStream in = conn.getInputStream();
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] bytes = new byte[1024];
                for (int n; (n = in.read(bytes)) > 0; ) {
                    buf.write(bytes, 0, n);
                }
                in.close();
                return new b(c.SUCCESS, code, buf.toString("UTF-8"));
            } catch (IOException e) {
                b r = new b(c.ERROR, -2);
                r.b(e.toString());
                return r;
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }

    final Config e_3;
    final Context i;
    final Events g = new Events();
    final String appKey;
    final String url;
    /** The server's last answer, kept by access$6500. */
    String lastAnswer;

    public f(Context context, String appKey, Config config, String url) {
        this.i = context;
        this.appKey = appKey;
        this.e_3 = config;
        this.url = url;
    }

    Client b() {
        return new Client();
    }

    /** Early result: without an app key nothing is sent. */
    static b access$5900(f owner, long timeout) {
        if (TextUtils.isEmpty(owner.appKey)) {
            b r = new b(c.ERROR, -12);
            r.b("appKey is empty");
            return r;
        }
        return null;
    }

    static String access$6000(f owner, String path) {
        return owner.url + "/" + path;
    }

    static String access$6100(f owner, Context context) {
        return context.getPackageName();
    }

    static void access$6500(f owner, String answer) {
        owner.lastAnswer = answer;
    }
}

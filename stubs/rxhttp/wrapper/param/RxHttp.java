/*
 * Stand-in for RxHttp (not served), on okhttp: the client it sends with and the requests this
 * app makes. A relative path resolves against the domain in the system property
 * "rxhttp.domain" (by default this machine, http://localhost:8080/).
 */
package rxhttp.wrapper.param;

import okhttp3.OkHttpClient;

public class RxHttp {
    private static OkHttpClient client = new OkHttpClient();
    static boolean debug;

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Logs each request and answer while debug is on. */
    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url.startsWith("http") ? url : System.getProperty("rxhttp.domain", "http://localhost:8080/") + url);
    }

    static OkHttpClient client() {
        return client;
    }
}

/*
 * Part of the RxHttp stand-in (see RxHttp.java): a form POST whose JSON answer is read into a
 * class, on rxjava3.
 */
package rxhttp.wrapper.param;

import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;

/**
 * Keeps only the url and text fields and sends them as a url-encoded okhttp FormBody, unlike
 * RxHttp's form param, which also takes headers and files.
 */
public class RxHttpFormParam {
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    RxHttpFormParam(String url) {
        this.url = url;
    }

    public RxHttpFormParam add(String key, Object value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    /** Sends the form on the io scheduler; an answer other than 2xx is an error. */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(execute(), type)).subscribeOn(Schedulers.io());
    }

    private String execute() throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        String cacheKey = RxHttpPlugins.cacheKey(url, params);
        try (Response response = RxHttp.client().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " from " + url);
            }
            String body = response.body().string();
            if (RxHttp.debug) {
                Log.d("RxHttp", url + " " + params + " -> " + body);
            }
            RxHttpPlugins.writeCache(cacheKey, body);
            return body;
        } catch (IOException e) {
            String cached = RxHttpPlugins.readCacheOnFailure(cacheKey);
            if (cached == null) {
                throw e;
            }
            return cached;
        }
    }
}

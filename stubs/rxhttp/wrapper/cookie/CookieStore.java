/*
 * Part of the RxHttp stand-in (see ../param/RxHttp.java): an okhttp CookieJar kept in a file,
 * one cookie a line after the url that set it.
 */
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {
    private final File file;
    /** "name domain path" to the url that set the cookie and the cookie. */
    private final Map<String, String[]> cookies = new LinkedHashMap<>();

    public CookieStore(File file) {
        this.file = file;
        try {
            for (String line : file.isFile() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : new ArrayList<String>()) {
                String[] parts = line.split("\t", 2);
                HttpUrl url = parts.length == 2 ? HttpUrl.parse(parts[0]) : null;
                Cookie cookie = url == null ? null : Cookie.parse(url, parts[1]);
                if (cookie != null) {
                    cookies.put(id(cookie), parts);
                }
            }
        } catch (IOException ignored) {
            // an unreadable file starts an empty store
        }
    }

    private static String id(Cookie cookie) {
        return cookie.name() + " " + cookie.domain() + " " + cookie.path();
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        for (Cookie cookie : list) {
            cookies.put(id(cookie), new String[]{url.toString(), cookie.toString()});
        }
        List<String> lines = new ArrayList<>();
        for (String[] entry : cookies.values()) {
            lines.add(entry[0] + "\t" + entry[1]);
        }
        try {
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException ignored) {
            // the cookies stay in memory
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        for (String[] entry : cookies.values()) {
            Cookie cookie = Cookie.parse(HttpUrl.get(entry[0]), entry[1]);
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }
}

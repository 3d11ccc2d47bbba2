/*
 * Stand-in for the app's own config server (not to be had): answers POST api/queryConfigByKey,
 * form field "key", with the JSON that AdConfigModel reads, looked up by key in a data file
 * (config.json beside this file). An unknown key gets code 404. It listens on this machine only.
 *
 * Run by itself: java configserver.ConfigServer PORT DATA_FILE
 */
package configserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

public class ConfigServer {
    private final HttpServer server;
    private final Map<String, JsonElement> configs;

    /** Port 0 takes any free port. */
    public ConfigServer(File dataFile, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            configs = new Gson().fromJson(reader, new TypeToken<Map<String, JsonElement>>() { }.getType());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/queryConfigByKey", this::answer);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String key = null;
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String field : form.split("&")) {
            String[] pair = field.split("=", 2);
            if (pair.length == 2 && URLDecoder.decode(pair[0], "UTF-8").equals("key")) {
                key = URLDecoder.decode(pair[1], "UTF-8");
            }
        }
        JsonElement config = key == null ? null : configs.get(key);
        if (config == null) {
            JsonObject unknown = new JsonObject();
            unknown.addProperty("code", 404);
            unknown.addProperty("msg", "no config for key " + key);
            config = unknown;
        }
        int status = "POST".equals(exchange.getRequestMethod()) ? 200 : 405;
        byte[] body = config.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        ConfigServer server = new ConfigServer(new File(args[1]), Integer.parseInt(args[0]));
        System.out.println("config server on http://localhost:" + server.getPort() + "/");
    }
}

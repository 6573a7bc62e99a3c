/*
 * Replacement for the servers the app reaches and that can't be had here: its backend
 * (Constants.MAIN_API and the config URL it names), its token server (token.example) and the
 * store page (play.google.com). One HTTPS server on 127.0.0.1:443; the run points the host names
 * at it with -Djdk.net.hosts.file=stubs/host/backend/hosts and trusts its self-signed certificate
 * (target/backend/server.p12, made by the build) as javax.net.ssl.trustStore.
 * Its data comes from backend.properties beside this file.
 */
package backend;

import com.prinorex.random_video_chat.Utils.Agora_Rtc.RtcTokenBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {

    public static final String DATA = "stubs/host/backend/backend.properties";
    private static final String[] CONFIG_KEYS = {"admob_banner", "admob_interstitial", "admob_native",
            "open_ad", "agoraappid", "app_cert"};

    private static HttpsServer server;
    /** The data the server answers from; read from DATA at start, a test may change it. */
    public static final Properties data = new Properties();

    private Backend() {
    }

    /** Starts the server once per process; later calls only reload the data file. */
    public static synchronized void start() throws Exception {
        try (InputStream in = new FileInputStream(DATA)) {
            data.clear();
            data.load(in);
        }
        if (server != null) {
            return;
        }
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/api/settings", ex -> reply(ex, () -> new JSONObject().put("Settings",
                new JSONObject().put("app_url", "https://backend.example/api/config")).toString()));
        server.createContext("/api/config", ex -> reply(ex, Backend::config));
        server.createContext("/access_token", ex -> reply(ex, () -> token(query(ex))));
        server.createContext("/store/apps/details", ex -> reply(ex, Backend::storePage));
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Base64 of {"data":[{...}]} with the data file's config keys. */
    private static String config() throws JSONException {
        JSONObject entry = new JSONObject();
        for (String key : CONFIG_KEYS) {
            entry.put(key, data.getProperty(key, ""));
        }
        entry.put("disconnect_time", Long.parseLong(data.getProperty("disconnect_time", "0")));
        String json = new JSONObject().put("data", new JSONArray().put(entry)).toString();
        return Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    /** A publisher token for the channel and uid asked for, valid for a day. */
    private static String token(Map<String, String> query) throws Exception {
        int expire = (int) (System.currentTimeMillis() / 1000) + 24 * 3600;
        String token = new RtcTokenBuilder().buildTokenWithUserAccount(data.getProperty("agoraappid"),
                data.getProperty("app_cert"), query.getOrDefault("channel", ""),
                query.getOrDefault("uid", ""), RtcTokenBuilder.Role.Role_Publisher, expire);
        return new JSONObject().put("token", token).toString();
    }

    /** Store facts as the store page lists them; the eighth is the published version. */
    private static String storePage() {
        String[] facts = {"Updated", "Size", "Installs", "Rating", "Android", "Content rating",
                "Offered by", data.getProperty("store_version", "")};
        StringBuilder html = new StringBuilder("<html><body>");
        for (String fact : facts) {
            html.append("<div class=\"hAyfc\"><span class=\"htlgb\">").append(fact).append("</span></div>");
        }
        return html.append("</body></html>").toString();
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private interface Body {
        String get() throws Exception;
    }

    /** Answers 200 with the body, or 500 with the error when it can't be made. */
    private static void reply(HttpExchange ex, Body body) throws IOException {
        byte[] bytes;
        int status = 200;
        try {
            bytes = body.get().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            bytes = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            status = 500;
        }
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}

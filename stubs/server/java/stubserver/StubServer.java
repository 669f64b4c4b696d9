// Backend stand-in for the rider app: an HTTP server on 127.0.0.1 (free port) that answers the
// endpoints the app calls (see Api) on in-memory state (Store) seeded from stubs/server/seed.json.
// A POST whose JSON body or form has a "url" field is served as a request to that URL (gateway mode).
// GET /download/<name> serves a file held in Store.files; OSS puts and gets are served by OssApi.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
    private static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>成为骑手</title></head><body>"
            + "<h3>成为骑手</h3><p>请联系站长完成骑手注册。</p>"
            + "<button onclick=\"window.jumpa&&jumpa.activityFinish()\">返回</button></body></html>";

    private final HttpServer http;
    private final Store store;
    private final Api api;

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.api = new Api(store);
    }

    /** Loads the seed (stubs/server/seed.json) and starts serving. */
    public static StubServer start() {
        try {
            Store store = Store.load("stubs/server/seed.json");
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            StubServer s = new StubServer(http, store);
            // Photos the seed names by /download/<name> are files of this server: their addresses are made whole.
            for (List<JSONObject> l : Arrays.asList(store.orders, store.complaints)) {
                for (JSONObject o : l) {
                    for (String k : new String[]{"file", "images"}) {
                        if (o.getString(k) != null) o.put(k, o.getString(k).replace("/download/", s.url() + "/download/"));
                    }
                }
            }
            http.createContext("/", s::handle);
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public Store state() {
        return store;
    }

    private void handle(HttpExchange ex) throws IOException {
        if (OssApi.serve(ex, store)) return;
        // The file service's download/<id> (after its prefix) is served the same way.
        String dl = ex.getRequestURI().getPath().replaceFirst("^(/zuul/api/file)?/+download/", "/download/");
        if (dl.startsWith("/download/")) {
            byte[] file;
            synchronized (store) {
                file = store.files.get(dl.substring("/download/".length()));
            }
            ex.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            if (file != null) {
                ex.getResponseBody().write(file);
            }
            ex.close();
            return;
        }
        String target = ex.getRequestURI().getRawPath() + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery());
        // A multipart upload keeps its bytes one char each (ISO-8859-1), so a file part can be stored as sent.
        boolean multipart = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("multipart/");
        String body = new String(readAll(ex.getRequestBody()), multipart ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8).trim();
        Map<String, String> form = new HashMap<>();
        JSONObject json = null;
        if (String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).contains("form-urlencoded")) {
            form = params(body);
        } else if (body.startsWith("{")) {
            json = JSON.parseObject(body);
        }
        String url = json != null ? json.getString("url") : form.get("url");
        if (url != null && !url.isEmpty()) {
            int i = url.indexOf("://");
            int j = i < 0 ? 0 : url.indexOf('/', i + 3);
            target = j < 0 ? "/" : url.substring(j);
            if (json != null) {
                json.remove("url");
            }
        }
        int q = target.indexOf('?');
        String path = decode(q < 0 ? target : target.substring(0, q));
        Map<String, String> query = params(q < 0 ? "" : target.substring(q + 1));
        form.forEach(query::putIfAbsent);
        int status = 200;
        String out;
        boolean page = path.equals("/") || path.equals("/index.html");
        if (page) {
            out = PAGE;
        } else {
            JSONObject res;
            try {
                synchronized (store) {
                    res = api.route(path, query, json, body);
                }
            } catch (Api.Err e) {
                status = e.status;
                res = new JSONObject();
                res.put("flag", false);
                res.put("shortMessage", e.getMessage());
                res.put("message", e.getMessage());
            } catch (RuntimeException e) {
                status = 500;
                res = new JSONObject();
                res.put("flag", false);
                res.put("shortMessage", "数据处理异常,请稍候尝试");
                res.put("message", String.valueOf(e));
            }
            out = JSON.toJSONString(res, SerializerFeature.DisableCircularReferenceDetect);
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (page ? "text/html" : "application/json") + ";charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Splits a=b&c=d; values may be %-encoded or raw (spaces, Chinese). */
    static Map<String, String> params(String s) {
        Map<String, String> m = new HashMap<>();
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                m.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
            }
        }
        return m;
    }

    /** Turns %xx escapes into bytes and leaves every other character as it is. */
    static String decode(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < b.length; i++) {
            if (b[i] == '%' && i + 2 < b.length && Character.digit(b[i + 1], 16) >= 0 && Character.digit(b[i + 2], 16) >= 0) {
                out.write(Character.digit(b[i + 1], 16) * 16 + Character.digit(b[i + 2], 16));
                i += 2;
            } else {
                out.write(b[i]);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}

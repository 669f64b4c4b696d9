// The OSS stand-in of the backend stand-in: oss/getToken hands out temporary credentials (the fields
// the app's credential provider reads), a PUT made with them by the OSS SDK stores the object (bucket
// from the Host, key from the path), and a GET of a stored object's key (the photo addresses the app
// saves) serves it.
package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

class OssApi {

    static JSONObject token(Store st) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JSONObject t = new JSONObject();
        t.put("StatusCode", 200);
        t.put("AccessKeyId", "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        t.put("AccessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        t.put("SecurityToken", UUID.randomUUID().toString().replace("-", ""));
        t.put("Expiration", iso.format(new Date(System.currentTimeMillis() + 3600000L)));
        st.ossTokens.put(t.getString("SecurityToken"), t);
        return t;
    }

    /** Serves the OSS requests; false when the request is none (it then goes to Api). */
    static boolean serve(HttpExchange ex, Store st) throws IOException {
        // The SDK's PUT path starts with "//", which URI would read as a host: take the raw target.
        String path = StubServer.decode(ex.getRequestURI().toString().replaceFirst("[?#].*", "")).replaceFirst("^/+", "");
        byte[] out;
        int status;
        synchronized (st) {
            if ("PUT".equals(ex.getRequestMethod())) {
                // The SDK puts to an IP endpoint as /<key> with the bucket's host name as the Host.
                String host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
                String bucket = host.contains(".") ? host.substring(0, host.indexOf('.')) : "";
                JSONObject t = st.ossTokens.get(ex.getRequestHeaders().getFirst("x-oss-security-token"));
                String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
                if (t == null || !auth.startsWith("OSS " + t.getString("AccessKeyId") + ":")) {
                    status = 403;
                    out = "<Error><Code>AccessDenied</Code><Message>The security token you provided is invalid.</Message></Error>".getBytes(StandardCharsets.UTF_8);
                } else if (bucket.isEmpty() || path.isEmpty()) {
                    status = 400;
                    out = "<Error><Code>InvalidBucketName</Code><Message>The specified bucket or key is not valid.</Message></Error>".getBytes(StandardCharsets.UTF_8);
                } else {
                    byte[] body = StubServer.readAll(ex.getRequestBody());
                    st.ossObjects.put(bucket + "/" + path, body);
                    ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
                    status = 200;
                    out = new byte[0];
                }
                ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
            } else {
                out = null;
                status = 404;
                for (Map.Entry<String, byte[]> e : st.ossObjects.entrySet()) {
                    if (e.getKey().substring(e.getKey().indexOf('/') + 1).equals(path)) {
                        out = e.getValue();
                        status = 200;
                    }
                }
                if (out == null) {
                    return false;
                }
            }
        }
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            ex.getResponseBody().write(out);
        }
        ex.close();
        return true;
    }

    private static String md5(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) {
                sb.append(String.format("%02X", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

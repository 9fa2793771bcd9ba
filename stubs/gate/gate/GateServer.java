// Working replacement of the app's backend ("gate", no server of it can be had), for the tests and the
// start example: an HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) that reads each request as the
// app sends it (JSON body, form fields, query string, multipart upload) and hands it to Gate, whose state
// lives in memory and starts from stubs/gate/seed.json.
package gate;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class GateServer {
    private static Gate gate;
    private static String url;

    /** Starts the one gate of this JVM (later calls only return its address), sets gate.url and returns it. */
    public static synchronized String start() {
        if (url != null) return url;
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            String site = "http://127.0.0.1:" + server.getAddress().getPort() + "/gate";
            gate = new Gate(site, JsonParser.parseString(new String(
                    Files.readAllBytes(Paths.get("stubs/gate/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject());
            server.createContext("/gate/", GateServer::handle);
            // started from a daemon thread, so the server's own thread is a daemon too and does not hold the JVM
            Thread t = new Thread(server::start);
            t.setDaemon(true);
            t.start();
            t.join();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("gate did not start", e);
        }
        url = gate.site + "/";
        System.setProperty("gate.url", url);
        return url;
    }

    /** The gate's state, for tests to read (lock on it while another thread may call the gate). */
    public static Gate state() {
        return gate;
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/gate/".length());
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] out;
        String type = "application/json;charset=UTF-8";
        int status = 200;
        synchronized (gate) {
            if (path.startsWith("upload/")) {
                out = gate.uploads.get(path.substring(7));
                type = "image/png";
                if (out == null) { status = 404; out = new byte[0]; }
            } else {
                JsonObject p = new JsonObject();
                form(p, ex.getRequestURI().getRawQuery());
                String ct = ex.getRequestHeaders().getFirst("Content-Type");
                byte[] file = null;
                if (ct != null && ct.startsWith("multipart/")) {
                    file = multipart(p, body, ct.substring(ct.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim());
                } else {
                    String text = new String(body, StandardCharsets.UTF_8).trim();
                    try {
                        JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
                    } catch (RuntimeException notJson) {
                        form(p, text);
                    }
                }
                JsonObject reply = gate.call(path, p, file);
                if (reply == null) {
                    status = 404;
                    reply = Gate.reply(false, "接口不存在：" + path, null);
                }
                out = reply.toString().getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Adds the fields of a urlencoded string (query string or form body). */
    private static void form(JsonObject p, String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) p.addProperty(dec(pair.substring(0, i)), dec(pair.substring(i + 1)));
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Adds the text parts of a multipart body as fields and returns the bytes of the part "imagefile". */
    private static byte[] multipart(JsonObject p, byte[] body, String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] file = null;
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2; // past the boundary line's CRLF (or the closing "--")
            int next = indexOf(body, sep, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int n = head.indexOf("name=\"");
                String name = n < 0 ? "" : head.substring(n + 6, head.indexOf('"', n + 6));
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2); // drop the CRLF before the boundary
                if (name.equals("imagefile")) file = content;
                else if (!head.contains("filename=")) p.addProperty(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
        return file;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}

/*
 * Stand-in for the push-ad SDK's ad server, an ad service that is not rebuilt here. It listens on
 * 127.0.0.1 at the given port, answers the SDK from the ads that its user gives it, one JSON answer
 * a line, and logs every request's action and parameters.
 *
 *   java stubs/server/adserver/AdServer.java PORT ADS_FILE [IMAGE_FOLDER]
 *
 * action=install is answered with nextmessagecheck and this server's URL as host;
 * getmessage and getdemomessage with the next ad (nextmessagecheck and host added when absent),
 * or with {} once the ads are used up; any other action with {}. GET /images/NAME serves the file
 * NAME of the image folder; any other GET (a callback URL) is answered with ok. Answers are
 * gzipped when the client accepts gzip.
 */
package adserver;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.zip.GZIPOutputStream;

public class AdServer {
    /** Seconds until the SDK's next check. */
    static final String NEXT_CHECK = "3600";

    public final Deque<String> ads = new ConcurrentLinkedDeque<>();
    /** Each request: its method, then the action and the parameters of a POST or the URL of a GET. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;
    private final File images;
    private final String url;

    public AdServer(int port, File images) throws IOException {
        this.images = images;
        url = "http://127.0.0.1:" + port + "/";
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        AdServer server = new AdServer(Integer.parseInt(args[0]), args.length > 2 ? new File(args[2]) : null);
        for (String line : Files.readAllLines(Paths.get(args[1])))
            if (!line.isBlank())
                server.ads.add(line.trim());
        System.out.println("ad server at " + server.url + " with " + server.ads.size() + " ads");
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        if (exchange.getRequestMethod().equals("GET")) {
            log("GET " + exchange.getRequestURI());
            File image = images == null ? null : new File(images, path.substring(path.lastIndexOf('/') + 1));
            body = path.startsWith("/images/") && image != null && image.isFile() ? Files.readAllBytes(image.toPath()) : "ok".getBytes(UTF_8);
        } else {
            String form = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            String action = "";
            for (String pair : form.split("&"))
                if (pair.startsWith("action="))
                    action = URLDecoder.decode(pair.substring(7), UTF_8);
            log("POST " + action + " " + URLDecoder.decode(form, UTF_8));
            body = answer(action).getBytes(UTF_8);
        }
        String accepted = exchange.getRequestHeaders().getFirst("Accept-Encoding");
        if (accepted != null && accepted.contains("gzip")) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (OutputStream out = new GZIPOutputStream(zipped)) {
                out.write(body);
            }
            body = zipped.toByteArray();
            exchange.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String answer(String action) {
        if (action.equals("install"))
            return "{\"nextmessagecheck\":\"" + NEXT_CHECK + "\",\"host\":\"" + url + "\"}";
        String ad = action.equals("getmessage") || action.equals("getdemomessage") ? ads.poll() : null;
        if (ad == null)
            return "{}";
        if (!ad.contains("\"host\""))
            ad = "{\"host\":\"" + url + "\"," + ad.substring(1);
        if (!ad.contains("\"nextmessagecheck\""))
            ad = "{\"nextmessagecheck\":\"" + NEXT_CHECK + "\"," + ad.substring(1);
        return ad;
    }

    private void log(String request) {
        requests.add(request);
        System.out.println(request);
    }
}

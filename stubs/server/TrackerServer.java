// Stand-in for the tracker server and the exit-ad host, which can't be had: one small HTTP server that keeps
// accounts in memory and answers by path. The app reaches it through the JVM's HTTP proxy settings.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TrackerServer {
    public static final String ADS = "/App_Ads_Exit/";
    // number -> {pin, lat, lon}
    public final Map<String, String[]> accounts = new ConcurrentHashMap<>();
    public final Path ads;
    public final HttpServer http;

    public TrackerServer(int port, Path ads) throws IOException {
        this.ads = ads;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    // Starts one on a free port and points this JVM's HTTP proxy at it
    public static TrackerServer asProxy(Path ads) throws IOException {
        TrackerServer server = new TrackerServer(0, ads);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.http.getAddress().getPort()));
        return server;
    }

    // args: port [ads folder holding exit.php and its icon]
    public static void main(String[] args) throws IOException {
        TrackerServer server = new TrackerServer(Integer.parseInt(args[0]), args.length > 1 ? Path.of(args[1]) : null);
        System.out.println("Tracker server listening on 127.0.0.1:" + server.http.getAddress().getPort());
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2) {
                form.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8), URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
            }
        }
        String number = form.getOrDefault("number", "");
        String[] account = accounts.get(number);
        boolean pinMatches = account != null && account[0].equals(form.get("pin"));
        byte[] reply;
        if (path.contains(ADS)) {
            Path file = ads == null ? null : ads.resolve(path.substring(path.indexOf(ADS) + ADS.length())).normalize();
            if (file == null || !file.startsWith(ads) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            reply = Files.readAllBytes(file);
        } else if (path.endsWith("/setdata.php")) {
            reply = text(accounts.putIfAbsent(number, new String[]{form.get("pin"), form.get("lat"), form.get("lon")}) == null ? "Saved" : "Record Exist");
        } else if (path.endsWith("/getdata.php")) {
            reply = text(account == null ? "" : account[0]);
        } else if (path.endsWith("/updatelocation.php")) {
            if (pinMatches) {
                accounts.put(number, new String[]{account[0], form.get("lat"), form.get("lon")});
            }
            reply = text(pinMatches ? "Updated" : "Invalid");
        } else if (path.endsWith("/getlocation.php")) {
            reply = text(pinMatches ? account[1] + "," + account[2] : "");
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, reply.length == 0 ? -1 : reply.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(reply);
        }
    }

    public static byte[] text(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}

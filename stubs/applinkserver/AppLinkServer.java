// Stand-in for the maker's app-link server, for running the app here: serves
// /app_link/rich_app_solution_splash/ and /app_link/rich_app_solution_exit/ (the JSON answers
// AppLinkLoader reads) and the other files of the data folder (privacy page, icon) on
// 127.0.0.1:8089. Usage: java applinkserver.AppLinkServer [data folder, default stubs/app_link]
package applinkserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class AppLinkServer {
    private static HttpServer server;

    public static void main(String[] args) throws Exception {
        File folder = new File(args.length > 0 ? args[0] : "stubs/app_link");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
        server.createContext("/app_link/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/app_link/".length());
            if (name.equals("rich_app_solution_splash/")) {
                name = "splash.json";
            } else if (name.equals("rich_app_solution_exit/")) {
                name = "exit.json";
            }
            File file = new File(folder, name);
            if (name.isEmpty() || name.contains("..") || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            String type = name.endsWith(".json") ? "application/json" : name.endsWith(".html") ? "text/html" : "image/png";
            exchange.getResponseHeaders().set("Content-Type", type + (type.startsWith("image") ? "" : "; charset=utf-8"));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("App-link server on http://127.0.0.1:8089/app_link/ serving " + folder);
    }

    /** Stops the server main started (tests start and stop it in one JVM). */
    public static void stop() {
        server.stop(0);
    }
}

// Stand-in for the app's update server (http/ApiService: d2-1/config.json and file downloads, a server that
// cannot be had here): serves /d2-1/<name> from a folder on 127.0.0.1; config.json there has the shape of
// data/ConfigRequest (versionCode, versionName, desc, appFile, upgrade, boxDesc, boxFile, boxVersion).
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class UpdateServer {
    private final HttpServer server;

    public UpdateServer(int port, File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/d2-1/", ex -> {
            File f = new File(folder, new File(ex.getRequestURI().getPath()).getName());
            if (!f.isFile()) {
                ex.sendResponseHeaders(404, -1);
            } else {
                ex.getResponseHeaders().add("Content-Type", f.getName().endsWith(".json") ? "application/json" : "application/octet-stream");
                ex.sendResponseHeaders(200, f.length());
                try (OutputStream out = ex.getResponseBody()) { Files.copy(f.toPath(), out); }
            }
            ex.close();
        });
    }

    public UpdateServer start() { server.start(); return this; }

    public void stop() { server.stop(0); }
}

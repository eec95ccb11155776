// Stand-in for the maker's promoted-app link servers (Ltd_HomeScreen frontUrl/topUrl,
// Tu_Tari_Vapar_ExitActivity appListUrl): a small HTTP server on 127.0.0.1 that answers a request
// to any path with the contents of a JSON data file it is given, {"data":[{"AppName","PkgName",
// "AppIcon"}...]}, read again on each request; a request for a .png path gets a 1x1 PNG icon.
// Start: java -cp <classes> fotos.stranger.video.popup.stub.LinkServer <port> <data file>
package fotos.stranger.video.popup.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

public class LinkServer {
    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1]);
    }

    /** Starts the server on 127.0.0.1:port, answering with the data file. */
    public static synchronized void start(int port, String dataFile) throws IOException {
        final Path data = Paths.get(dataFile);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                exchange.getRequestBody().readAllBytes();
                if (exchange.getRequestURI().getPath().endsWith(".png")) {
                    answer(exchange, "image/png", icon());
                } else {
                    answer(exchange, "application/json", Files.readAllBytes(data));
                }
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void answer(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 1x1 green PNG. */
    private static byte[] icon() throws IOException {
        BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 0x33AA33);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }
}

// Stand-in for the two web servers that the programs name and that cannot be reached here
// (http://www.upce.cz and the sample video on www.mediacollege.com). A small HTTP proxy on
// 127.0.0.1: it takes proxy-form requests (GET http://host/path) and serves the file
// www/<host>/<path> (index.html for a directory), HEAD too, with its content type.
// Run: java stubs/WebStub.java stubs/www   (prints the port it listens on)
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;

public class WebStub {

    public static void main(String[] args) throws IOException {
        Path www = Path.of(args[0]).toAbsolutePath();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> serve(exchange, www));
        server.start();
        System.out.println(server.getAddress().getPort());
    }

    private static void serve(HttpExchange exchange, Path www) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        Path file = www.resolve(host.replaceFirst(":.*", "")).resolve("." + uri.getPath()).normalize();
        if (Files.isDirectory(file)) {
            file = file.resolve("index.html");
        }
        if (!file.startsWith(www) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        // The stand-in clip is an MP4 file under the FLV name: its own bytes tell its type.
        boolean mp4 = body.length > 8 && new String(body, 4, 4).equals("ftyp");
        String type = mp4 ? "video/mp4" : Files.probeContentType(file);
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(200, head ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(body);
            }
        }
    }
}

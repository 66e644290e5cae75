/*
 * Starts a real server on a temporary folder with two route objects, then checks the status, one
 * header and the body for six paths. These cover a redirect, a handler result, a handler
 * exception, a file, a directory listing and a 404.
 */
package ch.briravik;

import static org.junit.Assert.assertEquals;

import ch.briravik.example.Redirector;
import ch.briravik.storage.FileStorage;
import java.net.URI;
import java.net.http.*;
import java.nio.file.*;
import org.junit.Test;

public class BriravikTest
{
    /**
     * Serves paths under /api; user and fail are matched against the rest of the path.
     */
    @Briravik.Route("^/api")
    public static class Api
    {
        @Briravik.GET("^/user$")
        public Response user(Request req) {
            return new JSONResponse("{}", "201 Created");
        }

        @Briravik.GET("^/fail$")
        public Response fail(Request req) {
            throw new IllegalStateException();
        }
    }

    private int port;

    /**
     * Joins the status, the named header's first value or an empty string, and the body with
     * spaces, so a missing header and empty body show as two trailing spaces.
     */
    private String get(String path, String header) throws Exception {
        HttpRequest req = HttpRequest.newBuilder(URI.create("http://localhost:" + this.port + path)).build();
        HttpResponse<String> res = HttpClient.newHttpClient().send(req, HttpResponse.BodyHandlers.ofString());
        return res.statusCode() + " " + res.headers().firstValue(header).orElse("") + " " + res.body();
    }

    @Test
    public void servesRoutesThenStorage() throws Exception {
        Path root = Files.createTempDirectory("site");
        Files.writeString(Files.createDirectory(root.resolve("chat")).resolve("a.html"), "<p>");
        // Port 0 lets the system pick a free port, which is read back after start.
        Briravik app = new Briravik(0, new FileStorage(root.toString()));
        // Redirector is added before Api, so it is tried first.
        app.routes.add(new Redirector());
        app.routes.add(new Api());
        app.server.start();
        this.port = app.server.getAddress().getPort();
        assertEquals("302 /chat/ ", this.get("/", "Location"));
        assertEquals("201 application/json {}", this.get("/api/user", "Content-Type"));
        // The thrown exception becomes a 500 with no body.
        assertEquals("500  ", this.get("/api/fail", "Location"));
        assertEquals("200 text/html <p>", this.get("/chat/a.html", "Content-Type"));
        // The chat folder holds only a.html, so the listing is that single name.
        assertEquals("200  a.html", this.get("/chat/", "Location"));
        // Api matches /api, but no GET regex matches /x, and storage has no api entry.
        assertEquals("404  ", this.get("/api/x", "Location"));
        app.server.stop(0);
    }
}

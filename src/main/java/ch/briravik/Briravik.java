/*
 * Serves HTTP requests by trying annotated route objects first and falling back to a Storage. The
 * HttpServer sends every path to handle, which builds a Request, asks respond for a Response, then
 * writes its status, headers and body stream. respond scans routes in list order and returns the
 * first matching handler's result. Otherwise it maps the path onto storage as a 404, a directory
 * listing or a file stream.
 */
package ch.briravik;

import ch.briravik.storage.Storage;
import com.sun.net.httpserver.*;
import java.io.*;
import java.lang.annotation.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

/**
 * Web server: routes first, then the Storage
 */
public class Briravik
{
    /**
     * Marks a route class; its value is a regex that must match the leading part of the path.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Route { String value(); }

    /**
     * Marks a handler method taking a Request and returning a Response; its value is a regex for
     * the rest of the path after the Route prefix.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface GET { String value(); }

    public HttpServer server;

    public Storage storage;

    public List<Object> routes = new ArrayList<>();

    public Briravik(int port, Storage storage) throws IOException {
        this.server = HttpServer.create(new InetSocketAddress(port), 0);
        // The root context makes every path reach handle.
        this.server.createContext("/", this::handle);
        this.storage = storage;
    }

    public Response respond(Request req) throws Exception {
        String path = req.path;
        for (Object route : this.routes) {
            for (Method method : route.getClass().getMethods()) {
                GET get = method.getAnnotation(GET.class);
                // Tries every split point from 0 to the full length, because String.matches needs
                // the whole prefix to match the Route regex and the whole remainder to match the
                // GET regex; for /api/user, i=4 gives /api and /user, matching ^/api and ^/user$.
                // Methods without GET skip the loop.
                for (int i = 0; get != null && i <= path.length(); i++) {
                    if (path.substring(0, i).matches(route.getClass().getAnnotation(Route.class).value())
                        && path.substring(i).matches(get.value())) return (Response) method.invoke(route, req);
                }
            }
        }
        Response res = new Response();
        if (!this.storage.exists(path)) {
            res.status = "404 Not Found";
        } else if (this.storage.isDirectory(path)) {
            // Listings keep the default text/plain type, one entry name per line.
            res.data = res.toInputStream(String.join("\n", this.storage.list(path)));
        } else {
            String type = URLConnection.guessContentTypeFromName(path);
            // For a.html the guessed type is text/html; unknown extensions fall back to
            // application/octet-stream.
            res.mimeType = type == null ? "application/octet-stream" : type;
            res.data = this.storage.open(path);
        }
        return res;
    }

    void handle(HttpExchange ex) throws IOException {
        Request req = new Request();
        req.path = ex.getRequestURI().getPath();
        Response res = new Response();
        try {
            res = this.respond(req);
        } catch (Exception e) {
            // An exception from a handler or storage leaves a fresh Response with an empty
            // text/plain body, changing only the status.
            res.status = "500 Internal Server Error";
        }
        if (res.location != null) ex.getResponseHeaders().set("Location", res.location);
        ex.getResponseHeaders().set("Content-Type", res.mimeType);
        // The numeric code is the first space-separated word of status, e.g. 404 from "404 Not
        // Found"; length 0 makes the body chunked.
        ex.sendResponseHeaders(Integer.parseInt(res.status.split(" ")[0]), 0);
        // Both streams are closed after copying, including file streams opened by storage.
        try (OutputStream out = ex.getResponseBody(); InputStream in = res.data) {
            in.transferTo(out);
        }
    }
}

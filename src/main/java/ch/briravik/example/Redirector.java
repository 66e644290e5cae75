/*
 * Runs a server on port 8080, with file storage rooted at the first argument or the current
 * directory, and one route that redirects root GET requests to /chat/.
 */
package ch.briravik.example;

import ch.briravik.Briravik;
import ch.briravik.Request;
import ch.briravik.Response;
import ch.briravik.storage.FileStorage;
import java.io.IOException;

@Briravik.Route("^$")
public class Redirector
{
    @Briravik.GET("^/$")
    public Response redirect(Request req) {
        return Response.redirect("/chat/");
    }

    public static void main(String[] args) throws IOException {
        Briravik app = new Briravik(8080, new FileStorage(args.length > 0 ? args[0] : "."));
        app.routes.add(new Redirector());
        app.server.start();
    }
}

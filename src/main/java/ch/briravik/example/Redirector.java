package ch.briravik.example;

import ch.briravik.Briravik;
import ch.briravik.Request;
import ch.briravik.Response;

@Briravik.Route("^$")
public class Redirector
{
    @Briravik.GET("^/$")
    public Response redirect(Request req) {
        // Sends requests for the root path to the chat page.
        return Response.redirect("/chat/");
    }
}

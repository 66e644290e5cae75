/*
 * Holds what handle sends back: status text, content type, an optional Location header and a body
 * stream, defaulting to an empty 200 text/plain reply.
 */
package ch.briravik;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class Response
{
    public String status = "200 OK";

    public String mimeType = "text/plain";

    public InputStream data = InputStream.nullInputStream();

    public String location;

    /**
     * Encodes text as UTF-8 bytes for use as data.
     */
    public InputStream toInputStream(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Builds a 302 with an empty body; handle copies location into the Location header.
     */
    public static Response redirect(String url) {
        Response res = new Response();
        res.status = "302 Found";
        res.location = url;
        return res;
    }
}

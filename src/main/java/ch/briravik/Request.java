/*
 * Carries the request data that handlers and storage lookups receive.
 */
package ch.briravik;

public class Request
{
    /**
     * The URI path that handle sets from the exchange.
     */
    public String path;
}

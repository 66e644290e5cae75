/*
 * Sets the JSON media type on inherited Response fields and takes the body either as a given
 * stream or as a string converted by toInputStream; the two-argument constructors also set the
 * status.
 */
package ch.briravik;

import java.io.InputStream;

/**
 * Utility for JSON responses
 */
public class JSONResponse extends Response {
    /**
     * With no argument the body is a stream over an empty string.
     */
    public JSONResponse() {
        super.mimeType = "application/json";
        super.data = this.toInputStream("");
    }

    public JSONResponse(InputStream data) {
        super.mimeType = "application/json";
        super.data = data;
    }

    public JSONResponse(String json) {
        super.mimeType = "application/json";
        super.data = this.toInputStream(json);
    }

    public JSONResponse(InputStream data, String status) {
        super.mimeType = "application/json";
        super.data = data;
        super.status = status;
    }

    public JSONResponse(String json, String status) {
        super.mimeType = "application/json";
        super.data = this.toInputStream(json);
        super.status = status;
    }
}

/*
 * Outcome of parsing a JSON string: a JsonPath document context on success or an error text on
 * failure. Each factory sets one field and leaves the other null, and the getters wrap each in an
 * Optional.
 */
package dev.joss.jason.models;

import com.jayway.jsonpath.DocumentContext;

import java.util.Optional;

public class ParsedJsonStringResult {
    private final DocumentContext documentContext;
    private final String errorMessage;

    /**
     * Private so that only the two factories build results.
     */
    private ParsedJsonStringResult(final DocumentContext documentContext, final String errorMessage) {
        this.documentContext = documentContext;
        this.errorMessage = errorMessage;
    }

    public static ParsedJsonStringResult success(final DocumentContext value) {
        return new ParsedJsonStringResult(value, null);
    }

    public static ParsedJsonStringResult failure(final String errorMessage) {
        return new ParsedJsonStringResult(null, errorMessage);
    }

    public Optional<DocumentContext> getDocumentContext() {
        return Optional.ofNullable(this.documentContext);
    }

    public Optional<String> getErrorMessage() {
        return Optional.ofNullable(this.errorMessage);
    }
}

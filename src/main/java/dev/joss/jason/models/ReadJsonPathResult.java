/*
 * Generic outcome of reading one JSON path as type T, holding either the value or an error text;
 * JasonAssert fails with the error when one is present and otherwise unwraps the value.
 */
package dev.joss.jason.models;

import java.util.Optional;

public class ReadJsonPathResult<T> {
    private final T result;
    private final String errorMessage;

    private ReadJsonPathResult(final T result, final String errorMessage) {
        this.result = result;
        this.errorMessage = errorMessage;
    }

    public static <U> ReadJsonPathResult<U> success(final U value) {
        return new ReadJsonPathResult<>(value, null);
    }

    public static <U> ReadJsonPathResult<U> failure(final String errorMessage) {
        return new ReadJsonPathResult<>(null, errorMessage);
    }

    public Optional<T> getResult() {
        return Optional.ofNullable(this.result);
    }

    public Optional<String> getErrorMessage() {
        return Optional.ofNullable(this.errorMessage);
    }
}

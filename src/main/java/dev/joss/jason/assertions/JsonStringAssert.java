/*
 * String assertion over a JSON string value read from a parsed document. Its path methods delegate
 * to the parent JasonAssert, so a path given here is read from the root document, and a chain can
 * switch to another value type.
 */
package dev.joss.jason.assertions;

import dev.joss.jason.JasonAssert;

import org.assertj.core.api.AbstractStringAssert;

public class JsonStringAssert extends AbstractStringAssert<JsonStringAssert> implements JsonTypeAssert {
    /**
     * Root assertion owning the parsed document that every path lookup from here uses.
     */
    private final JasonAssert parentAssert;

    public JsonStringAssert(final JasonAssert parentAssert, final String actualValue) {
        super(actualValue, JsonStringAssert.class);
        this.parentAssert = parentAssert;
    }

    @Override
    public JsonStringAssert stringAtPath(final String jsonPath) {
        return this.parentAssert.stringAtPath(jsonPath);
    }

    @Override
    public JsonNumericAssert numberAtPath(final String jsonPath) {
        return this.parentAssert.numberAtPath(jsonPath);
    }

    @Override
    public JsonBooleanAssert booleanAtPath(final String jsonPath) {
        return this.parentAssert.booleanAtPath(jsonPath);
    }

    @Override
    public JsonObjectAssert objectAtPath(final String jsonPath) {
        return this.parentAssert.objectAtPath(jsonPath);
    }

    @Override
    public JsonArrayAssert arrayAtPath(final String jsonPath) {
        return this.parentAssert.arrayAtPath(jsonPath);
    }
}

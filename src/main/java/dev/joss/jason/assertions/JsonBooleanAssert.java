/*
 * Boolean assertion over a value read from a JSON document. Its path methods delegate to the
 * parent JasonAssert, so each path given here is read from the root document, not from this value.
 */
package dev.joss.jason.assertions;

import dev.joss.jason.JasonAssert;

import org.assertj.core.api.AbstractBooleanAssert;

public class JsonBooleanAssert extends AbstractBooleanAssert<JsonBooleanAssert> implements JsonTypeAssert {

    /**
     * Root assertion that owns the parsed document; every path lookup made from this object goes
     * through it.
     */
    private final JasonAssert parentAssert;

    public JsonBooleanAssert(final JasonAssert parentAssert, final Boolean actualValue) {
        super(actualValue, JsonBooleanAssert.class);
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
    public JsonArrayAssert arrayAtPath(String jsonPath) {
        return this.parentAssert.arrayAtPath(jsonPath);
    }
}

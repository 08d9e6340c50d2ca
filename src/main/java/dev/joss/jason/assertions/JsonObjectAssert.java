/*
 * Map assertion over a JSON object read from a parsed document, keyed by field name with raw
 * values, so AssertJ map checks such as containsKey apply. Path methods delegate to the parent
 * JasonAssert, so a path given here is read from the root document, not relative to this object.
 */
package dev.joss.jason.assertions;

import dev.joss.jason.JasonAssert;

import java.util.Map;

import org.assertj.core.api.AbstractMapAssert;

public class JsonObjectAssert
    extends AbstractMapAssert<JsonObjectAssert, Map<String, Object>, String, Object>
    implements JsonTypeAssert {

    /**
     * Root assertion that resolves every path lookup made from this object.
     */
    private final JasonAssert parentAssert;

    public JsonObjectAssert(final JasonAssert parentAssert, final Map<String, Object> actualValue) {
        super(actualValue, JsonObjectAssert.class);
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

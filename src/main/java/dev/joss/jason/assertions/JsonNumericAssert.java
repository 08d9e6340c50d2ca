/*
 * Double assertion over a JSON number read from a parsed document, so checks take double operands,
 * such as isEqualTo(3.0). Path methods go back to the parent JasonAssert, so chained paths resolve
 * against the whole document, not this number.
 */
package dev.joss.jason.assertions;

import dev.joss.jason.JasonAssert;

import org.assertj.core.api.AbstractDoubleAssert;

public class JsonNumericAssert extends AbstractDoubleAssert<JsonNumericAssert> implements JsonTypeAssert {
    /**
     * Root assertion whose parsed document serves every path lookup made from here.
     */
    private final JasonAssert parentAssert;

    public JsonNumericAssert(final JasonAssert parentAssert, final Double actualValue) {
        super(actualValue, JsonNumericAssert.class);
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

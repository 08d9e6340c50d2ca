/*
 * Asserts on a JSON array read from the parsed document, as a list of plain objects. Its five path
 * methods hand lookups back to the parent JasonAssert, so a chain can move to any other path of
 * the whole document.
 */
package dev.joss.jason.assertions;

import dev.joss.jason.JasonAssert;

import java.util.List;

import org.assertj.core.api.FactoryBasedNavigableListAssert;
import org.assertj.core.api.ObjectAssert;
import org.assertj.core.api.ObjectAssertFactory;

public class JsonArrayAssert
    extends FactoryBasedNavigableListAssert<JsonArrayAssert, List<?>, Object, ObjectAssert<Object>>
    implements JsonTypeAssert {

    private final JasonAssert parentAssert;

    public JsonArrayAssert(final JasonAssert parentAssert, final List<Object> actualValue) {
        // ObjectAssertFactory makes navigation such as first() or element(index) return a plain
        // ObjectAssert, which has no path methods, so a chain cannot go back to the document from
        // there.
        super(actualValue, JsonArrayAssert.class, new ObjectAssertFactory());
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

/*
 * Path lookups shared by the root and each typed assertion, so chains can switch value types.
 */
package dev.joss.jason.assertions;

public interface JsonTypeAssert {
    JsonStringAssert stringAtPath(String jsonPath);

    JsonNumericAssert numberAtPath(String jsonPath);

    JsonBooleanAssert booleanAtPath(String jsonPath);

    JsonObjectAssert objectAtPath(String jsonPath);

    JsonArrayAssert arrayAtPath(String jsonPath);
}

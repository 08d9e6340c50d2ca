/*
 * Exercises the typed path assertions reached through assertThatJson, checking both values that
 * pass and the exact AssertionError messages for failures. Most tests read from the shared JSON
 * constant. Failure checks go through assertFailsStartingWith, which matches only how the message
 * begins.
 */
package dev.joss.jason;

import static dev.joss.jason.JasonAssert.assertThatJson;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import org.assertj.core.api.ThrowableAssert.ThrowingCallable;
import org.junit.jupiter.api.Test;

class JasonAssertTest {

    /**
     * Holds a string, number, boolean pair, object, array and a null, so each typed read has a
     * path it matches and a path it does not.
     */
    private static final String JSON = "{\"name\":\"Jason\",\"age\":36,\"active\":true,\"retired\":false,"
        + "\"address\":{\"city\":\"Leeds\"},\"tags\":[\"a\",\"b\"],\"nothing\":null}";

    @Test
    void stringAtPathAssertsOnTheStringAtThePath() {
        assertThatJson(JSON).stringAtPath("$.name").isEqualTo("Jason");
        assertThatThrownBy(() -> assertThatJson(JSON).stringAtPath("$.name").isEqualTo("Joss"))
            .isInstanceOf(AssertionError.class)
            .hasMessageContainingAll("expected: \"Joss\"", "but was: \"Jason\"");
    }

    @Test
    void numberAtPathComparesIntegersAsDoubles() {
        // The document holds the integer 36, but the expected value is the double 36.0, so the
        // number is compared as a double.
        assertThatJson(JSON).numberAtPath("$.age").isEqualTo(36.0);
    }

    @Test
    void booleanAtPathAssertsOnTheBooleanAtThePath() {
        assertThatJson(JSON).booleanAtPath("$.active").isTrue();
        assertThatJson(JSON).booleanAtPath("$.retired").isFalse();
    }

    @Test
    void objectAtPathAssertsOnTheObjectAsAMap() {
        assertThatJson(JSON).objectAtPath("$.address").containsEntry("city", "Leeds").containsKey("city");
    }

    @Test
    void arrayAtPathAssertsOnTheArrayAsAList() {
        assertThatJson(JSON).arrayAtPath("$.tags").hasSize(2).containsExactly("a", "b").first().isEqualTo("a");
    }

    @Test
    void eachTypedAssertionReadsTheNextPathFromTheRootDocument() {
        // Every path starts at $, and address is read both first and last, so the chain passes
        // only if each typed call resolves its path from the root document rather than from the
        // value just checked.
        assertThatJson(JSON)
            .objectAtPath("$.address").containsKey("city")
            .stringAtPath("$.name").isEqualTo("Jason")
            .numberAtPath("$.age").isEqualTo(36.0)
            .booleanAtPath("$.active").isTrue()
            .arrayAtPath("$.tags").hasSize(2)
            .objectAtPath("$.address").containsEntry("city", "Leeds");
    }

    @Test
    void unparseableOrNullJsonFailsReadably() {
        assertFailsStartingWith(() -> assertThatJson("{\"a\":").stringAtPath("$.a"), "Could not parse JSON data: ");
        assertFailsStartingWith(() -> assertThatJson("").numberAtPath("$.a"), "Could not parse JSON data: ");
        // A null document fails before parsing, with a not-null message instead of the parse
        // message above.
        assertThatThrownBy(() -> assertThatJson(null).booleanAtPath("$.a"))
            .isInstanceOf(AssertionError.class)
            .hasMessageContaining("Expecting actual not to be null");
    }

    @Test
    void missingPathFailsWithJsonPathsOwnMessage() {
        // The % in the key must reach the message as text, not be read as a format specifier.
        assertFailsStartingWith(() -> assertThatJson(JSON).objectAtPath("$['rate%']"), "No results for path: $['rate%']");
    }

    @Test
    void wrongTypeFailsNamingTheRequestedType() {
        // Each expected message names the requested type, such as String or Array, not the type
        // the value actually has.
        assertFailsStartingWith(() -> assertThatJson(JSON).stringAtPath("$.age"),
            "The value at path $.age, could not be converted to a JSON String Type.");
        assertFailsStartingWith(() -> assertThatJson(JSON).numberAtPath("$.name"),
            "The value at path $.name, could not be converted to a JSON Number Type.");
        assertFailsStartingWith(() -> assertThatJson(JSON).booleanAtPath("$.name"),
            "The value at path $.name, could not be converted to a JSON Boolean Type.");
        assertFailsStartingWith(() -> assertThatJson(JSON).objectAtPath("$.tags"),
            "The value at path $.tags, could not be converted to a JSON Object Type.");
        assertFailsStartingWith(() -> assertThatJson(JSON).arrayAtPath("$.address"),
            "The value at path $.address, could not be converted to a JSON Array Type.");
    }

    @Test
    void jsonNullReadAsNumberFailsAsUnexpectedError() {
        // $.nothing is JSON null, which yields the unexpected-error message instead of the
        // conversion message seen above.
        assertFailsStartingWith(() -> assertThatJson(JSON).numberAtPath("$.nothing"),
            "When attempting to convert value at path $.nothing, caused an unexpected error.");
    }

    private static void assertFailsStartingWith(final ThrowingCallable call, final String message) {
        // Only the start of the message is matched, so any text after it is left unchecked.
        assertThatThrownBy(call).isInstanceOf(AssertionError.class).hasMessageStartingWith(message);
    }
}

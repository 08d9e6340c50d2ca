/*
 * Wraps a raw JSON string in an AssertJ assertion that parses it once and then reads typed values
 * out of it by JSON path. Each path method checks that the input was non-null and parsed, asks
 * JsonParsingUtils for a value of one type at the path, and fails with the reported message if
 * there is one. Otherwise it returns a typed assertion that keeps a reference back to this object,
 * so every later path in a chain is read from the same parsed document.
 */
package dev.joss.jason;

import com.jayway.jsonpath.DocumentContext;

import dev.joss.jason.assertions.JsonArrayAssert;
import dev.joss.jason.assertions.JsonBooleanAssert;
import dev.joss.jason.assertions.JsonNumericAssert;
import dev.joss.jason.assertions.JsonObjectAssert;
import dev.joss.jason.assertions.JsonStringAssert;
import dev.joss.jason.assertions.JsonTypeAssert;
import dev.joss.jason.models.ParsedJsonStringResult;
import dev.joss.jason.models.ReadJsonPathResult;
import dev.joss.jason.utils.JsonParsingUtils;

import java.util.List;
import java.util.Map;

import org.assertj.core.api.AbstractAssert;

public class JasonAssert extends AbstractAssert<JasonAssert, String> implements JsonTypeAssert {

    /**
     * Parse outcome computed once and shared by every path lookup; it carries either a document
     * context or an error text.
     */
    private final ParsedJsonStringResult parsedJsonStringResult;

    /**
     * Private so that instances come only from assertThatJson; parsing happens here, but invalid
     * JSON does not fail until a path method is called.
     */
    private JasonAssert(String actual) {
        super(actual, JasonAssert.class);
        this.parsedJsonStringResult = JsonParsingUtils.getDocumentContextIfValid(actual);
    }

    public static JasonAssert assertThatJson(String actual) {
        return new JasonAssert(actual);
    }

    /**
     * Pattern for all five path methods: validate the document, read the path, fail on an error,
     * then wrap the value.
     */
    @Override
    public JsonStringAssert stringAtPath(String jsonPath) {
        this.isValidJson();

        // Reached only when isValidJson found no parse error, since failWithMessage throws an
        // AssertionError and ends the call.
        final DocumentContext documentContext = this.parsedJsonStringResult.getDocumentContext().orElseThrow();

        final ReadJsonPathResult<String> readJsonPathResult = JsonParsingUtils.getJsonPathStringResultIfValid(
            documentContext,
            jsonPath);

        if (readJsonPathResult.getErrorMessage().isPresent()) {
            // The message is passed as an argument to "%s" so that any percent signs in it are not
            // read as format specifiers.
            this.failWithMessage("%s", readJsonPathResult.getErrorMessage().get());
        }

        // Reached only when no error was reported; a result holding neither a value nor an error
        // would end here in NoSuchElementException, not an assertion failure.
        return new JsonStringAssert(this, readJsonPathResult.getResult().orElseThrow());
    }

    @Override
    public JsonNumericAssert numberAtPath(String jsonPath) {
        // Same steps as stringAtPath; the value arrives as a Double.
        this.isValidJson();

        final DocumentContext documentContext = this.parsedJsonStringResult.getDocumentContext().orElseThrow();

        final ReadJsonPathResult<Double> readJsonPathResult = JsonParsingUtils.getJsonPathNumberResultIfValid(
            documentContext,
            jsonPath);

        if (readJsonPathResult.getErrorMessage().isPresent()) {
            this.failWithMessage("%s", readJsonPathResult.getErrorMessage().get());
        }

        return new JsonNumericAssert(this, readJsonPathResult.getResult().orElseThrow());
    }

    @Override
    public JsonBooleanAssert booleanAtPath(String jsonPath) {
        this.isValidJson();

        final DocumentContext documentContext = this.parsedJsonStringResult.getDocumentContext().orElseThrow();

        final ReadJsonPathResult<Boolean> readJsonPathResult = JsonParsingUtils.getJsonPathBooleanResultIfValid(
            documentContext,
            jsonPath);

        if (readJsonPathResult.getErrorMessage().isPresent()) {
            this.failWithMessage("%s", readJsonPathResult.getErrorMessage().get());
        }

        return new JsonBooleanAssert(this, readJsonPathResult.getResult().orElseThrow());
    }

    @Override
    public JsonObjectAssert objectAtPath(String jsonPath) {
        this.isValidJson();

        final DocumentContext documentContext = this.parsedJsonStringResult.getDocumentContext().orElseThrow();

        final ReadJsonPathResult<Map<String, Object>> readJsonPathResult = JsonParsingUtils.getJsonPathObjectResultIfValid(
            documentContext,
            jsonPath);

        if (readJsonPathResult.getErrorMessage().isPresent()) {
            // orElseThrow acts like get in the sibling methods, because presence was just checked.
            this.failWithMessage("%s", readJsonPathResult.getErrorMessage().orElseThrow());
        }

        return new JsonObjectAssert(this, readJsonPathResult.getResult().orElseThrow());
    }

    @Override
    public JsonArrayAssert arrayAtPath(String jsonPath) {
        this.isValidJson();

        final DocumentContext documentContext = this.parsedJsonStringResult.getDocumentContext().orElseThrow();

        final ReadJsonPathResult<List<Object>> readJsonPathResult = JsonParsingUtils.getJsonPathArrayResultIfValid(
            documentContext,
            jsonPath);

        if (readJsonPathResult.getErrorMessage().isPresent()) {
            this.failWithMessage("%s", readJsonPathResult.getErrorMessage().get());
        }

        return new JsonArrayAssert(this, readJsonPathResult.getResult().orElseThrow());
    }

    /**
     * The null check runs first, so a null input fails with AssertJ's null message rather than as
     * unparsable JSON.
     */
    private JasonAssert isValidJson() {
        this.isNotNull();
        if (this.parsedJsonStringResult.getErrorMessage().isPresent()) {
            this.failWithMessage(
                "Could not parse JSON data: %s", this.parsedJsonStringResult.getErrorMessage().get());
        }
        return this;
    }
}

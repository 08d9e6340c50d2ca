package dev.joss.jason.utils;

import com.jayway.jsonpath.DocumentContext;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.PathNotFoundException;

import dev.joss.jason.models.JsonType;
import dev.joss.jason.models.ParsedJsonStringResult;
import dev.joss.jason.models.ReadJsonPathResult;

import java.util.List;
import java.util.Map;

/**
 * Static helpers that return result objects for path-read errors instead of throwing them.
 */
public class JsonParsingUtils {

    /**
     * This function takes a DocumentContext of an input JsonString, along with a jsonPath
     * representing the path to a JSON Boolean value. If the value is found and successfully
     * cast to a Boolean, the result is returned. Otherwise, the result returns an error.
     * @param documentContext A JsonPath library DocumentContext instance.
     * @param jsonPath The specified path to the expected JSON Boolean value.
     * @return A ReadJsonPathResult containing the JSON Boolean value or an error.
     */
    public static ReadJsonPathResult<Boolean> getJsonPathBooleanResultIfValid(DocumentContext documentContext, String jsonPath) {
        try {
            // read is generic, so the cast to Boolean happens on this assignment, inside this try.
            // A JSON null casts without error and comes back as a success holding null.
            Boolean result = documentContext.read(jsonPath);
            return ReadJsonPathResult.success(result);
        } catch (ClassCastException exception) {
            return ReadJsonPathResult.failure(constructTypeCastErrorMessage(jsonPath, JsonType.BOOLEAN));
        } catch (PathNotFoundException exception) {
            // The library's own message is passed through unchanged.
            return ReadJsonPathResult.failure(exception.getLocalizedMessage());
        } catch (Exception exception) {
            // Any other exception, including one from a null documentContext, becomes a failure
            // rather than being thrown.
            return ReadJsonPathResult.failure(constructUnknownErrorMessage(jsonPath, exception.getMessage()));
        }
    }

    /**
     * This function takes a DocumentContext of an input JsonString, along with a jsonPath
     * representing the path to a JSON String value. If the value is found and successfully
     * cast to a String, the result is returned. Otherwise, the result returns an error.
     * @param documentContext A JsonPath library DocumentContext instance.
     * @param jsonPath The specified path to the expected JSON String value.
     * @return A ReadJsonPathResult containing the JSON String value or an error.
     */
    public static ReadJsonPathResult<String> getJsonPathStringResultIfValid(DocumentContext documentContext, String jsonPath) {
        try {
            // A JSON null casts without error and comes back as a success holding null.
            String result = documentContext.read(jsonPath);
            return ReadJsonPathResult.success(result);
        } catch (ClassCastException exception) {
            return ReadJsonPathResult.failure(constructTypeCastErrorMessage(jsonPath, JsonType.STRING));
        } catch (PathNotFoundException exception) {
            return ReadJsonPathResult.failure(exception.getLocalizedMessage());
        } catch (Exception exception) {
            return ReadJsonPathResult.failure(constructUnknownErrorMessage(jsonPath, exception.getMessage()));
        }
    }

    /**
     * This function takes a DocumentContext of an input JsonString, along with a jsonPath
     * representing the path to a JSON Object value. If the value is found and successfully
     * cast to a Map<String, Object>, the result is returned. Otherwise, the result returns an error.
     * @param documentContext A JsonPath library DocumentContext instance.
     * @param jsonPath The specified path to the expected JSON Object value.
     * @return A ReadJsonPathResult containing the JSON Object value or an error.
     */
    public static ReadJsonPathResult<Map<String, Object>> getJsonPathObjectResultIfValid(DocumentContext documentContext, String jsonPath) {
        try {
            // Only the Map itself is checked, never its key or value types. Wrong element types
            // surface later, where they are used.
            Map<String, Object> result = documentContext.read(jsonPath);
            return ReadJsonPathResult.success(result);
        } catch (ClassCastException exception) {
            return ReadJsonPathResult.failure(constructTypeCastErrorMessage(jsonPath, JsonType.OBJECT));
        } catch (PathNotFoundException exception) {
            return ReadJsonPathResult.failure(exception.getLocalizedMessage());
        } catch (Exception exception) {
            return ReadJsonPathResult.failure(constructUnknownErrorMessage(jsonPath, exception.getMessage()));
        }
    }

    /**
     * This function takes a DocumentContext of an input JsonString, along with a jsonPath
     * representing the path to a JSON Array value. If the value is found and successfully
     * cast to a List<Object>, the result is returned. Otherwise, the result returns an error.
     * @param documentContext A JsonPath library DocumentContext instance.
     * @param jsonPath The specified path to the expected JSON Array value.
     * @return A ReadJsonPathResult containing the JSON Array value or an error.
     */
    public static ReadJsonPathResult<List<Object>> getJsonPathArrayResultIfValid(DocumentContext documentContext, String jsonPath) {
        try {
            // Only the List itself is checked, never its element types.
            List<Object> result = documentContext.read(jsonPath);
            return ReadJsonPathResult.success(result);
        } catch (ClassCastException exception) {
            return ReadJsonPathResult.failure(constructTypeCastErrorMessage(jsonPath, JsonType.ARRAY));
        } catch (PathNotFoundException exception) {
            return ReadJsonPathResult.failure(exception.getLocalizedMessage());
        } catch (Exception exception) {
            return ReadJsonPathResult.failure(constructUnknownErrorMessage(jsonPath, exception.getMessage()));
        }
    }

    /**
     * This function takes a DocumentContext of an input JsonString, along with a jsonPath
     * representing the path to a JSON Number value. If the value is found and successfully
     * converted to a Double, the result is returned. Otherwise, the result returns an error.
     * @param documentContext A JsonPath library DocumentContext instance.
     * @param jsonPath The specified path to the expected JSON Number value.
     * @return A ReadJsonPathResult containing the JSON Number value or an error.
     */
    public static ReadJsonPathResult<Double> getJsonPathNumberResultIfValid(DocumentContext documentContext, String jsonPath) {
        try {
            // read is generic, so the cast to Number happens on this assignment. A non-numeric
            // value therefore throws ClassCastException here and is caught below.
            Number rawResult =  documentContext.read(jsonPath);
            // A JSON null reaches this line as null and throws NullPointerException, which ends up
            // as the unknown-error failure. Integers widen, so 3 becomes 3.0, and longs above 2^53
            // can lose precision.
            Double result = rawResult.doubleValue();
            return ReadJsonPathResult.success(result);
        } catch (ClassCastException exception) {
            return ReadJsonPathResult.failure(constructTypeCastErrorMessage(jsonPath, JsonType.NUMBER));
        } catch (PathNotFoundException exception) {
            return ReadJsonPathResult.failure(exception.getLocalizedMessage());
        } catch (Exception exception) {
            return ReadJsonPathResult.failure(constructUnknownErrorMessage(jsonPath, exception.getMessage()));
        }
    }

    /**
     * This function takes a String representing a stringified JSON. It attempts to parse
     * this input JSON string into a DocumentContext instance.
     * If the parsing is successful, a ParsedJsonStringResult containing the DocumentContext is returned.
     * Otherwise, the result contains an error message.
     * @param jsonString Stringified JSON.
     * @return A ParsedJsonStringResult containing either a DocumentContext instance or an error.
     */
    public static ParsedJsonStringResult getDocumentContextIfValid(String jsonString) {
        try {
            // strip removes leading and trailing whitespace before parsing. A null jsonString
            // throws NullPointerException, and the catch below turns it into a failure.
            DocumentContext documentContext = JsonPath.parse(jsonString.strip());
            return  ParsedJsonStringResult.success(documentContext);
        } catch (Exception exception) {
            // Every parse exception becomes a failure, so this method never throws an Exception to
            // the caller.
            return  ParsedJsonStringResult.failure(exception.getLocalizedMessage());
        }
    }

    private static String constructTypeCastErrorMessage(String jsonPath, JsonType jsonType) {
        // For path $.a this reads "The value at path $.a, could not be converted to a JSON ..."
        // followed by the type name from JsonType.
        return String.format("The value at path %s, could not be converted to a JSON %s Type." , jsonPath, jsonType.getTypeName());
    }

    private static String constructUnknownErrorMessage(String jsonPath, String exceptionMessage){
        // exceptionMessage may be null, in which case String.format prints the word "null".
        return String.format("When attempting to convert value at path %s, caused an unexpected error. The exception was: %s." , jsonPath, exceptionMessage);
    }
}

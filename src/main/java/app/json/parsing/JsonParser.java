/*
 * Contract for turning a JSON string into an object of a requested class.
 */
package app.json.parsing;

public interface JsonParser {
    <T> T fromJson(String json, Class<T> dataType);
}

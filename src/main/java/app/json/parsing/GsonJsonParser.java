/*
 * Implements JsonParser by handing the string and class to an injected Gson instance. Any
 * exception thrown while parsing is swallowed, so callers get null instead of an error.
 */
package app.json.parsing;

import com.google.gson.Gson;

import javax.inject.Inject;

public final class GsonJsonParser implements JsonParser {
    private final Gson gson;

    // returns null when the JSON can't be parsed
    @Override
    public <T> T fromJson(String json, Class<T> dataType) {
        Object result;
        try {
            result = this.gson.fromJson(json, dataType);
        } catch (Exception e) {
            result = null;
        }

        return (T) result;
    }

    @Inject
    public GsonJsonParser(Gson gson) {
        this.gson = gson;
    }
}

/*
 * Contract for turning a string resource id into text, plain or formatted with parameters.
 */
package app.resources2;

public interface StringResolver {
    String getFormattedString(int stringRes, Object... params);

    String getString(int stringRes);
}

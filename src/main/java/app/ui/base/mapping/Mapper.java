/*
 * Converts one FROM value into a TO value through a single map method.
 */
package app.ui.base.mapping;

public interface Mapper<FROM, TO> {

    TO map(FROM from);
}

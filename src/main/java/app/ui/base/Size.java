/*
 * Three sizes in declaration order, so ordinal() gives SMALL 0, MEDIUM 1 and BIG 2.
 */
package app.ui.base;

public enum Size {
    SMALL,
    MEDIUM,
    BIG
}

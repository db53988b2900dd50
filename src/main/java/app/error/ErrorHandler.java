package app.error;

import f.c.n;

/**
 * Generic over T, so one handler fits whatever result type a caller needs.
 */
public interface ErrorHandler {

    <T> n<T> handleError(Throwable throwable);
}

/*
 * A checked throwable that carries only a message. Because it extends Throwable directly, catch
 * (Exception e) does not catch it.
 */
package app.error.exception;

public class ResourceException extends Throwable {

    public ResourceException(String message){
        super(message);
    }
}

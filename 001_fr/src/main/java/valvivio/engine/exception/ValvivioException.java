/*
 * Checked exception whose getMessage returns the text kept in its own message field.
 */
package valvivio.engine.exception;

/**
 * Potential ValvivioException 
 */
public class ValvivioException extends Exception {

    private String message;

    /**
     * Create an ValvivioException
     * 
     */
    public ValvivioException(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}

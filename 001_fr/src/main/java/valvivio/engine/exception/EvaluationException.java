package valvivio.engine.exception;

/**
 * 
 * Potential EvaluationException
 */
public class EvaluationException extends ValvivioException{

    /**
     * Create an EvaluationException
     * 
     * @param message : Message for the Evaluation Exception 
     */
    public EvaluationException(String message) {
        // getMessage returns this message through ValvivioException's own field.
        super (message);
    }

}

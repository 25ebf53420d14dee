package com.twilio.auth.internal.state;

/**
 * Exception describing an unexpected internal state
 */
public class PemStateException extends IllegalStateException {

    /**
     * Exception cause
     */
    private Throwable cause;
    
    /**
     * Constructs a {@link PemStateException} with an error message and its cause
     * @param message The error message
     * @param cause The exception cause
     */
    public PemStateException(String message, Throwable cause) {
        // The cause is stored here and returned by getCause, not passed to the superclass.
        super(message);
        this.cause = cause;
    }

    /**
     * Returns the exception cause
     * @return the cause
     */
    @Override
    public Throwable getCause() {
        return this.cause;
    }
}

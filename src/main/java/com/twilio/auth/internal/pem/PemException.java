package com.twilio.auth.internal.pem;

import java.io.IOException;

/**
 * Input/output exception thrown when a PEM object fails to generate
 */
public class PemException extends IOException {

    /**
     * Exception cause
     */
    private Throwable cause;
    
    /**
     * Constructs a {@link PemException} with an error message and its cause
     * @param message The error message
     * @param cause The exception cause
     */
    public PemException(String message, Throwable cause) {
        // The cause is kept in a field and returned by getCause, not handed to the superclass.
        super(message);

        this.cause = cause;
    }

    /**
     * Returns the exception cause
     * @return the cause
     */
    @Override
    public Throwable getCause() {
        // Returns the cause from the two-argument constructor, or null when the one-argument
        // constructor was used.
        return this.cause;
    }

    /**
     * Constructs a {@link PemException} with an error message
     * @param message The error message
     */
    public PemException(String message) {
        super(message);
    }
}

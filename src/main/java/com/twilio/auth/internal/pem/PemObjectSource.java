package com.twilio.auth.internal.pem;

/**
 * Interface that describes a PEM object source
 * This can be used by objects that need to be serialized
 * into PEM format. Objects that recognize this interface
 * should implement the generate method and return a
 * PemObject that can be serialized to a PemWriter
 */
public interface PemObjectSource {
    /**
     * Generates a PEM object
     * @return A PEM object
     * @throws PemException If a failure was encountered when generating a PEM object
     */
    PemObject generate() throws PemException;
}

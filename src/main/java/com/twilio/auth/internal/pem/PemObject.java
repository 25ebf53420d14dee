package com.twilio.auth.internal.pem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * PEM encoded data object. This represents a base 64 encoded block PEM object
 * of the form
 *
 * <pre>
 * -----BEGIN <i>type</i>-----
 * <i>Content</i>
 * -----END <i>type</i>-----
 * </pre>
 */
public class PemObject implements PemObjectSource {

    /**
     * Empty headers unmodifiable list
     */
    private static final List EMPTY_HEADERS = Collections.unmodifiableList(new ArrayList());

    /**
     * PEM Type
     */
    private String type;

    /**
     * PEM headers
     */
    private List headers;

    /**
     * PEM content bytes
     */
    private byte[] content;

    /**
     * Constructs a PEM object from the specified type and contents
     * @param type The PEM type
     * @param content The PEM contents
     */
    public PemObject(String type, byte[] content) {
        // All objects built here share one unmodifiable empty header list.
        this(type, EMPTY_HEADERS, content);
    }

    /**
     * Returns the PEM type
     * @return The PEM type
     */
    public String getType() {
        return this.type;
    }

    /**
     * Returns the PEM headers
     * @return The PEM headers
     */
    public List getHeaders() {
        // The list is unmodifiable, so callers cannot add headers through it.
        return this.headers;
    }

    /**
     * Returns the PEM contents as a byte array
     * @return The PEM contents
     */
    public byte[] getContent() {
        return this.content;
    }

    /**
     * Constructs a PEM object from the specified type, headers and contents
     * @param type The PEM type
     * @param headers THe PEM headers
     * @param content The PEM contents
     */
    public PemObject(String type, List headers, byte[] content) {
        this.type = type;
        // This wraps the caller's list rather than copying it, so later changes to that list are
        // still visible here. A null list fails here.
        this.headers = Collections.unmodifiableList(headers);
        this.content = content;
    }

    /**
     * Generates a PEM object
     * @return This object
     * @throws PemException If a failure was encountered when generating a PEM object
     */
    @Override
    public PemObject generate() throws PemException {
        // The object is already in PEM form, so it returns itself.
        return this;
    }
}

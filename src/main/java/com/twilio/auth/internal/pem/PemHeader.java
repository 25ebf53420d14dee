package com.twilio.auth.internal.pem;

/**
 * Class that represents the header present in a PEM encoded object
 */
public class PemHeader {
    /**
     * Header name
     */
    private String name;

    /**
     * Header value
     */
    private String value;

    /**
     * Hashes an input string
     * @param s The string to hash
     * @return The hash code, or 1 for a null string
     */
    private int hashOf(String s) {
        // A null part hashes to 1, so that two headers equal under equalsNullSafe also get equal
        // hashes.
        if (s == null) {
            return 1;
        }

        return s.hashCode();
    }

    /**
     * Compares two strings ensuring that null strings are equal
     * @param s1 String 1
     * @param s2 String 2
     * @return True if they are equal, false otherwise
     */
    private boolean equalsNullSafe(String s1, String s2) {
        // Covers both strings being null, and also the same instance.
        if (s1 == s2) {
            return true;
        }

        if (s1 == null || s2 == null) {
            return false;
        }

        return s1.equals(s2);
    }

    /**
     * Returns the header name
     * @return The header name
     */
    public String getName() {
        return this.name;
    }

    /**
     * Returns the header value
     * @return The header value
     */
    public String getValue() {
        return this.value;
    }

    /**
     * Called to determine whether two {@link PemHeader} objects are equal
     * @param o The object to compare with
     * @return True if equal, false otherwise
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PemHeader)) {
            return false;
        }

        PemHeader pemHeader = (PemHeader) o;

        // Two headers are equal when both name and value match, with null matching only null.
        return pemHeader == this ||
                equalsNullSafe(this.name, pemHeader.name) &&
                equalsNullSafe(this.value, pemHeader.value);

    }

    /**
     * Returns the hash of this object
     * @return The hash
     */
    @Override
    public int hashCode() {
        // Mixes the name and value hashes so that swapping them usually changes the result.
        return hashOf(this.name) + 31 * hashOf(this.value);
    }
}

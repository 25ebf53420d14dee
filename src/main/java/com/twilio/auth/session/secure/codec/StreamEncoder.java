/*
 * Contract for encoding a byte range into an output stream and returning how many bytes were
 * written.
 */
package com.twilio.auth.session.secure.codec;

import java.io.IOException;
import java.io.OutputStream;

public interface StreamEncoder {
    int encode(byte[] data, int off, int length, OutputStream out) throws IOException;
}

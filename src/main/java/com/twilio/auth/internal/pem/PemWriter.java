package com.twilio.auth.internal.pem;

import com.twilio.auth.session.secure.codec.LineSeparators;
import com.twilio.auth.session.secure.codec.Base64Encoder;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;

/**
 * A generic PEM writer
 */
public class PemWriter extends BufferedWriter {
    /**
     * Line buffer for the base 64 body
     */
    private char[] buffer = new char[64];

    /**
     * Length of a new line
     */
    private final int newLineLength;

    /**
     * @param writer The writer to wrap around
     */
    public PemWriter(Writer writer) {
        // The stored separator length is set but not read anywhere in this class. It falls back to
        // 2 when no separator is given.
        super(writer);
        String lineSeparator = LineSeparators.getLineSeparator();

        if (lineSeparator != null) {
            this.newLineLength = lineSeparator.length();
        } else {
            this.newLineLength = 2;
        }
    }

    /**
     * Writes the beginning of a PEM block
     *
     * -----BEGIN TYPE-----
     *
     * @param type The PEM type
     * @throws IOException If an IOException was encountered
     */
    private void writeBeginLine(String type) throws IOException {
        write("-----BEGIN " + type + "-----");
        newLine();
    }

    /**
     * Writes the body of a PEM block
     * @param bytes The PEM contents
     * @throws IOException If an IOException was encountered
     */
    private void writeBase64Body(byte[] bytes) throws IOException  {
        // Each encoded Base64 byte becomes one char, and the chars are written in lines of at most
        // 64. For example, 100 encoded chars give one line of 64 and one of 36. Empty content
        // writes no body lines.
        bytes = Base64Encoder.encode(bytes);
        int i = 0, index = 0;

        while(i < bytes.length) {
            // The inner loop stops early on the last, shorter line.
            while (index != buffer.length && i + index < bytes.length) {
                buffer[index] = (char)bytes[i + index];
                index++;
            }

            write(buffer, 0, index);
            newLine();

            // Steps a full line even after a short last line. This still ends the loop, because i
            // then exceeds the length.
            i += buffer.length;
            index = 0;
        }

    }

    /**
     * Writes the end of a PEM block
     *
     * -----END TYPE-----
     *
     * @param type The PEM type
     * @throws IOException If an IOException was encountered
     */
    private void writeEndLine(String type) throws IOException {
        write("-----END " + type + "-----");
        newLine();
    }

    /**
     * Writes a PEM object
     * @param pemObjectSource The PEM object to write
     * @throws IOException If an IOException was encountered
     */
    public void writeObject(PemObjectSource pemObjectSource) throws IOException {
        PemObject pemObject = pemObjectSource.generate();
        writeBeginLine(pemObject.getType());

        // When headers are present, each is written as "name: value", and the block is followed by
        // one blank line before the body.
        if (!pemObject.getHeaders().isEmpty()) {
            PemHeader header;
            for (Iterator i = pemObject.getHeaders().iterator(); i.hasNext();) {
                header = (PemHeader)i.next();
                write(header.getName());
                write(": ");
                write(header.getValue());
                newLine();
            }

            newLine();
        }

        writeBase64Body(pemObject.getContent());
        writeEndLine(pemObject.getType());
    }
}

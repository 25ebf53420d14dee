/*
 * Implements StreamEncoder with the standard Base64 alphabet, writing encoded bytes straight to an
 * OutputStream.
 */
package com.twilio.auth.session.secure.codec;

import java.io.IOException;
import java.io.OutputStream;

public class StandardBase64Encoder implements StreamEncoder {
    /**
     * Index i holds the character for the 6-bit value i.
     */
    protected final byte[]    alphabet = new byte[]{ (byte)'A', (byte)'B', (byte)'C', (byte)'D', (byte)'E', (byte)'F', (byte)'G', (byte)'H', (byte)'I', (byte)'J', (byte)'K', (byte)'L', (byte)'M', (byte)'N', (byte)'O', (byte)'P', (byte)'Q', (byte)'R', (byte)'S', (byte)'T', (byte)'U', (byte)'V', (byte)'W', (byte)'X', (byte)'Y', (byte)'Z', (byte)'a', (byte)'b', (byte)'c', (byte)'d', (byte)'e', (byte)'f', (byte)'g', (byte)'h', (byte)'i', (byte)'j', (byte)'k', (byte)'l', (byte)'m', (byte)'n', (byte)'o', (byte)'p', (byte)'q', (byte)'r', (byte)'s', (byte)'t', (byte)'u', (byte)'v', (byte)'w', (byte)'x', (byte)'y', (byte)'z', (byte)'0', (byte)'1', (byte)'2', (byte)'3', (byte)'4', (byte)'5', (byte)'6', (byte)'7', (byte)'8', (byte)'9', (byte)'+', (byte)'/' };
    /**
     * Fills out the final group of four characters when the input length is not a multiple of
     * three.
     */
    protected byte padding = 61;
    /**
     * Reverse lookup from an ASCII character to its 6-bit value, filled by buildDecodeTable; -1
     * marks characters outside the alphabet.
     */
    protected final byte[] decodeTable = new byte[128];

    public StandardBase64Encoder() {
        this.buildDecodeTable();
    }

    @Override
    public int encode(byte[] data, int off, int length, OutputStream out) throws IOException {
        // Full groups of three bytes are encoded in the loop and the one or two leftover bytes in
        // the switch; for length 5, dataLength is 3 and modulus 2.
        int modulus = length % 3;
        int dataLength = length - modulus;
        int a1;
        int a2;
        int a3;
        int i;
        for(i = off; i < off + dataLength; i += 3) {
            // Each 24-bit group splits into four 6-bit indexes: the bytes 77, 97, 110 give 19, 22,
            // 5, 46, written as TWFu.
            a1 = data[i] & 255;
            a2 = data[i + 1] & 255;
            a3 = data[i + 2] & 255;
            out.write(this.alphabet[a1 >>> 2 & 63]);
            out.write(this.alphabet[(a1 << 4 | a2 >>> 4) & 63]);
            out.write(this.alphabet[(a2 << 2 | a3 >>> 6) & 63]);
            out.write(this.alphabet[a3 & 63]);
        }

        switch(modulus) {
            // One leftover byte yields two characters and two padding bytes, then falls through to
            // the break under case 0.
            case 1:
                a1 = data[off + dataLength] & 255;
                out.write(this.alphabet[a1 >>> 2 & 63]);
                out.write(this.alphabet[a1 << 4 & 63]);
                out.write(this.padding);
                out.write(this.padding);
            case 0:
            default:
                break;
            case 2:
                a1 = data[off + dataLength] & 255;
                a2 = data[off + dataLength + 1] & 255;
                out.write(this.alphabet[a1 >>> 2 & 63]);
                out.write(this.alphabet[(a1 << 4 | a2 >>> 4) & 63]);
                out.write(this.alphabet[a2 << 2 & 63]);
                out.write(this.padding);
        }

        // Returns the number of bytes written: length 5 gives 3 / 3 * 4 + 4 = 8.
        return dataLength / 3 * 4 + (modulus == 0?0:4);
    }

    protected void buildDecodeTable() {
        for(int i = 0; i < this.decodeTable.length; ++i) {
            this.decodeTable[i] = -1;
        }

        byte[] alphabet = this.alphabet;
        for(int i = 0; i < alphabet.length; ++i) {
            decodeTable[alphabet[i]] = (byte)i;
        }
    }
}

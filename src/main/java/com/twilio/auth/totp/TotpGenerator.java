/*
 * Generates time-based one-time codes with HMAC-SHA1, using the decimal time step from
 * TimeCorrector as the message and the seed string's bytes as the key. generateCurrentCode makes
 * one code for the current step, and generateCodes makes a run of codes for the current and
 * following steps. computeOtp does the truncation and formatting both rely on.
 */
package com.twilio.auth.totp;

import com.authy.commonandroid.external.TwilioException;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class TotpGenerator {

    /**
     * Indexed by code length; its nine entries limit computeOtp to lengths below 9.
     */
    private static final int[] DIGITS_POWER
            // 0 1  2   3    4     5      6       7        8
            = {1,10,100,1000,10000,100000,1000000,10000000,100000000 };

    private static TotpGenerator instance;

    static {
        instance = null;
    }

    protected TotpGenerator() {

    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static TotpGenerator getInstance() {
        if (TotpGenerator.instance == null) {
            TotpGenerator.instance = new TotpGenerator();
        }
        return TotpGenerator.instance;
    }

    private byte[] hmacSha1(byte[] key, byte[] datum) throws NoSuchAlgorithmException, InvalidKeyException, NoSuchProviderException {
        Mac m;
        try {
            // Falls back to a second algorithm name when the provider does not register the first.
            m = Mac.getInstance("HmacSHA1");
        }
        catch(NoSuchAlgorithmException ex) {
            m = Mac.getInstance("HMAC-SHA-1");

        }
        SecretKeySpec signingKey = new SecretKeySpec(key, "RAW");
        m.init(signingKey);
        return m.doFinal(datum);
    }

    public String generateCurrentCode(String secretSeed, int codeLength) {
        if (secretSeed == null) {
            // A null seed throws here with code -2, while generateCodes returns an empty list
            // instead.
            throw new TwilioException("Invalid secretSeed", -2);
        }
        String message = this.currentTimeStep();
        try {
            return this.computeOtp(secretSeed.getBytes(), message.getBytes(), codeLength);
        } catch (NoSuchAlgorithmException|NoSuchProviderException|InvalidKeyException e) {
            throw new TwilioException(e, -10);
        }
    }

    public ArrayList<String> generateCodes(String secretSeed, int skew, int tokenLength) {

        ArrayList<String> codes = new ArrayList<>();
        if (secretSeed == null) {
            return codes;
        }

        try {

            final int currentTimeStep = Integer.parseInt(this.currentTimeStep());

            // Produces skew codes for the current step, the next step and onward; a skew of 0 or
            // less gives an empty list.
            for (int i = 0; i < skew; i++) {
                final String message = Integer.toString(currentTimeStep + i);
                codes.add(this.computeOtp(secretSeed.getBytes(), message.getBytes(), tokenLength));
            }
            return codes;

        } catch (NoSuchAlgorithmException | InvalidKeyException | NoSuchProviderException e) {
            throw new TwilioException(e, -12);
        }
    }

    public String toHex(byte[] bytes)
    {
        StringBuffer sb = new StringBuffer(bytes.length * 2);

        String hexNumber;
        for(int x = 0; x < bytes.length; x++) {
            // Masking with 0xff avoids sign extension, and prefixing 0 then keeping the last two
            // characters pads single digits, so -1 gives ff and 5 gives 05.
            hexNumber = "0" + Integer.toHexString(0xff & bytes[x]);

            sb.append(hexNumber.substring(hexNumber.length() - 2));
        }
        return sb.toString();
    }

    public String computeOtp(byte[] secretBytes, byte[] challengeBytes, int digits) throws NoSuchAlgorithmException, InvalidKeyException, NoSuchProviderException {
        if (digits >= DIGITS_POWER.length) {
            throw new TwilioException("Invalid digits param", -2);
        }

        byte[] hash = hmacSha1(secretBytes, challengeBytes);
        // The low four bits of the last byte give an offset from 0 to 15, used as a character
        // index into the 40-character hex string rather than as a byte index.
        int i = hash[hash.length - 1] & 0x0F;
        final String hex = this.toHex(hash);
        // For 6 digits with hex a1b2c3 at the offset, parsing gives 10597059 and the modulo leaves
        // 597059.
        String output = hex.substring(i, i + digits);
        Long number = Long.parseLong(output, 16) % DIGITS_POWER[digits];
        output = Long.toString(number);
        // Left-pads with zeros so the code always has exactly digits characters.
        while (output.length() < digits) {
            output = '0' + output;
        }
        return output;
    }

    public String currentTimeStep(){
        return Long.toString(TimeCorrector.getCorrectedTimeCounter());
    }
}

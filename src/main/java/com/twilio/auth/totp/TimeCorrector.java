/*
 * Produces the TOTP time counter from the device clock and shifts it by an offset learned from a
 * server-supplied counter. The offset is static and shared by every caller. It stays 0 until
 * updateCorrection runs, so only calls made after that reflect server time.
 */
package com.twilio.auth.totp;

import android.util.Log;

public class  TimeCorrector {

    private static int timeCorrection = 0;
    private static int correctionThreshold = 18;

    static long truncateDigits(long num, int digitCount){
        String originalTime = Long.toString(num);
        // Keeps the leading digits: 1234567890123 with 9 gives 123456789. For a 13-digit
        // millisecond value this drops four digits, so each step lasts 10,000 ms.
        return Long.parseLong(originalTime.substring(0, digitCount));
    }

    private static long applyCorrection(Long timeStep){
        return timeStep.intValue() + timeCorrection;
    }

    private static long toTimeStep(long timestamp){
        return truncateDigits(timestamp, 9);
    }

    private static int computeDifference(long remoteTime, long localTime){
        return (int) (remoteTime - localTime);
    }

    public static long getCorrectedTimeCounter(){
        long currentTimestamp = System.currentTimeMillis();
        Long localTimestep = toTimeStep(currentTimestamp);
        return applyCorrection(localTimestep);
    }

    public static boolean updateCorrection(long remoteTimestamp){
        long localTimestamp = toTimeStep(System.currentTimeMillis());
        remoteTimestamp = Math.abs(remoteTimestamp);

        // The remote value is compared as-is with the local step, so it must already be in the
        // same step units.
        timeCorrection = computeDifference(remoteTimestamp, localTimestamp);

        Log.d(TimeCorrector.class.getSimpleName(), "Time Correction: " + timeCorrection +
                " NetworkMovingFactor: " + remoteTimestamp + " LocalMovingFactor: " + localTimestamp);

        // Reports whether the clocks differ by more than 18 steps either way; the correction is
        // stored whatever the result.
        return Math.abs(timeCorrection) > correctionThreshold;
    }
}

/*
 * Immutable pair of optional since and until bounds, built step by step through Builder.
 */
package com.twilio.auth.external;

public class TimeInterval {

    private Long since;
    private Long until;

    /**
     * Copies the builder's values, so later changes to the builder don't affect this interval.
     * build neither checks nor compares the bounds, so either may be null.
     */
    private TimeInterval(Builder builder) {
        this.since = builder.since;
        this.until = builder.until;
    }

    public Long getSince() {
        return since;
    }

    public Long getUntil() {
        return until;
    }

    public final static class Builder {

        private Long since;
        private Long until;

        public Builder setSince(Long since) {
            this.since = since;
            return this;
        }

        public Builder setUntil(Long until) {
            this.until = until;
            return this;
        }

        public TimeInterval build() {
            return new TimeInterval(this);
        }

    }
}

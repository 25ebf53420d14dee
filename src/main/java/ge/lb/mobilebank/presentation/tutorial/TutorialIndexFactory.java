/*
 * Supplies an Integer read from a Bundle through TutorialArgsReader.getVersion. get() pulls the
 * bundle from its provider on each call and boxes the int result.
 */
package ge.lb.mobilebank.presentation.tutorial;

import android.os.Bundle;

public final class TutorialIndexFactory implements dagger.internal.Factory<Integer> {
    private final javax.inject.Provider<Bundle> bundleProvider;

    private final TutorialArgsReader module;

    public TutorialIndexFactory(TutorialArgsReader tutorialArgsReader, javax.inject.Provider<Bundle> bundleProvider) {
        this.module = tutorialArgsReader;
        this.bundleProvider = bundleProvider;
    }

    public static TutorialIndexFactory create(TutorialArgsReader tutorialArgsReader, javax.inject.Provider<Bundle> bundleProvider) {
        return new TutorialIndexFactory(tutorialArgsReader, bundleProvider);
    }

    /**
     * The value from getVersion is returned without a check, so its range is whatever getVersion
     * yields.
     */
    public static int provideIndex(TutorialArgsReader tutorialArgsReader, Bundle bundle) {
        return tutorialArgsReader.getVersion(bundle);
    }

    @Override
    public Integer get() {
        return provideIndex(this.module, this.bundleProvider.get());
    }
}

/*
 * Supplies an Integer read from a Bundle with TutorialStepArgs.getVersion. get() fetches the
 * bundle from its provider on each call and boxes the result.
 */
package ge.lb.mobilebank.presentation.tutorial.step;

import android.os.Bundle;

public final class TutorialLimitFactory implements dagger.internal.Factory<Integer> {
    private final javax.inject.Provider<Bundle> bundleProvider;

    private final TutorialStepArgs module;

    public TutorialLimitFactory(TutorialStepArgs tutorialStepArgs, javax.inject.Provider<Bundle> bundleProvider) {
        this.module = tutorialStepArgs;
        this.bundleProvider = bundleProvider;
    }

    public static TutorialLimitFactory create(TutorialStepArgs tutorialStepArgs, javax.inject.Provider<Bundle> bundleProvider) {
        return new TutorialLimitFactory(tutorialStepArgs, bundleProvider);
    }

    /**
     * The int from getVersion is returned with no range check, so its bounds are whatever
     * getVersion defines.
     */
    public static int provideLimit(TutorialStepArgs tutorialStepArgs, Bundle bundle) {
        return tutorialStepArgs.getVersion(bundle);
    }

    @Override
    public Integer get() {
        return provideLimit(this.module, this.bundleProvider.get());
    }
}

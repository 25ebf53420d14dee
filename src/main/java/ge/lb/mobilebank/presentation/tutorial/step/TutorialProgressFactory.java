/*
 * Supplies an Integer read from a Bundle with TutorialStepArgs.getPosition, whereas
 * TutorialLimitFactory reads getVersion from the same kind of bundle.
 */
package ge.lb.mobilebank.presentation.tutorial.step;

import android.os.Bundle;

public final class TutorialProgressFactory implements dagger.internal.Factory<Integer> {
    private final javax.inject.Provider<Bundle> bundleProvider;

    private final TutorialStepArgs module;

    public TutorialProgressFactory(TutorialStepArgs tutorialStepArgs, javax.inject.Provider<Bundle> bundleProvider) {
        this.module = tutorialStepArgs;
        this.bundleProvider = bundleProvider;
    }

    public static TutorialProgressFactory create(TutorialStepArgs tutorialStepArgs, javax.inject.Provider<Bundle> bundleProvider) {
        return new TutorialProgressFactory(tutorialStepArgs, bundleProvider);
    }

    /**
     * The position is returned as read, without bounds checks. get() boxes it into an Integer and
     * asks the bundle provider again on every call.
     */
    public static int provideProgress(TutorialStepArgs tutorialStepArgs, Bundle bundle) {
        return tutorialStepArgs.getPosition(bundle);
    }

    @Override
    public Integer get() {
        return provideProgress(this.module, this.bundleProvider.get());
    }
}

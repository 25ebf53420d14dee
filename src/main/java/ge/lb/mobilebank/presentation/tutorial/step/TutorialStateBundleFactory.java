/*
 * Supplies the argument Bundle of a TutorialStepFragment through TutorialStepArgs.argumentsOf.
 * get() takes the fragment from its provider on each call.
 */
package ge.lb.mobilebank.presentation.tutorial.step;

import android.os.Bundle;

public final class TutorialStateBundleFactory implements dagger.internal.Factory<Bundle> {
    private final javax.inject.Provider<TutorialStepFragment> fragmentProvider;

    private final TutorialStepArgs module;

    public TutorialStateBundleFactory(TutorialStepArgs tutorialStepArgs, javax.inject.Provider<TutorialStepFragment> fragmentProvider) {
        this.module = tutorialStepArgs;
        this.fragmentProvider = fragmentProvider;
    }

    public static TutorialStateBundleFactory create(TutorialStepArgs tutorialStepArgs, javax.inject.Provider<TutorialStepFragment> fragmentProvider) {
        return new TutorialStateBundleFactory(tutorialStepArgs, fragmentProvider);
    }

    /**
     * When argumentsOf returns null, it is turned into a NullPointerException, so any binding that
     * consumes this Bundle never receives null from it.
     */
    public static Bundle provideBundle(TutorialStepArgs tutorialStepArgs, TutorialStepFragment tutorialStepFragment) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(tutorialStepArgs.argumentsOf(tutorialStepFragment));
    }

    @Override
    public Bundle get() {
        return provideBundle(this.module, this.fragmentProvider.get());
    }
}

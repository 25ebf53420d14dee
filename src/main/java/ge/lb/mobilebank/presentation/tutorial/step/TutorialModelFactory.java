/*
 * Supplies the TutorialModel for a tutorial step, which TutorialStepArgs.getTutorial reads from a
 * Bundle. get() obtains the bundle from its provider on each call and delegates to provideModel,
 * which rejects a null model with a NullPointerException.
 */
package ge.lb.mobilebank.presentation.tutorial.step;

import android.os.Bundle;

import ge.lb.mobilebank.data.models.business.tutorial.TutorialModel;

public final class TutorialModelFactory implements dagger.internal.Factory<TutorialModel> {
    private final javax.inject.Provider<Bundle> bundleProvider;

    private final TutorialStepArgs module;

    public TutorialModelFactory(TutorialStepArgs tutorialStepArgs, javax.inject.Provider<Bundle> bundleProvider) {
        this.module = tutorialStepArgs;
        this.bundleProvider = bundleProvider;
    }

    public static TutorialModelFactory create(TutorialStepArgs tutorialStepArgs, javax.inject.Provider<Bundle> bundleProvider) {
        return new TutorialModelFactory(tutorialStepArgs, bundleProvider);
    }

    public static TutorialModel provideModel(TutorialStepArgs tutorialStepArgs, Bundle bundle) {
        // The tutorial model stored in the step's arguments is passed through dagger.internal.Preconditions.checkNotNullFromProvides before
        // being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(tutorialStepArgs.getTutorial(bundle));
    }

    /**
     * This factory caches no model, so each call reads again through getTutorial.
     */
    @Override
    public TutorialModel get() {
        return provideModel(this.module, this.bundleProvider.get());
    }
}

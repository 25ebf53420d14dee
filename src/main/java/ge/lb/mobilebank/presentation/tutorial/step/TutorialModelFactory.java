package ge.lb.mobilebank.presentation.tutorial.step;

import android.os.Bundle;

import ge.lb.mobilebank.data.models.business.tutorial.TutorialModel;

/**
 * Gives each step presenter the tutorial model taken from its fragment arguments.
 */
public final class TutorialModelFactory implements e.b.c_2<TutorialModel> {
    private final h.a.a<Bundle> bundleProvider;

    private final TutorialStepArgs module;

    public TutorialModelFactory(TutorialStepArgs tutorialStepArgs, h.a.a<Bundle> bundleProvider) {
        this.module = tutorialStepArgs;
        this.bundleProvider = bundleProvider;
    }

    public static TutorialModelFactory create(TutorialStepArgs tutorialStepArgs, h.a.a<Bundle> bundleProvider) {
        return new TutorialModelFactory(tutorialStepArgs, bundleProvider);
    }

    public static TutorialModel provideModel(TutorialStepArgs tutorialStepArgs, Bundle bundle) {
        // The tutorial model stored in the step's arguments is passed through e.b.e_2.e before
        // being returned.
        return e.b.e_2.e(tutorialStepArgs.getTutorial(bundle));
    }

    @Override
    public TutorialModel get() {
        return provideModel(this.module, this.bundleProvider.get());
    }
}

package ge.lb.mobilebank.presentation.tutorial.step;

import android.os.Bundle;

/**
 * Supplies the step fragment's argument bundle shared by the model, progress and limit factories.
 */
public final class TutorialStateBundleFactory implements e.b.c_2<Bundle> {
    private final h.a.a<TutorialStepFragment> fragmentProvider;

    private final TutorialStepArgs module;

    public TutorialStateBundleFactory(TutorialStepArgs tutorialStepArgs, h.a.a<TutorialStepFragment> fragmentProvider) {
        this.module = tutorialStepArgs;
        this.fragmentProvider = fragmentProvider;
    }

    public static TutorialStateBundleFactory create(TutorialStepArgs tutorialStepArgs, h.a.a<TutorialStepFragment> fragmentProvider) {
        return new TutorialStateBundleFactory(tutorialStepArgs, fragmentProvider);
    }

    public static Bundle provideBundle(TutorialStepArgs tutorialStepArgs, TutorialStepFragment tutorialStepFragment) {
        // Reads the step fragment's own arguments, which hold the model, position and version for
        // that step.
        return e.b.e_2.e(tutorialStepArgs.argumentsOf(tutorialStepFragment));
    }

    @Override
    public Bundle get() {
        return provideBundle(this.module, this.fragmentProvider.get());
    }
}

package ge.lb.mobilebank.presentation.tutorial;

import android.os.Bundle;

public final class TutorialIndexFactory implements e.b.c_2<Integer> {
    private final h.a.a<Bundle> bundleProvider;

    private final TutorialArgsReader module;

    public TutorialIndexFactory(TutorialArgsReader tutorialArgsReader, h.a.a<Bundle> bundleProvider) {
        this.module = tutorialArgsReader;
        this.bundleProvider = bundleProvider;
    }

    public static TutorialIndexFactory create(TutorialArgsReader tutorialArgsReader, h.a.a<Bundle> bundleProvider) {
        return new TutorialIndexFactory(tutorialArgsReader, bundleProvider);
    }

    public static int provideIndex(TutorialArgsReader tutorialArgsReader, Bundle bundle) {
        // The index is taken from getVersion, the same reader the step-level limit uses, so both
        // come from the stored version value.
        return tutorialArgsReader.getVersion(bundle);
    }

    @Override
    public Integer get() {
        // Boxed to Integer for the provider interface; provideIndex itself returns a primitive
        // int.
        return provideIndex(this.module, this.bundleProvider.get());
    }
}

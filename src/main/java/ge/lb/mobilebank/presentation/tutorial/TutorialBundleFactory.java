package ge.lb.mobilebank.presentation.tutorial;

import android.os.Bundle;

/**
 * Supplies the tutorial activity's extras, which TutorialIndexFactory reads the starting index
 * from.
 */
public final class TutorialBundleFactory implements e.b.c_2<Bundle> {
    private final h.a.a<TutorialActivity> activityProvider;

    private final TutorialArgsReader module;

    public TutorialBundleFactory(TutorialArgsReader tutorialArgsReader, h.a.a<TutorialActivity> activityProvider) {
        this.module = tutorialArgsReader;
        this.activityProvider = activityProvider;
    }

    public static TutorialBundleFactory create(TutorialArgsReader tutorialArgsReader, h.a.a<TutorialActivity> activityProvider) {
        return new TutorialBundleFactory(tutorialArgsReader, activityProvider);
    }

    public static Bundle provideBundle(TutorialArgsReader tutorialArgsReader, TutorialActivity tutorialActivity) {
        // The activity's intent extras become the bundle from which the tutorial index is read.
        return e.b.e_2.e(tutorialArgsReader.getExtras(tutorialActivity));
    }

    @Override
    public Bundle get() {
        return provideBundle(this.module, this.activityProvider.get());
    }
}

/*
 * Supplies the extras Bundle of a TutorialActivity. get() takes the activity from its provider and
 * lets TutorialArgsReader.getExtras read the bundle from it.
 */
package ge.lb.mobilebank.presentation.tutorial;

import android.os.Bundle;

public final class TutorialBundleFactory implements dagger.internal.Factory<Bundle> {
    private final javax.inject.Provider<TutorialActivity> activityProvider;

    private final TutorialArgsReader module;

    public TutorialBundleFactory(TutorialArgsReader tutorialArgsReader, javax.inject.Provider<TutorialActivity> activityProvider) {
        this.module = tutorialArgsReader;
        this.activityProvider = activityProvider;
    }

    public static TutorialBundleFactory create(TutorialArgsReader tutorialArgsReader, javax.inject.Provider<TutorialActivity> activityProvider) {
        return new TutorialBundleFactory(tutorialArgsReader, activityProvider);
    }

    /**
     * When getExtras returns null, checkNotNullFromProvides throws a NullPointerException, so a
     * missing bundle is reported here rather than when a later reader uses it.
     */
    public static Bundle provideBundle(TutorialArgsReader tutorialArgsReader, TutorialActivity tutorialActivity) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(tutorialArgsReader.getExtras(tutorialActivity));
    }

    @Override
    public Bundle get() {
        return provideBundle(this.module, this.activityProvider.get());
    }
}

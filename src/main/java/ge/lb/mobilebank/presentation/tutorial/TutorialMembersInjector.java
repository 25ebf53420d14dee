/*
 * Sets the fragment injector on a TutorialActivity by assigning the field directly through the
 * static injectDispatcher method.
 */
package ge.lb.mobilebank.presentation.tutorial;

import dagger.android.DispatchingAndroidInjector;

public final class TutorialMembersInjector implements dagger.MembersInjector<TutorialActivity> {
    @Override
    public void injectMembers(TutorialActivity instance) {
        // Only the static inject method is in use.
        throw new UnsupportedOperationException();
    }

    /**
     * This writes fragmentInjector directly, so that field must stay visible within this package.
     * Any earlier value is overwritten.
     */
    public static void injectDispatcher(TutorialActivity tutorialActivity, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        tutorialActivity.fragmentInjector = dispatchingAndroidInjector;
    }
}

/*
 * Declares the AndroidInjector for TutorialStepFragment together with its factory type, through
 * which step fragments receive their injections.
 */
package ge.lb.mobilebank.presentation.tutorial;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.tutorial.step.TutorialStepFragment;

public interface TutorialSubcomponent extends AndroidInjector<TutorialStepFragment> {

    public interface Builder extends AndroidInjector.Factory<TutorialStepFragment> {
    }
}

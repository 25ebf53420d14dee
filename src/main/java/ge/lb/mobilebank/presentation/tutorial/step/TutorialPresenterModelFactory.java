/*
 * Builds a TutorialStepPresenter from a TutorialModel, two ints and local data storage, all passed
 * to the static create method.
 */
package ge.lb.mobilebank.presentation.tutorial.step;

import app.data.local.LocalDataProvider;

import ge.lb.mobilebank.data.models.business.tutorial.TutorialModel;

public final class TutorialPresenterModelFactory implements dagger.internal.Factory<TutorialStepPresenter> {
    @Override
    public TutorialStepPresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }

    /**
     * The first int goes second to the constructor and the second int goes last. Swapping the two
     * still compiles, so callers must keep their order.
     */
    public static TutorialStepPresenter create(TutorialModel tutorialModel, int i, LocalDataProvider localDataProvider, int i2) {
        return new TutorialStepPresenter(tutorialModel, i, localDataProvider, i2);
    }
}

package ge.lb.mobilebank.presentation.registration.succeed_registration;

import dagger.internal.Factory;

/**
 * Factory for SucceedRegistrationPresenter with no inputs of its own.
 */
public final class SucceedStateFactory implements Factory<SucceedRegistrationPresenter> {
    @Override
    public SucceedRegistrationPresenter get() {
        // Always builds a fresh presenter with the flag false and the name null, independent of
        // any Bundle.
        return create(false, null);
    }

    public static SucceedRegistrationPresenter create(boolean z, String str) {
        return new SucceedRegistrationPresenter(z, str);
    }
}

/*
 * Creates a SucceedRegistrationPresenter from a Boolean flag and a username String: get() unboxes
 * the value of the first Provider and passes both values to the static create, which calls the
 * constructor.
 */
package ge.lb.mobilebank.presentation.registration.succeed_registration;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for SucceedRegistrationPresenter.
 */
public final class SucceedStateFactory implements Factory<SucceedRegistrationPresenter> {
    private final Provider<Boolean> isFromOutsideProvider;
    private final Provider<String> usernameProvider;

    public SucceedStateFactory(Provider<Boolean> isFromOutsideProvider, Provider<String> usernameProvider) {
        this.isFromOutsideProvider = isFromOutsideProvider;
        this.usernameProvider = usernameProvider;
    }

    @Override
    public SucceedRegistrationPresenter get() {
        // booleanValue() throws NullPointerException if the flag Provider returns null, and this
        // happens before the username Provider is asked.
        return create(isFromOutsideProvider.get().booleanValue(), usernameProvider.get());
    }

    public static SucceedRegistrationPresenter create(boolean z, String str) {
        return new SucceedRegistrationPresenter(z, str);
    }
}

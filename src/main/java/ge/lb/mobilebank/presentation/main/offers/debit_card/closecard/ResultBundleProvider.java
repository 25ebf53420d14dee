/*
 * Obtains the argument Bundle of a CloseCardFragment by asking CloseCardArgs for it, resolving the
 * fragment from its provider on each get; Bundle is the input type the other providers in this
 * package take.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.closecard;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResultBundleProvider implements Factory<Bundle> {

    private final CloseCardArgs component;
    private final Provider<CloseCardFragment> stateProvider;

    public ResultBundleProvider(CloseCardArgs component, Provider<CloseCardFragment> stateProvider) {
        this.component = component;
        this.stateProvider = stateProvider;
    }

    public static ResultBundleProvider create(CloseCardArgs component, Provider<CloseCardFragment> stateProvider) {
        return new ResultBundleProvider(component, stateProvider);
    }

    public static Bundle provideResultBundle(CloseCardArgs closeCardArgs, CloseCardFragment fragment) {
        // checkNotNullFromProvides throws a NullPointerException when getBundle returns null, so a
        // missing Bundle fails at injection time rather than during a later lookup.
        return Preconditions.checkNotNullFromProvides(closeCardArgs.getBundle(fragment));
    }

    @Override
    public Bundle get() {
        return provideResultBundle(this.component, this.stateProvider.get());
    }
}

/*
 * Gets the argument Bundle of a SelectCardFragment through SelectCardArgs.getBundle, resolving the
 * fragment from its provider each time; Bundle is the input type PresenterAccountProvider takes.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.selectcard;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterBundleProvider implements Factory<Bundle> {

    private final SelectCardArgs component;
    private final Provider<SelectCardFragment> argsProvider;

    public PresenterBundleProvider(SelectCardArgs component, Provider<SelectCardFragment> argsProvider) {
        this.component = component;
        this.argsProvider = argsProvider;
    }

    public static PresenterBundleProvider create(SelectCardArgs selectCardArgs, Provider<SelectCardFragment> argsProvider) {
        return new PresenterBundleProvider(selectCardArgs, argsProvider);
    }

    public static Bundle provideBundle(SelectCardArgs component, SelectCardFragment fragment) {
        // A null Bundle throws a NullPointerException here, so anything that takes its Bundle from
        // get never receives null.
        return Preconditions.checkNotNullFromProvides(component.getBundle(fragment));
    }

    @Override
    public Bundle get() {
        return provideBundle(this.component, this.argsProvider.get());
    }
}

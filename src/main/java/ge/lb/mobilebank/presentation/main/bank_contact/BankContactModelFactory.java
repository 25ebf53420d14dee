/*
 * Builds a BankContactPresenter from a BankContactResponse and a BankContactFetcher. Only the
 * static create method yields presenters, because get() always throws
 * UnsupportedOperationException.
 */
package ge.lb.mobilebank.presentation.main.bank_contact;

import dagger.internal.Factory;

import app.widget.BankContactFetcher;

import ge.lb.mobilebank.data.models.network.widget.BankContactResponse;

public final class BankContactModelFactory implements Factory<BankContactPresenter> {
    @Override
    public BankContactPresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }

    /**
     * A new presenter is built on each call, with the arguments passed to its constructor in the
     * order received.
     */
    public static BankContactPresenter create(BankContactResponse response,
                                              BankContactFetcher contactFetcher) {
        return new BankContactPresenter(response, contactFetcher);
    }
}

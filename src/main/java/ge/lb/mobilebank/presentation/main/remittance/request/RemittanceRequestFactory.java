/*
 * Builds TemplatesPresenter instances for Dagger from the template fetch, template delete and
 * cache-sync use cases passed to the static create method, since the instance get path cannot
 * produce one.
 */
package ge.lb.mobilebank.presentation.main.remittance.request;

import app.remittance.usecase.DeleteRemittanceTemplates;
import app.remittance.usecase.GetRemittanceTemplates;
import app.remittance.usecase.SyncRemittanceCache;

import dagger.internal.Factory;

public final class RemittanceRequestFactory implements Factory<TemplatesPresenter> {
    @Override
    public TemplatesPresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }

    /**
     * The three use cases go to the constructor in the same order, and every call constructs a new
     * presenter with nothing cached.
     */
    public static TemplatesPresenter create(GetRemittanceTemplates getRemittanceTemplates, DeleteRemittanceTemplates deleteRemittanceTemplates, SyncRemittanceCache syncRemittanceCache) {
        return new TemplatesPresenter(getRemittanceTemplates, deleteRemittanceTemplates, syncRemittanceCache);
    }
}

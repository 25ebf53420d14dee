package ge.lb.mobilebank.presentation.digipass;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.digipass.requests.RalriVelRequestsFragment;

/**
 * Subcomponent that injects a RalriVelRequestsFragment; the name does not match the type it
 * injects.
 */
@Subcomponent
public interface ApprovalSubcomponent extends AndroidInjector<RalriVelRequestsFragment> {

    /**
     * Factory used by dispatching to create this subcomponent per requests fragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RalriVelRequestsFragment> {

    }
}

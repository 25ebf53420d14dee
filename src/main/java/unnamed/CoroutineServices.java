/*
 * Returns fixed iterators over Android coroutine service implementations: one exception
 * pre-handler and one main dispatcher factory. Each loader builds its single-element list on every
 * call and rethrows any construction failure as ServiceConfigurationError.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

// Fixed service lists handed out in place of ServiceLoader lookups.
public final class CoroutineServices {
    public CoroutineServices() {

    }

    public static Iterator loadExceptionHandlers() {
        try {
            // A new pre-handler is built on every call, so separate lookups never share an
            // instance.
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        }catch(Throwable e){
        throw new ServiceConfigurationError(e.getMessage(),e);
        }
    }

    public static Iterator loadDispatcherFactories() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        }catch(Throwable e){
        // The original throwable stays attached as the cause, while its message, possibly null,
        // becomes the error message.
        throw new ServiceConfigurationError(e.getMessage(),e);
        }
    }
}

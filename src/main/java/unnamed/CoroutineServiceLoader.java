/*
 * Supplies coroutine service implementations from a fixed list. Each method builds a one-element
 * array, wraps it as a list and returns its iterator, so callers get a new instance on every call.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class CoroutineServiceLoader {
    /**
     * Yields exactly one handler, an AndroidExceptionPreHandler.
     */
    public static Iterator loadExceptionHandlers() {
        try {
            return Arrays.asList(new CoroutineExceptionHandler[]{
                    new AndroidExceptionPreHandler(),
            }).iterator();
        } catch (Throwable e) {
            // Any construction failure, including Errors, becomes the ServiceConfigurationError
            // type that ServiceLoader uses, keeping the original as cause.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * Yields exactly one AndroidDispatcherFactory.
     */
    public static Iterator loadMainDispatcherFactories() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{
                    new AndroidDispatcherFactory(),
            }).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}

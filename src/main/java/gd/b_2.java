/*
 * Handles an exception passed to H by handing it to the thread's uncaught-exception pre-handler,
 * but only on Android API levels 26 and 27. The static getter for that pre-handler on Thread is
 * found by reflection on first use and cached in _preHandler, so later calls skip the lookup. If
 * the getter is missing, is not public static, or does not return an UncaughtExceptionHandler, the
 * exception is left alone.
 */
package gd;

import android.os.Build;

import fd.y_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class b_2 extends oc.a_2 implements y_2
{
    // Holds `this` until the pre-handler lookup has run, then the found method or null
    private volatile Object _preHandler = this;

    @Override
    public void H(final oc.f_2 context, final Throwable exception) {
        boolean supported = true;
        // For example, SDK 25 or SDK 28 clears supported, and H then does nothing.
        if (26 > Build.VERSION.SDK_INT || Build.VERSION.SDK_INT >= 28) {
            supported = false;
        }
        if (supported) {
            final Object preHandler = this._preHandler;
            Method declaredMethod;
            if (preHandler != this) {
                declaredMethod = (Method)preHandler;
            }
            else {
                try {
                    declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    boolean publicStatic = true;
                    // The getter is invoked with a null receiver below, so it must be both public
                    // and static.
                    if (!Modifier.isPublic(declaredMethod.getModifiers()) || !Modifier.isStatic(declaredMethod.getModifiers())) {
                        publicStatic = false;
                    }
                    if (!publicStatic) {
                        declaredMethod = null;
                    }
                }
                catch (Throwable lookupFailure) {
                    declaredMethod = null;
                }
                this._preHandler = declaredMethod;
            }
            Object result;
            if (declaredMethod != null) {
                try {
                    result = declaredMethod.invoke(null);
                }
                catch (IllegalAccessException | InvocationTargetException invokeFailure) {
                    // Failures raised by the getter propagate unwrapped through rethrow.
                    throw rethrow(invokeFailure);
                }
            }
            else {
                result = null;
            }
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
            // instanceof is false for null, which covers both a missing getter and a null result.
            if (result instanceof Thread.UncaughtExceptionHandler) {
                uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler)result;
            }
            else {
                uncaughtExceptionHandler = null;
            }
            if (uncaughtExceptionHandler != null) {
                // The current thread is passed along with the exception.
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    public b_2() {
        super(y_2.a_2.t);
    }
}

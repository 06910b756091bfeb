/*
 * Bridges Retrofit's call callbacks and a Play services Task cancellation to a suspended
 * coroutine: each callback resumes or cancels the one continuation passed in. A 2xx response with
 * a body resumes with that body as the value. An empty body, a non-2xx status or a transport
 * failure resumes with a failure that the awaiting code sees as a thrown exception.
 */
package app.util;

import com.google.android.gms.tasks.OnCanceledListener;

import java.lang.reflect.Method;

import kotlin.KotlinNullPointerException;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Invocation;
import retrofit2.Response;

/**
 * Completes one continuation in three ways: with the response body, with a failure, or with onCanceled() on
 * the third path.
 */
public final class ApiCallCallback implements OnCanceledListener, Callback {
    public final CancellableContinuation continuation;

    public ApiCallCallback(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        // isSuccessful covers status codes 200 to 299, so a success reply that carries no body
        // takes the null-body branch below.
        if (response.isSuccessful()) {
            Object body = response.body();
            if (body != null) {
                // The body is passed as a raw Result value, which Kotlin reads as success.
                this.continuation.resumeWith(body);
                return;
            } else {
                Request request = call.request();
                // Retrofit tags each request with the Invocation of the interface method it came
                // from; it is used here only to name that method in the message, e.g. "Response
                // from <class>.<method> was null but ...".
                Object invocation = request.tag(Invocation.class);
                // Without that tag the exception is thrown to the caller of onResponse instead of
                // reaching the continuation.
                if (invocation == null) {
                    KotlinNullPointerException exception = new KotlinNullPointerException();
                    throw exception;
                }
                Method method = ((Invocation) invocation).method();
                Intrinsics.checkExpressionValueIsNotNull(method, "method");
                this.continuation.resumeWith(ResultKt.createFailure(new KotlinNullPointerException("Response from " + method.getDeclaringClass().getName() + '.' + method.getName() + " was null but response body type was declared as non-null")));
                return;
            }
        } else {
            // A non-success response is delivered as an HttpException failure wrapping the whole response.
            this.continuation.resumeWith(ResultKt.createFailure(new HttpException(response)));
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        this.continuation.resumeWith(ResultKt.createFailure(t));
    }

    @Override
    public void onCanceled() {
        // Cancels with no cause, so the awaiting coroutine ends with a CancellationException.
        this.continuation.cancel(null);
    }
}

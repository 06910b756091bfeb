package app.util;

import java.lang.reflect.Method;

import ld.w_2;

import qe.z_2;

/**
 * Completes one continuation in three ways: with the response body, with a failure, or with c() on
 * the third path.
 */
public final class ApiCallCallback implements l7.c_2, qe.d_2 {
    public final fd.i_2 continuation;

    public ApiCallCallback(fd.j_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public void b(qe.b_2 call, z_2 response) {
        xc.j_2.g(call, "call");
        xc.j_2.g(response, "response");
        // A successful response with a null body becomes an error naming the interface method,
        // since that method's body type is declared non-null.
        if (response.a.c()) {
            Object body = response.b;
            if (body != null) {
                this.continuation.g(body);
                return;
            } else {
                w_2 request = call.m();
                Object invocation = qe.k_2.class.cast(request.e.get(qe.k_2.class));
                // Without an invocation tag on the request, this throws instead of completing the
                // continuation.
                if (invocation == null) {
                    kc.c_2 exception = new kc.c_2();
                    xc.j_2.j(xc.j_2.class.getName(), exception);
                    throw exception;
                }
                Method method = ((qe.k_2) invocation).a;
                xc.j_2.b(method, "method");
                this.continuation.g(b6.a_2.w(new kc.c_2("Response from " + method.getDeclaringClass().getName() + '.' + method.getName() + " was null but response body type was declared as non-null")));
                return;
            }
        } else {
            // A non-success response is delivered as a qe.i_2 failure wrapping the whole response.
            this.continuation.g(b6.a_2.w(new qe.i_2(response)));
        }
    }

    @Override
    public void a(qe.b_2 call, Throwable t) {
        xc.j_2.g(call, "call");
        xc.j_2.g(t, "t");
        this.continuation.g(b6.a_2.w(t));
    }

    @Override
    public void c() {
        this.continuation.o(null);
    }
}

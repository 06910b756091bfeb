/*
 * OkHttp interceptor that turns HTTP 200 replies whose JSON body does not report success into
 * ErrorCodeException. It reads the whole body from a copy of the buffer, so callers further on can
 * still read the untouched response. Responses with another HTTP code or no body pass through
 * unchecked.
 */
package app.di;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import hu.mibebex.spektrumkviz.services.errorHandlerService.ErrorCodeException;
import hu.mibebex.spektrumkviz.services.network.response.BaseResponse;
import hu.mibebex.spektrumkviz.services.network.response.Status;
import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class StatusCheckInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        boolean valid;
        Gson gson;
        BaseResponse baseResponse;
        // Lets the rest of the chain run first, so the checks below apply to the actual server
        // reply.
        Response response = chain.proceed(chain.request());
        // Only 200 is checked. Other codes such as 404 or 500 return unchanged, and their handling
        // is left to the caller.
        if (response.code() == 200) {
            ResponseBody body = response.body();
            if (body != null) {
                gson = new Gson();
                // Peeks at the buffered body so the response stays readable downstream
                BufferedSource bufferedSource = body.source();
                // Requesting Long.MAX_VALUE bytes pulls the whole body into the buffer; a shorter
                // body simply stops at its end.
                bufferedSource.request(Long.MAX_VALUE);
                try {
                    // Reading a clone consumes only the copy, which keeps the original bytes for
                    // the downstream reader. Gson can also return null here, for example for an
                    // empty body, which counts as invalid below.
                    baseResponse = gson.fromJson(bufferedSource.getBuffer().clone().readUtf8(), BaseResponse.class);
                } catch (JsonParseException e) {
                    baseResponse = null;
                }

                // A reply counts as valid only if it parsed, carries a status, and that status
                // reports success.
                valid = (baseResponse != null) && (baseResponse.getStatus() != null) &&
                        baseResponse.getStatus().isSuccess();
                if (!valid) {
                    // 500 is the fallback when no status could be read. For example, unparseable
                    // text yields code 500, while a parsed status with code 403 and no success
                    // yields 403.
                    int statusCode = 500;
                    if (baseResponse != null) {
                        Status status = baseResponse.getStatus();
                        if (status != null) {
                            statusCode = status.getCode();
                        }
                    }

                    // An empty message is used when the status or its message is missing.
                    String statusMessage = "";
                    if (baseResponse != null) {
                        Status status = baseResponse.getStatus();
                        if (status != null) {
                            String message = status.getStatusMessage();
                            if (message != null) {
                                statusMessage = message;
                            }
                        }
                    }
                    // Closing before the throw releases the connection, since nothing downstream
                    // receives this response.
                    response.close();
                    throw new ErrorCodeException(statusCode, statusMessage);
                }
            }
        }
        // Valid replies, non-200 codes and bodiless responses all come through here, with the body
        // still readable.
        return response;
    }
}

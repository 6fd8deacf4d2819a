/*
 * Wraps a Retrofit Call so that every outcome reaches the caller's Callback through one Executor,
 * with any non-2xx reply turned into a failure. Retrofit asks Factory about each service method's
 * return type. When that type is ApiCall, the adapter reads the body type from its type argument
 * and wraps each Call together with Retrofit's callback executor. After that, enqueue hands the
 * network callbacks to that executor.
 */
package fr.sysavex.d8d17;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A call of the API. Its callback runs on Retrofit's callback executor (the main thread), and
 * an HTTP error reaches onFailure as an HttpException.
 */
public class ApiCall<T> {

    /**
     * The wrapped Retrofit call. enqueue passes straight to it, so an ApiCall can be enqueued only
     * once, just like the Call it holds.
     */
    private final Call<T> call;
    private final Executor executor;

    ApiCall(Call<T> call, Executor executor) {
        this.call = call;
        this.executor = executor;
    }

    public void enqueue(final Callback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(final Call<T> call, final Response<T> response) {
                if (!response.isSuccessful()) {
                    // isSuccessful covers codes 200 to 299, so a 500 becomes an HttpException that
                    // carries the response. Going through this callback's own onFailure means the
                    // error still reaches the caller on the executor.
                    onFailure(call, new HttpException(response));
                    return;
                }
                executor.execute(() -> callback.onResponse(call, response));
            }

            @Override
            public void onFailure(final Call<T> call, final Throwable t) {
                executor.execute(() -> callback.onFailure(call, t));
            }
        });
    }

    /**
     * Lets Retrofit return ApiCall from a service method.
     */
    public static class Factory extends CallAdapter.Factory {

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations,
                                     final Retrofit retrofit) {
            // Returning null tells Retrofit that this factory does not handle the type, so it
            // moves on to the next adapter factory.
            if (getRawType(returnType) != ApiCall.class) {
                return null;
            }
            // For ApiCall<GetVideos> this gives GetVideos, which the converter then reads the body
            // as. The cast requires the service method to declare ApiCall with a type argument.
            final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, ApiCall<Object>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public ApiCall<Object> adapt(Call<Object> call) {
                    return new ApiCall<>(call, retrofit.callbackExecutor());
                }
            };
        }
    }
}

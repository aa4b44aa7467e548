/*
 * Bridges an OkHttp asynchronous Call to a suspended coroutine. The instance is the call's
 * Callback, and through invoke it can also serve as a Kotlin cancellation handler. A response or a
 * failure resumes the continuation, and cancelling the coroutine cancels the call.
 */
package app.imageloader;

import java.io.IOException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class CallContinuation implements Callback, Function1 {
    private final Call call;
    private final CancellableContinuation<Response> continuation;

    public CallContinuation(Call call, CancellableContinuation<? super Response> continuation) {
        this.call = call;
        this.continuation = (CancellableContinuation<Response>) continuation;
    }

    // Cancels the call when the waiting coroutine is cancelled.
    public void onCancellation(Throwable cause) {
        try {
            this.call.cancel();
        } catch (Throwable ignored) {
        }

    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A cancelled call still reports an IOException here; it is dropped because the cancelled
        // continuation has already completed.
        if (!call.isCanceled()) {
            Continuation continuation = this.continuation;
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(ResultKt.createFailure(e));
        }

    }

    @Override
    public void onResponse(Call call, Response response) {
        Continuation continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        // Passing the raw response to resumeWith resumes the coroutine successfully with it.
        continuation.resumeWith(response);
    }

    @Override
    public Object invoke(Object cause) {
        // Entry point when used as a Function1 handler; returns Unit as Kotlin expects.
        this.onCancellation((Throwable) cause);
        return Unit.INSTANCE;
    }
}

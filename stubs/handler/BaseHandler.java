// Stand-in for the android-remote-debugger library's base HTTP handler (not served by a registry):
// a handler answers one request's query parameters with a response body.
package handler;

import android.content.Context;

import com.squareup.moshi.Moshi;

import java.util.List;
import java.util.Map;

import config.HandlerConfig;
import fi.iki.elonen.NanoHTTPD;

public abstract class BaseHandler {
    private static final Moshi MOSHI = new Moshi.Builder().build();

    protected final Context context;
    protected final HandlerConfig config;

    public BaseHandler(Context context, HandlerConfig config) {
        this.context = context;
        this.config = config;
    }

    protected String toJson(Object value) {
        return MOSHI.adapter(Object.class).toJson(value);
    }

    public abstract String handle(Map<String, List<String>> params) throws NanoHTTPD.ResponseException;
}

/*
 * Implements the repository by chaining its own ApiManager and ResponseParser: each call sends the
 * request, then converts the raw HTTP result into a typed response, even when that result is null
 * after a network or build error.
 */
package geofence.api;

import geofencemodel.FetchRequest;
import geofencemodel.FetchResponse;
import geofencemodel.GeofenceHitRequest;
import geofencemodel.GeofenceHitResponse;

import http.HttpResponse;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class RepositoryImpl implements Repository {
    @NotNull
    private final ApiManager apiManager;
    @NotNull
    private final ResponseParser responseParser;

    public RepositoryImpl() {
        super();
        this.apiManager = new ApiManager();
        this.responseParser = new ResponseParser();
    }

    @Override
    @NotNull
    public FetchResponse fetchGeofence3(@NotNull FetchRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        HttpResponse response = this.apiManager.fetchGeofence2(request);
        // parseFetchResponse builds a new response on every path, including a null input, so the
        // non-null check after it does not fail for these inputs.
        FetchResponse parser = this.responseParser.parseFetchResponse(response);
        Intrinsics.checkNotNullExpressionValue(parser, "parser.parseFetchRespons…r.fetchGeofence(request))");
        return parser;
    }

    @Override
    @NotNull
    public GeofenceHitResponse geofenceHit3(@NotNull GeofenceHitRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        HttpResponse response = this.apiManager.geofenceHit2(request);
        // A null or non-200 result becomes an unsuccessful hit response rather than an exception.
        GeofenceHitResponse parser = this.responseParser.parseHitResponse(response);
        Intrinsics.checkNotNullExpressionValue(parser, "parser.parseHitResponse(…ger.geofenceHit(request))");
        return parser;
    }
}

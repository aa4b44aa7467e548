/*
 * Each of the four calls picks a path under the in-app API and hands it to post. Post sends a POST
 * with the request's headers and a body holding its default params under "query_params", plus
 * "stats" for the stats upload only, then parses the reply.
 */
package app.inapp;

import android.net.Uri;

import com.moengage.core.Logger;

import org.json.JSONObject;

import core.BaseRequest;
import http.HttpRequest;
import http.HttpResponse;
import http.HttpResponseParser;
import network.CampaignRequest;
import network.InAppMetaRequest;
import network.StatsUploadRequest;
import utils.NetworkUtils;
import utils.ParamsBuilder;

/**
 * Makes the in-app calls to the SDK's server; a call that cannot be made gives null.
 */
public class ApiManager {
    HttpResponse fetchCampaignPayload(CampaignRequest request) {
        // Uri.encode escapes a '/' or '?' in the id so it stays one path segment, and
        // appendEncodedPath then adds it as it is.
        return post("v1/inapp/campaigns/" + Uri.encode(request.campaignId), request, null);
    }

    HttpResponse fetchCampaignMeta(InAppMetaRequest request) {
        return post("v1/inapp/meta", request, null);
    }

    HttpResponse uploadStats(StatsUploadRequest request) {
        return post("v1/inapp/stats", request, request.stats);
    }

    HttpResponse fetchTestCampaign(CampaignRequest request) {
        return post("v1/inapp/test/" + Uri.encode(request.campaignId), request, null);
    }

    private HttpResponse post(String path, BaseRequest request, JSONObject stats) {
        try {
            HttpRequest httpRequest = NetworkUtils.createRequest(NetworkUtils.baseUriBuilder()
                    .appendEncodedPath(path).build(), HttpRequest.Method.POST, request.headers);
            JSONObject body = new JSONObject();
            body.put("query_params", new ParamsBuilder(request.defaultParams).build());
            if (stats != null) {
                body.put("stats", stats);
            }
            httpRequest.setBody(body);
            return new HttpResponseParser(httpRequest.execute()).parse();
        } catch (Exception e) {
            // A failure while building, sending or parsing is logged with the path and returned as
            // null, which ResponseParser reads as failure.
            Logger.logError("InApp_5.2.0_ApiManager " + path + " : ", e);
            return null;
        }
    }
}

/*
 * Turns raw HTTP results from the geofence calls into typed responses, mapping failures to an
 * unsuccessful response instead of an exception. A fetch reply needs status 200, a JSON body whose
 * result is exactly "OK" and a fencesInfo array. Each array entry becomes a fence, and entries
 * that fail to parse are dropped one by one. A hit reply needs only the status and result checks.
 */
package geofence.api;

import com.moe.pushlibrary.models.GeoLocation;

import geofencemodel.Fence;
import geofencemodel.FetchResponse;
import geofencemodel.GeofenceHitResponse;

import http.HttpResponse;

import java.util.ArrayList;
import java.util.List;

import com.moengage.core.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.StringUtils;

/*
    Parses the API response into Models - Fence, FetchResponse and GeofenceHitResponse
*/
public class ResponseParser {

    /*
        Converts the transition string to its corresponding value.
    */
    private int parseTransitionType(String result) throws IllegalArgumentException {
        // Matching is exact and case-sensitive, so "Enter" fails, and a null string throws too;
        // parseFence catches either exception and drops the fence.
        switch (result) {
            case "enter":
                return 1;
            case "exit":
                return 2;
            case "dwell":
                return 4;
            default:
                throw new IllegalArgumentException("Not a valid transition type");
        }
    }

    /*
        Factory method that converts a plain old json into a Fence POJO/model
     */
    Fence parseFence(JSONObject data) {
        try {
            // transitionType, lat, lng, distance and geoId are required and throw when absent;
            // expiry and ldelay default to -1, responsiveness_time to 0 and cid to an empty
            // string. The last argument joins geoId and cid, so geoId "g1" with cid "c9" gives
            // "g1:c9", and with no cid it gives "g1:".
            Fence fence = new Fence(
                    parseTransitionType(data.getString("transitionType")),
                    new GeoLocation(
                            data.getDouble("lat"),
                            data.getDouble("lng")
                    ),
                    (float) data.getDouble("distance"),
                    data.optInt("expiry", -1),
                    data.optInt("ldelay", -1),
                    data.optInt("responsiveness_time"),
                    data.getString("geoId"),
                    data.optString("cid"),
                    data.getString("geoId") +
                            ":" +
                            data.optString("cid")
            );

            // a dwell fence whose value is missing (-1) is not used
            if (fence.transitionType == 4 && fence.loiteringDelay == -1) {
                return null;
            }

            return fence;
        } catch (Exception e) {
            Logger.logError("ResponseParser campaignFromJson() : ", e);
            return null;
        }

    }

    /*
        Returns true if the server response is an 'ok'
     */
    boolean isResultOk(String bodyString) throws JSONException {
        if(StringUtils.isNullOrEmpty(bodyString))
            return false;

        // "result" field will be the string "OK"
        JSONObject body = new JSONObject(bodyString);
        // A body that is not JSON or lacks a result key throws JSONException out of this method;
        // both callers catch it and report failure. Case matters, so "ok" is not accepted.
        return "OK".equals(body.getString("result"));
    }

    /*
        Factory method - Creates a FetchResponse obj and returns
     */
    FetchResponse parseFetchResponse(HttpResponse httpResponse) {
        try {
            if (httpResponse == null) {
                return new FetchResponse(false);
            }

            if (httpResponse.responseCode != 200) {
                return new FetchResponse(false);
            }

            if (!isResultOk(httpResponse.responseBody)) {
                return new FetchResponse(false);
            }

            // The body is parsed a second time here because isResultOk returns only a boolean; a
            // missing fencesInfo key throws and yields an unsuccessful response.
            JSONObject responseJson = new JSONObject(httpResponse.responseBody);
            JSONArray campaignsArray = responseJson.getJSONArray("fencesInfo");

            if (campaignsArray.length() == 0) {
                return new FetchResponse(true, new ArrayList<Fence>());
            }

            List<Fence> fences = new ArrayList<Fence>();

            // iterating over JSON array and parsing each single fence
            for (int i = 0; i < campaignsArray.length(); i++) {
                // getJSONObject runs outside parseFence's try, so a non-object entry fails the
                // whole fetch, while a bad object drops only that fence: three entries with one
                // unknown transition give a list of two.
                Fence fence = parseFence(campaignsArray.getJSONObject(i));
                if (fence != null) {
                    fences.add(fence);
                }
            }

            return new FetchResponse(true, fences);

        } catch (Exception e) {
            Logger.logError("ResponseParser parseFetchResponse() : ", e);
            return new FetchResponse(false);
        }
    }

    /*
        Factory method used to create GeofenceHitResponse and return it
     */
    GeofenceHitResponse parseHitResponse(HttpResponse httpResponse) {
        try {
            if (httpResponse == null) {
                return new GeofenceHitResponse(false);
            }

            if (httpResponse.responseCode != 200) {
                return new GeofenceHitResponse(false);
            }

            return new GeofenceHitResponse(isResultOk(httpResponse.responseBody));
        } catch (Exception e) {
            Logger.logError("ResponseParser parseHitResponse() : ", e);
            return new GeofenceHitResponse(false);
        }
    }
}

/*
 * Sends the two geofence network calls as POST requests. Each method builds the URL from the
 * shared base URI plus its own path and takes the headers and parameter builder from the request
 * object. It then adds call-specific fields, wraps the built parameters under query_params,
 * executes the request and passes the raw reply to HttpResponseParser. Any exception is logged and
 * returns null, which ResponseParser turns into a failed response.
 */
package geofence.api;

import geofencemodel.FetchRequest;
import geofencemodel.GeofenceHitRequest;

import http.HttpRequest;
import http.HttpResponse;
import http.HttpResponseParser;

import com.moengage.core.Logger;

import org.json.JSONObject;

import utils.NetworkUtils;
import utils.ParamsBuilder;

/*
    Makes the geofence fetch and geofence hit API calls
*/
public class ApiManager {
    /* Makes and processes a Fetch API call */
    HttpResponse fetchGeofence2(FetchRequest fetchRequest) {
        try {
            HttpRequest httpRequest = NetworkUtils.createRequest(NetworkUtils.baseUriBuilder()
                    .appendEncodedPath("v1/geoFences")
                    .build(), HttpRequest.Method.POST, fetchRequest.headers);

            // This is the builder stored in the request, not a copy, so the entries added below
            // stay in it after the call returns.
            ParamsBuilder paramsBuilder = fetchRequest.paramsBuilder;

            // Coordinates are sent as strings from String.valueOf, so a latitude of 12.5 is sent
            // as "12.5".
            paramsBuilder.add("lat", String.valueOf(fetchRequest.location.latitude))
                    // longitude
                    .add("lng", String.valueOf(fetchRequest.location.longitude))
                    .addBoolean("isForeground", fetchRequest.isForeground);

            JSONObject body = new JSONObject();
            // query params is also same as payload
            body.put("query_params", paramsBuilder.build());

            httpRequest.setBody(body);

            // Only the parsed HttpResponse is returned; checking the status code and body is left
            // to ResponseParser.
            return new HttpResponseParser(httpRequest.execute()).parse();

        } catch (Exception e) {
            Logger.logError("Geofence_1.2.00_ApiManager fetchGeofence() : ", e);
            return null;
        }
    }

    /* Makes and processes a GeofenceHit API call */
    HttpResponse geofenceHit2(GeofenceHitRequest hitRequest) {
        try {
            HttpRequest httpRequest = NetworkUtils.createRequest(NetworkUtils.baseUriBuilder()
                    .appendEncodedPath("v1/geoFenceHit")
                    .build(), HttpRequest.Method.POST, hitRequest.headers);

            ParamsBuilder paramsBuilder = hitRequest.paramsBuilder;

            // The hit call sends the current position under curr_lat and curr_long rather than lat
            // and lng. It also sends the ids, transition type and push id as the request holds
            // them.
            paramsBuilder.add("curr_lat", String.valueOf(hitRequest.currentLocation.latitude))
                    .add("curr_long", String.valueOf(hitRequest.currentLocation.longitude))
                    .add("geoIds", hitRequest.geoIds)
                    .addBoolean("isForeground", hitRequest.isForeground)
                    .add("transitionType", hitRequest.transitionType)
                    .add("push_id", hitRequest.pushId);

            JSONObject body = new JSONObject();
            // query params is also same as payload
            body.put("query_params", paramsBuilder.build());

            httpRequest.setBody(body);

            return new HttpResponseParser(httpRequest.execute()).parse();

        } catch (Exception e) {
            Logger.logError("Geofence_1.2.00_ApiManager geofenceHit() : ", e);
            return null;
        }
    }
}

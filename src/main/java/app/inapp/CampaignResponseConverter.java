/*
 * Turns a campaign HTTP response into a CampaignResult. A null response, a non-200 code or a null
 * body returns early without parsing. A 200 response with a body is read as JSON and routed by its
 * inapp_type field to a ResponseParser method. Any exception thrown while parsing is logged and
 * turned into an error result instead of being propagated.
 */
package app.inapp;

import com.moengage.inapp.internal.exceptions.ParseException;

import enums.InAppType;

import http.HttpResponse;

import kotlin.NoWhenBranchMatchedException;

import com.moengage.core.Logger;

import network.CampaignResult;

import org.json.JSONException;
import org.json.JSONObject;

import payloads.CampaignPayload;
import payloads.HtmlCampaignPayload;
import payloads.NativeCampaignPayload;

/**
 * Converts an {@link HttpResponse} received for a campaign request into a {@link CampaignResult}.
 */
public final class CampaignResponseConverter {

    private final String logTag = "InApp_5.2.0_Parser";

    /**
     * Converts the raw HTTP response into a typed result. A missing response yields status 999,
     * a parsing failure yields a result flagged as a parsing error.
     */
    public final CampaignResult toCampaignResult(HttpResponse response) {
        if (response == null) {
            return new CampaignResult(999, "");
        }
        // Non-200 responses keep the server's code and carry the error message, replaced by an
        // empty string when it is null, so the message passed on is never null.
        if (response.responseCode != 200) {
            return new CampaignResult(
                    response.responseCode,
                    response.errorMessage != null ? response.errorMessage : "");
        }
        String responseBody = response.responseBody;
        if (responseBody == null) {
            return new CampaignResult(
                    response.responseCode,
                    response.errorMessage != null ? response.errorMessage : "");
        }
        try {
            JSONObject responseJson = new JSONObject(responseBody);
            // valueOf throws IllegalArgumentException for an unknown type name, and getString
            // throws JSONException when the key is missing; both are handled by the catch below.
            InAppType inAppType = InAppType.valueOf(responseJson.getString("inapp_type"));
            CampaignPayload campaignPayload;
            switch (inAppType) {
                case HTML:
                    campaignPayload = parseHtmlPayload(responseJson);
                    break;
                case NATIVE:
                    campaignPayload = parseNativePayload(responseJson);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // A successful result keeps the raw body alongside the parsed payload, while the
            // failure path below passes an empty body instead.
            return new CampaignResult(response.responseCode, responseBody, campaignPayload);
        } catch (Exception e) {
            Logger.d(logTag + " campaignFromJson() ", e);
            return new CampaignResult(response.responseCode, "", true);
        }
    }

    private HtmlCampaignPayload parseHtmlPayload(JSONObject responseJson) throws ParseException, JSONException {
        return new ResponseParser().htmlCampaignFromJson(responseJson);
    }

    private NativeCampaignPayload parseNativePayload(JSONObject responseJson) throws ParseException, JSONException {
        ResponseParser responseParser = new ResponseParser();
        // A NATIVE campaign whose template_type equals SELF_HANDLED uses the self-handled parser,
        // and any other value goes to the generic payload parser; a missing template_type throws
        // JSONException.
        if ("SELF_HANDLED".equals(responseJson.getString("template_type"))) {
            return responseParser.selfHandledCampaignFromJson(responseJson);
        } else {
            return responseParser.campaignPayloadFromResponse(responseJson);
        }
    }
}

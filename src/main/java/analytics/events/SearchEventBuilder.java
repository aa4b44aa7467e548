/*
 * Builds a 'search' AnalyticsEvent holding four fields: the query, the result list flattened to
 * one string, an int type and the page source. Each field is written under the same key into a
 * Bundle, an EventParams and a HashMap, and all three are passed to the AnalyticsEvent
 * constructor.
 */
package analytics.events;

import android.os.Bundle;

import java.util.HashMap;
import java.util.List;

import params.EventParams;
import analytics.tracker.AnalyticsEvent;

public final class SearchEventBuilder {
    public static final SearchEventBuilder INSTANCE = new SearchEventBuilder();

    private SearchEventBuilder() {
    }

    /**
     * Create a 'search' event with search query, results, type and page source.
     */
    public static AnalyticsEvent create(String searchQuery, List<String> albumSearchResults, int type, String pageSource) {
        Bundle firebaseBundle = new Bundle();
        firebaseBundle.putString("search_query", searchQuery);
        // The result list is turned into a single string with its toString. For an ArrayList
        // holding a and b, the stored value is "[a, b]". A null list throws NullPointerException
        // here, before any event is built.
        firebaseBundle.putString("search_result", albumSearchResults.toString());
        // type stays an int in all three containers; it is not converted to a string.
        firebaseBundle.putInt("type", type);
        firebaseBundle.putString("page_source", pageSource);

        EventParams flurryParams = new EventParams();
        flurryParams.put("search_query", searchQuery);
        flurryParams.put("search_result", albumSearchResults.toString());
        flurryParams.put("type", type);
        flurryParams.put("page_source", pageSource);

        HashMap<String, Object> params = new HashMap<>();
        params.put("search_query", searchQuery);
        params.put("search_result", albumSearchResults.toString());
        params.put("type", type);
        params.put("page_source", pageSource);

        return new AnalyticsEvent("search", firebaseBundle, flurryParams, params);
    }
}

/*
 * Answers settings page requests. With no query parameters it serves the index page asset; with a
 * getSettings parameter it returns, as JSON, a Settings built from the app's package name; any
 * other parameters get an empty body.
 */
package server;

import android.content.Context;

import fi.iki.elonen.NanoHTTPD;

import java.util.List;
import java.util.Map;

import assets.AssetLoader;
import config.HandlerConfig;
import handler.BaseHandler;
import pages.PageType;
import zerobranch.androidremotedebugger.source.models.Settings;

public class SettingsHttpHandler extends BaseHandler {
    private String buildSettingsJson() {
        return toJson(new Settings(context.getPackageName()));
    }

    @Override public String handle(Map<String, List<String>> params) throws NanoHTTPD.ResponseException {
        if (params == null || params.isEmpty()) {
            return AssetLoader.readAsset(context.getAssets(), PageType.INDEX.getPath());
        } else if (params.containsKey("getSettings")) {
            return buildSettingsJson();
        } else return "";
    }

    public SettingsHttpHandler(Context context, HandlerConfig config) {
        super(context, config);
    }
}

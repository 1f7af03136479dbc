package com.dalvirex.baseproject;

import android.app.Application;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import org.xutils.x;

/**
 * Base application: sets up xutils3, through which BasePre sends every request, and keeps the
 * context that the utils hand out.
 */
public class BaseApp extends Application {

    /** The hosts that the code names in its image addresses: http://203.0.113.x with a port. */
    public static final String NAMED_HOSTS = "^https?://203\\.0\\.113\\.\\d+(:\\d+)?";

    private static BaseApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
        // Picasso's web images on the hosts that the code names come from the server_url server
        // too, as BasePre's requests do; others come from their own host.
        final String server = getString(R.string.server_url);
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this).requestTransformer(new Picasso.RequestTransformer() {
                @Override
                public Request transformRequest(Request request) {
                    if (request.uri == null) {
                        return request;
                    }
                    return request.buildUpon().setUri(Uri.parse(request.uri.toString().replaceFirst(NAMED_HOSTS, server))).build();
                }
            }).build());
        } catch (IllegalStateException e) {
            // Set up already (a process starts one application; tests start several).
        }
    }

    public static BaseApp getInstance() {
        return instance;
    }
}

// Stand-in for the obfuscated image loader: hands on to Universal Image Loader's ImageLoader.
package com.a.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class g {
    private static final g instance = new g();

    /** The one loader. */
    public static g a() {
        return instance;
    }

    /** Initialises the loader with the configuration (later calls are ignored by the loader). */
    public void a(h configuration) {
        ImageLoader.getInstance().init(configuration.configuration);
    }

    /** Loads the image at the URL into the view. */
    public void displayImage(String url, ImageView view) {
        ImageLoader.getInstance().displayImage(url, view);
    }
}

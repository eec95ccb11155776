// Stand-in for the obfuscated image loader configuration: holds a Universal Image Loader
// ImageLoaderConfiguration.
package com.a.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class h {
    final ImageLoaderConfiguration configuration;

    h(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    /** The default configuration for the context. */
    public static h a(Context context) {
        return new h(ImageLoaderConfiguration.createDefault(context));
    }
}

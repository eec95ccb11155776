// Stand-in for the obfuscated display options builder: hands on to Universal Image Loader's
// DisplayImageOptions.Builder.
package com.a.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class f_2 {
    private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

    /** Image shown while loading. */
    public f_2 b(int drawable) {
        builder.showImageOnLoading(drawable);
        return this;
    }

    /** Image shown for an empty URL. */
    public f_2 c(int drawable) {
        builder.showImageForEmptyUri(drawable);
        return this;
    }

    /** Image shown when loading fails. */
    public f_2 d(int drawable) {
        builder.showImageOnFail(drawable);
        return this;
    }

    /** Memory cache. */
    public f_2 b(boolean cache) {
        builder.cacheInMemory(cache);
        return this;
    }

    /** Disk cache. */
    public f_2 c(boolean cache) {
        builder.cacheOnDisk(cache);
        return this;
    }

    /** EXIF orientation. */
    public f_2 d(boolean exif) {
        builder.considerExifParams(exif);
        return this;
    }

    public f_2 a(Bitmap.Config config) {
        builder.bitmapConfig(config);
        return this;
    }

    /** Builds the options. */
    public d_2 d() {
        return new d_2(builder.build());
    }
}

package fotos.stranger.video.popup;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;

/**
 * The device's MediaStore for tests: a provider on the "media" authority that answers the app's
 * video queries from an SQLite table, as the device would. Video files are written as small files.
 */
public class TestMedia extends ContentProvider {
    private SQLiteDatabase db;

    /** Registers the provider; add videos with {@link #add}. */
    public static TestMedia install() {
        return Robolectric.setupContentProvider(TestMedia.class, MediaStore.AUTHORITY);
    }

    /** Adds a video file of the given size to a bucket and returns its path. */
    public String add(File dir, String bucket, int bucketId, String name, int size, long taken) throws IOException {
        File file = new File(new File(dir, bucket), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        ContentValues row = new ContentValues();
        row.put("bucket_id", bucketId);
        row.put("bucket_display_name", bucket);
        row.put("_data", file.getPath());
        row.put("datetaken", taken);
        db.insert("video", null, row);
        return file.getPath();
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, bucket_id INTEGER, bucket_display_name TEXT, _data TEXT, datetaken INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        return db.query("video", projection, selection, args, null, null, order);
    }

    @Override
    public String getType(Uri uri) { return null; }

    @Override
    public Uri insert(Uri uri, ContentValues values) { return null; }

    @Override
    public int delete(Uri uri, String selection, String[] args) { return 0; }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}

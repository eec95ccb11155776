/*
 * Lists the device's external videos in a grid, one entry per bucket, and manages the screen
 * around that grid: a slideshow dialog when overlay permission is missing on API 23 and up, an
 * interstitial behind the settings button, and back and home handling. onCreate runs its steps in
 * this order: layout, ad SDK init, permission dialog, interstitial load, view lookups, mode flags
 * from the launching intent, loadVideoFolders, a replayed click on the remembered grid position,
 * and finally the two button listeners. Many fields are static or package-visible because
 * HomeButtonListener and SettingButtonListener read and reset them directly, and the static values
 * outlive any one instance.
 */
package fotos.stranger.video.popup.chooser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppSDK;

import fotos.stranger.video.popup.ltd.setting.VideoSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NavigationActivity extends Activity
{
    /**
     * Set to the most recently created instance in onCreate.
     */
    public static NavigationActivity instance = null;
    /**
     * Grid position to click again on the next onCreate; -1 means none, and back or home at depth
     * above zero resets it to -1.
     */
    public static int selectedPosition = -1;
    public static boolean thirdLaunch = false;
    public static boolean firstLaunch = true;
    public static String currentPath;
    public static int popupCount;
    public static int defaultStartCode;
    public static int popupStartCode = 0;
    /**
     * 0 is the top level, where back and home close the activity; any other value makes them
     * reload the folder list and return to the top.
     */
    static int pathDepth = 0;
    static int pageIndex = 0;
    /**
     * Set from the "fullscreenmode" extra in onCreate (windowed is the other outcome); both are
     * cleared only by back or home at the top level.
     */
    public static boolean fullscreen = false;
    public static boolean windowed = false;
    public static int popup2StartCode;
    public static int popup3StartCode;
    Cursor cursor;
    /**
     * Created with this activity during construction; back at the top level loads it and passes
     * the back press to it before finishing.
     */
    com.startapp.android.publish.StartAppAd startAppAd = new com.startapp.android.publish.StartAppAd(this);
    public static boolean secondLaunch;
    Button backButton;
    public static boolean homeOpen;
    public static VideoSettings settings;
    String fullscreenMode;
    ViewPager viewPager;
    TextView pathView;
    /**
     * Static slide count, set to screenImages.length each time the permission dialog opens.
     */
    static int imageCount = 0;
    Button homeButton;
    Button settingButton;
    /**
     * Only the length of this array (3) is used here, to wrap the slideshow index.
     */
    int[] screenImages = new int[]{
            R.drawable.screen_1, R.drawable.screen_2, R.drawable.screen_3
    };
    ImageView albumArt;
    /**
     * Next slide the timer will show; it is not reset between dialogs, so a reopened dialog
     * continues from where the last one stopped.
     */
    public int screenIndex = 0;
    Button popupButton;
    TextView titleView;
    /**
     * Reset to 1 by every loadVideoFolders call.
     */
    public int currentPage = 1;
    View footerView;
    GridView gridView;
    public MediaBucketAdapter bucketAdapter;
    public MediaGridAdapter gridAdapter;
    List selectedBucketIds =new ArrayList();
    List selectedPaths= new ArrayList();
    Button windowButton;
    boolean showIntro = true;
    /**
     * Built and first loaded by initInterstitialAd; SettingButtonListener shows it when loaded, so
     * it must exist before the settings button is clicked.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    /**
     * Queries every external video, newest first, and keeps one VideoItem per bucket for the grid.
     * It must run after setContentView because it looks up the grid view.
     */
    final void loadVideoFolders() {
        // Newest first, so the first row met for each bucket is its most recent video, and that
        // row's path is the one kept.
        String orderBy = MediaStore.Video.Media.DATE_TAKEN+" DESC";

        // The projection order BUCKET_ID, BUCKET_DISPLAY_NAME, DATA gives the column indexes 0, 1,
        // 2 read below; the query can return null, which the loop condition checks.
        cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DATA }, null, null, orderBy);
        ArrayList<VideoItem> videoitems = new ArrayList<VideoItem>();

        while(cursor != null && cursor.moveToNext())
        {
            try
            {
                int i = 0;
                // Java evaluates arguments left to right, so ++i reads column 1 and then column 2;
                // a row with bucket 42 named "Camera" becomes VideoItem(42, "Camera", its path,
                // false).
                VideoItem item = new VideoItem(cursor.getInt(i), cursor.getString(++i), cursor.getString(++i),false);


                // contains uses VideoItem.equals, which compares only bucketId, so older rows of a
                // bucket already seen are dropped; each row scans the whole list.
                if (!videoitems.contains(item))
                {
                    videoitems.add(item);
                }


            }
            catch (Throwable e)
            {
                // Any failure on a row closes the cursor and stops reading; items collected before
                // it are kept.
                if (cursor != null)
                    cursor.close();
                break;
            }
        }
        currentPage = 1;
        gridView = (GridView) findViewById(R.id.gridview12);

        // getCount counts video rows, not buckets; when there are none, a toast appears and the
        // grid keeps whatever adapter it had before.
        if (cursor != null && cursor.getCount() > 0) {
            bucketAdapter = new MediaBucketAdapter(this, 0, videoitems, true);
            gridView.setAdapter(bucketAdapter);
        } else {
            Toast.makeText(NavigationActivity.this, "No Media Files available.", Toast.LENGTH_SHORT).show();
        }

        if (cursor != null) {
            cursor.close();
        }

    }

    /**
     * Creates the interstitial, takes its unit id from resources, attaches SettingsAdListener and
     * starts the first load.
     */
    private void initInterstitialAd() {
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        interstitialAd.setAdListener(new SettingsAdListener(NavigationActivity.this));
        interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * Shows a dialog whose pager cycles through the screen images every three seconds;
     * ConfirmDialogClickListener handles the yes button and ExitDialogClickListener the no button.
     */
    private void showOverlayPermissionDialog()
    {
        final Dialog dialog = new Dialog(NavigationActivity.this);
        dialog.setContentView(R.layout.custom_dialog);
        ImagePagerAdapter adapter = new ImagePagerAdapter(NavigationActivity.this, NavigationActivity.this);
        viewPager = (ViewPager) dialog.findViewById(R.id.pager);
        viewPager.setAdapter(adapter);

        imageCount = screenImages.length;
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            public void run() {

                // The slide is shown first and the index advanced after; with 3 images the ticks
                // show 0, 1, 2, 0 and so on, so the first tick stays on the starting page 0.
                viewPager.setCurrentItem(screenIndex, true);
                if (screenIndex == imageCount - 1) {
                    screenIndex = 0;
                } else {
                    screenIndex++;
                }
            }
        };

        // Views may only be touched on the UI thread, so each timer tick posts the runnable to the
        // handler. That handler was created on the thread that opened the dialog.
        // The timer is cancelled when the dialog is dismissed.
        final Timer timer = new Timer();
        // First tick after 3000 ms, then one every 3000 ms until the dialog is dismissed.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(runnable);
            }
        }, 3000, 3000);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                timer.cancel();
            }
        });

        final Button okbutton = (Button) dialog.findViewById(R.id.btn_yes);
        okbutton.setOnClickListener(new ConfirmDialogClickListener(NavigationActivity.this, dialog));
        Button no = (Button) dialog.findViewById(R.id.btn_no);
        no.setOnClickListener(new ExitDialogClickListener(NavigationActivity.this, dialog));
        dialog.show();
    }

    /**
     * Requests a fresh ad on the same object; interstitialAd is null until initInterstitialAd has
     * run.
     */
    protected void reloadInterstitialAd() {
        interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * On API 23 and up without overlay permission, opens the system overlay settings with request
     * code 5678, which onActivityResult matches; below 23 it does nothing.
     */
    public void requestOverlayPermission()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (!Settings.canDrawOverlays(this))
            {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                startActivityForResult(intent, 5678);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5678)
        {
            // Returning from that screen still without permission shows the explanation dialog
            // again.
            if (!Settings.canDrawOverlays(this))
            {
                this.showOverlayPermissionDialog();
            }
        }
    }


    /**
     * At the top level the mode flags are cleared and the activity closes; deeper, the folder
     * list is reloaded and the view returns to the top level.
     */
    @Override
    public void onBackPressed()
    {
        if (pathDepth == 0)
        {
                NavigationActivity.windowed = false;
                NavigationActivity.fullscreen = false;
                // The ad object gets the back press before finish; super.onBackPressed is not
                // called, so finish alone closes the activity.
                startAppAd.loadAd();
                startAppAd.onBackPressed();
                finish();
                // Called right after finish, so it sets the closing animation.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else
        {
            // When the path text is exactly "/", nothing happens and the activity stays open.
            if (!pathView.getText().toString().equals("/"))
            {
                NavigationActivity.selectedPosition = -1;
                loadVideoFolders();
                // loadVideoFolders does not read pathDepth, so resetting it after the reload gives
                // the same result as resetting it before.
                pathDepth = 0;
                homeButton.setVisibility(View.VISIBLE);
                pathView.setVisibility(View.GONE);
                titleView.setVisibility(View.VISIBLE);
            }

        }

    }

    @SuppressLint("NewApi")
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        // Shows a toast naming the new orientation; any other orientation value shows nothing.
        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            Toast.makeText(this, "landscape", Toast.LENGTH_SHORT).show();
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            Toast.makeText(this, "portrait", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ltd_activity_nevigation);

        // The ad SDK is initialised before the ad calls that follow.
        StartAppSDK.init(this, getString(R.string.ApplicationID), true);

        // Any exception from building the dialog is swallowed, so setup goes on without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this))
            {
                try
                {
                    showOverlayPermissionDialog();
                }
                catch (Exception e)
                {
                    e.toString();
                }
            }
        }
        // Must run before the settings listener is attached, because that listener reads
        // interstitialAd.
        initInterstitialAd();
        instance = this;
        gridView = (GridView)findViewById(R.id.gridview12);
        pathView = (TextView)findViewById(R.id.txt);
        homeButton = (Button) findViewById(R.id.btn);
        settingButton = (Button) findViewById(R.id.setting);
        titleView = (TextView)findViewById(R.id.txt1);
        settings = VideoSettings.getInstance(this);
        albumArt = (ImageView) this.findViewById(R.id.imageViewAlbumArt);
        Log.e("oncreate time=", "timer before Navigation" + System.currentTimeMillis());
        Log.e("oncreate time=", "timer after Navigation" + System.currentTimeMillis());

        // A missing extra gives null, and equals on null throws, which is caught, so neither flag
        // is set; "fullscreen" sets fullscreen and any other string sets windowed. Flags set by an
        // earlier launch are not cleared here.
        try{
            fullscreenMode = getIntent().getStringExtra("fullscreenmode");
            if(fullscreenMode.equals("fullscreen")){
                fullscreen=true;
            }
            else{
                windowed=true;
            }
        }
        catch(Exception ex){

        }
        settings = VideoSettings.getInstance(this);
        // Runs after the view lookups and the mode flags, so the grid exists before the remembered
        // position is replayed.
        loadVideoFolders();

        // selectedPosition is static, so a value from an earlier instance survives here. A fresh
        // view for that grid position is built and clicked, when the query gave the grid an adapter.
        if(selectedPosition!=-1 && gridView.getAdapter()!=null){
            View view = gridView.getAdapter().getView(selectedPosition,null,null);
            view.performClick();
        }


        // Listeners are attached last, once every field they read is set.
        settingButton.setOnClickListener(new SettingButtonListener(NavigationActivity.this));
        homeButton.setOnClickListener(new HomeButtonListener(NavigationActivity.this));
    }




}

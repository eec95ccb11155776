/*
 * Exit screen with yes and no buttons and a grid of app entries taken from a remote JSON list.
 * onCreate sets a full-screen layout, wires YesClickListener and NoClickListener, initialises the
 * shared ImageLoader and builds its display options; then, when a network is up, it runs
 * AppShuffleTask, and otherwise it shows an alert. fetchAppList posts this package's name and
 * turns the reply's "data" array into ImageItemStore entries in appItems, leaving out this app's
 * own package. showAppGrid binds a given list to the grid through AppListAdapter and
 * AppItemClickListener.
 */
package fotos.stranger.video.popup.chooser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class Tu_Tari_Vapar_ExitActivity extends Activity{

    Context context;
    Button btnYes;
    Button btnNo;
    String ownPackage;
    AppViewHolder viewHolder;
    GridView appGrid;
    DisplayImageOptions imageOptions;
    ArrayList shuffledIndexes;
    /**
     * Process-wide ImageLoader instance, initialised in onCreate.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    String responseText;
    String appListUrl = "http://www.publisher.example/StrangerFotosLtd/FotosExit/strangerfotosltdexit.php";
    /**
     * Only appended to and never cleared here, so each fetchAppList call adds to the entries of
     * earlier calls.
     */
    ArrayList appItems = new ArrayList();
    /**
     * Built at construction with this activity as its target.
     */
    Handler handler = new AppListHandler(this);
    ArrayList shuffledItems = new ArrayList();

    void showAppGrid(ArrayList arrayList)
    {
        if(0<=arrayList.size())
        {
            // The grid is looked up on each call, so the layout must already be set.
            appGrid = (GridView) findViewById(R.id.backActivityAppGrid);
            AppListAdapter appListAdapter = new AppListAdapter(Tu_Tari_Vapar_ExitActivity.this, Tu_Tari_Vapar_ExitActivity.this, R.layout.adview_listitem_exit, arrayList);
            appGrid.setAdapter(appListAdapter);
            appGrid.setOnItemClickListener(new AppItemClickListener(Tu_Tari_Vapar_ExitActivity.this, arrayList));

        }
    }
    final void fetchAppList()
    {
        if(!appListUrl.equals(""))
        {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            // permitAll lets the blocking HTTP call run on whatever thread calls this method,
            // including the main thread, without a StrictMode violation; the relaxed policy stays
            // on that thread after return.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
            HttpPost httpPost = new HttpPost(appListUrl);

            try
            {
                // The form carries one field, "packagename", set to this app's package.
                ArrayList nameValuePairs = new ArrayList(3);
                nameValuePairs.add(new BasicNameValuePair("packagename", context.getPackageName()));
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                // A failed request adds no items, whatever responseText holds.
                try
                {
                    HttpResponse response = httpClient.execute(httpPost);
                    responseText = EntityUtils.toString(response.getEntity());
                }
                catch (Exception e)
                {
                    e.toString();
                    return;
                }
                // Expects an object with a "data" array of objects holding AppName, PkgName and
                // AppIcon; a missing key throws JSONException, which ends the loop and keeps the
                // entries added before it.
                JSONObject jsonObj = new JSONObject(responseText);
                JSONArray jsonArray = jsonObj.getJSONArray("data");

                for (int i = 0; i < jsonArray.length(); i++)
                {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String appName = object.getString("AppName");
                    String pkgName = object.getString("PkgName");
                    String appIcon = object.getString("AppIcon");

                    ownPackage = getApplicationContext().getPackageName().trim();

                    // Skips this app's own entry; a reply of five entries that includes this app
                    // yields four items.
                    if(!pkgName.equals(ownPackage))
                    {
                        ImageItemStore item = new ImageItemStore();
                        item.setName(appName);
                        item.setPath(pkgName);
                        item.setImageUrl(appIcon);
                        appItems.add(item);
                        // The whole list goes to ImageItemStore again after each addition.
                        ImageItemStore.setSelectedItems(appItems);
                    }
                }
            }
            catch (JSONException e)
            {
                e.toString();
            }
            catch (IOException e)
            {
                e.toString();
            }
        }
    }

    /**
     * Cancelable is off, so only the OK button, handled by AlertOkListener, closes the alert.
     */
    public void showAlert(String string){
        AlertDialog alertDialog = new AlertDialog.Builder(Tu_Tari_Vapar_ExitActivity.this).create();
        alertDialog.setTitle("Alert !");
        alertDialog.setMessage(string);
        alertDialog.setCancelable(false);
        alertDialog.setButton("OK", new AlertOkListener(Tu_Tari_Vapar_ExitActivity.this, alertDialog));
        alertDialog.show();
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, which gives false; otherwise
     * the network must be connecting or connected, available and connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()
                &&
                connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Both window changes come before setContentView, which Android requires for
        // requestWindowFeature.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.adview_layout_exit);

        context = this;

        btnYes = (Button)findViewById(R.id.btnyes);
        btnNo = (Button)findViewById(R.id.btnno);

        btnYes.setOnClickListener(new YesClickListener(Tu_Tari_Vapar_ExitActivity.this));
        btnNo.setOnClickListener(new NoClickListener(Tu_Tari_Vapar_ExitActivity.this));

        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        // One drawable stands in while loading, for an empty URI and on failure; RGB_565 uses 2
        // bytes per pixel, against 4 for ARGB_8888.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.exit_sample_loading)
                .showImageForEmptyUri(R.drawable.exit_sample_loading)
                .showImageOnFail(R.drawable.exit_sample_loading)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        if(isNetworkAvailable())
        {
            // The fetch and shuffle run only when isNetworkAvailable is true.
            new AppShuffleTask(Tu_Tari_Vapar_ExitActivity.this).execute(new Void[0]);
        }
        else
        {
            showAlert("Please Connect Internet !!!!");
        }
    }

}

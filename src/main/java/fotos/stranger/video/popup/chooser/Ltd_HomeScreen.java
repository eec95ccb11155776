/*
 * Runs the home screen: it loads a banner and three interstitial ads, reads the device's video
 * folders from MediaStore, wires the popup, fullscreen and settings buttons, and, when a network
 * is up, starts tasks that fetch two promoted-app link lists. The fetch methods POST this app's
 * package name, parse the JSON reply into ImageItemStore entries and append them to frontItems or
 * topItems; showTopGifts and showBottomGrid then display such lists. Each mode button leads either
 * to a loaded interstitial or straight to NavigationActivity with a mode extra. The static
 * instance is set in onCreate, and dpToPx and getSmallerScreenSide read it, so they only work
 * after that.
 */
package fotos.stranger.video.popup.chooser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import fotos.stranger.video.popup.ltd.setting.VideoSettings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Ltd_HomeScreen extends Activity {
	/**
	 * Scales dp by display density and adds 0.5 before truncating, so the result rounds: at
	 * density 1.5, 110 dp gives 165.5, which becomes 165 px.
	 */
	public static  int dpToPx(final int dp) {
	    return (int)(dp * instance.getResources().getDisplayMetrics().density + 0.5f);
	}
	/**
	 * Assigned in onCreate; the static helpers dereference it, so calling them earlier throws a
	 * NullPointerException.
	 */
	public static Ltd_HomeScreen instance = null;
	GridView gridView;
	ArrayList pickedIndexes;
	/**
	 * Shows the popup interstitial only if it has finished loading; otherwise it opens
	 * NavigationActivity at once with "fullscreenmode" set to "popumode".
	 */
	protected void showPopupAd() {
		if (popupAd.isLoaded())
			popupAd.show();
		else{
					Intent i = new Intent(
							Ltd_HomeScreen.this,
							NavigationActivity.class);
					i.putExtra("fullscreenmode","popumode");
					startActivity(i);	
		}
		
	}
	/**
	 * Same choice as showPopupAd, but for the fullscreen interstitial and with the extra set to
	 * "fullscreen".
	 */
	protected void showFullscreenAd() {
		if (fullscreenAd.isLoaded())
			fullscreenAd.show();
		else{
					Intent i = new Intent(
							Ltd_HomeScreen.this,
							NavigationActivity.class);
					i.putExtra("fullscreenmode","fullscreen");
					startActivity(i);	
		}
	}
	/**
	 * Requests a fresh ad for each of the three interstitials; setupAds must have created them
	 * first, or these calls hit null fields.
	 */
	protected void requestAds() {
		popupAd.loadAd(new AdRequest.Builder().build());
		fullscreenAd.loadAd(new AdRequest.Builder().build());
		settingsAd.loadAd(new AdRequest.Builder().build());
	}
	String frontUrl="http://www.links-host.example/front/links_front.php";
	String topUrl="http://www.links-host.example/top/links_top.php";
	
	/**
	 * A network counts only if active network info exists and reports connected-or-connecting,
	 * available and connected.
	 */
	public boolean isNetworkAvailable() {

		ConnectivityManager connectivityManager = (ConnectivityManager) 
        getSystemService (Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && 
               activeNetworkInfo.isConnectedOrConnecting() &&
               connectivityManager.getActiveNetworkInfo().isAvailable() &&
               connectivityManager.getActiveNetworkInfo().isConnected();
	}
	/**
	 * Appended to by fetchFrontLinks and never cleared here, so each successful fetch adds to the
	 * earlier entries.
	 */
	ArrayList frontItems=new ArrayList();
	ArrayList bottomGridItems=new ArrayList();
	ArrayList topItems=new ArrayList();
	ArrayList topGiftItems=new ArrayList();
	ItemViewHolder linkHolder;
	@SuppressLint("NewApi")
	String responseText;
	String ownPackage;
	

public static int layoutMode=2;
Button popupButton;
Button extraButton;
Button settingButton;
Button fullscreenButton;
Timer timer;
public static String lastText=null;
Dialog dialog;

public static String[] screenNames={"fisrtscreen",
	"VideoList_activity",
	"Player_activity",
	"Setting_Activity"
};
public MediaBucketAdapter bucketAdapter;
public MediaGridAdapter gridAdapter;
public Cursor cursor;
public static VideoSettings settings;
Handler handler=new HomeHandler(this);
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.ltd_activity_home);
	setupAds();
	
	settings=VideoSettings.getInstance(this);
	settingButton=(Button) findViewById(R.id.setting);
	popupButton=(Button) findViewById(R.id.popupbutton);
	fullscreenButton=(Button) findViewById(R.id.fullscreenbutton);
	// Must come before the dpToPx calls below, which read this static field.
	Ltd_HomeScreen.instance=this;
	loadVideoFolders();
	timer=new Timer();
	// Runs DismissTimerTask once, 4000 ms after creation, on the timer's background thread.
	timer.schedule(new DismissTimerTask(this), 4000);
	Display defaultDisplay = getWindowManager().getDefaultDisplay();
	int width = defaultDisplay.getWidth();
	int height = defaultDisplay.getHeight();
	// On displays at most 320 px tall, both mode buttons become centred 110 dp squares; at density
	// 1.0 that is 110 px a side.
	if(height<=320){
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Ltd_HomeScreen.dpToPx(110),Ltd_HomeScreen.dpToPx(110));
		params.gravity=Gravity.CENTER;
		popupButton.setLayoutParams(params);
		fullscreenButton.setLayoutParams(params);
	}
	// Turns the enable flag off and zeroes the day count in the shared settings each time this
	// screen is created.
	settings.setEnable(false);
	settings.setDayCount(0);
	fullscreenButton.setOnClickListener(new FullscreenButtonListener(this));
	popupButton.setOnClickListener(new PopupButtonListener(this));
	settingButton.setOnClickListener(new HomeSettingButtonListener(this));
	// The fetch methods read this field for the package name, so it must be set before the tasks
	// below start.
	this.context=this;
	
	// The shared ImageLoader must be initialised before any displayImage call, as in showTopGifts.
	this.imageLoader.init(ImageLoaderConfiguration.createDefault(this));

	imageOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.exit_sample_loading)
			.showImageForEmptyUri(R.drawable.exit_sample_loading)
			.showImageOnFail(R.drawable.exit_sample_loading).cacheInMemory(true)
			.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
			.build();
	
	// Link lists are requested only with a network; without one, both lists stay empty.
	if(isNetworkAvailable()){
		new LoadTopLinksTask(this).execute();
		new LoadFrontLinksTask(this).execute();
	}

}


@Override
protected void onResume() {
	super.onResume();

}

@Override
protected void onStart() {
	super.onStart();

}
 /**
  * Process-wide singleton, shared with other screens that use the same loader.
  */
 protected ImageLoader imageLoader = ImageLoader.getInstance();
 InterstitialAd popupAd;
 InterstitialAd settingsAd;
	InterstitialAd fullscreenAd;
	public int pageIndex=1;
	private Context context;
public List selectedBucketIds=new ArrayList();
public List selectedPaths= new ArrayList();
/**
 * Performs a blocking HTTP POST with the package name as "packagename" and expects a JSON object
 * whose "data" array holds entries with AppName, PkgName and AppIcon. An entry whose package
 * equals this app's own package is skipped; each other entry becomes an ImageItemStore whose path
 * is the package name. A JSONException or IOException ends parsing quietly, keeping any items
 * already added.
 */
final void fetchFrontLinks(){
	// Create Request to server and get response
	 DefaultHttpClient httpClient= new DefaultHttpClient();
	 HttpPost httpPost= new HttpPost(frontUrl);

	 // Building post parameters
	 // key and value pair
	 try{
		 List POSTparams= new ArrayList(3);
		 POSTparams.add(new BasicNameValuePair("packagename",context.getPackageName()));
		 UrlEncodedFormEntity urlEntity = new UrlEncodedFormEntity(POSTparams);
		 httpPost.setEntity(urlEntity);
		 
		 // Making HTTP Request
		 try{
			 HttpResponse response = httpClient.execute(httpPost);
			 responseText= EntityUtils.toString(response.getEntity());
		 }catch(Exception e){
			 e.toString();
			 // A failed request adds nothing; responseText may be null or an older reply.
			 return;
		 }
		 Log.i("Response : ", responseText);
	
		// Throws JSONException if the reply is not an object with a "data" array; the catch below
		// then leaves frontItems as it was.
		JSONObject jObj= new JSONObject(responseText);
		JSONArray jArray=jObj.getJSONArray("data");
		 for (int i=0;i<jArray.length();i++){
			 JSONObject jData=jArray.getJSONObject(i);
			 String AppName=jData.getString("AppName");
			 String pkgName=jData.getString("PkgName");
			 String img=jData.getString("AppIcon");
			 ownPackage=getApplicationContext().getPackageName().trim();
			 // Exact, case-sensitive match against the trimmed package name, so a listing that
			 // differs only in spacing inside the name is still kept.
			 if (! pkgName.equals(ownPackage)){
				 ImageItemStore item= new ImageItemStore();
				 item.setName(AppName);
				 item.setPath(pkgName);
				 item.setImageUrl(img);
				 // Add The items to list
				 frontItems.add(item);
				 // Hands over the same growing list after each add; with three kept entries,
				 // setItems sees sizes 1, 2 and 3 of one list object.
				 ImageItemStore.setItems(frontItems);
			 }
		 }
	 }catch(JSONException e){
		 
	 }
	 catch(IOException e){
		 
	 }
	 
}
//  Create a list of top links
final void fetchTopLinks(){
	// Create Request to server and get response
	 DefaultHttpClient httpClient= new DefaultHttpClient();
	 // Same request and parsing as fetchFrontLinks, but posts to topUrl and appends kept entries
	 // to topItems.
	 HttpPost httpPost= new HttpPost(topUrl);
	 try{
		 List POSTparams= new ArrayList(3);
		 POSTparams.add(new BasicNameValuePair("packagename",context.getPackageName()));
		 UrlEncodedFormEntity urlEntity = new UrlEncodedFormEntity(POSTparams);
		 httpPost.setEntity(urlEntity);
		 // Making HTTP Request
		 try{
			 HttpResponse response = httpClient.execute(httpPost);
			 responseText= EntityUtils.toString(response.getEntity());
		 }catch(Exception e){
			 e.toString();
			 // A failed request adds nothing; responseText may be null or an older reply.
			 return;
		 }
		 Log.i("Response : ", responseText);
	
		JSONObject jObj= new JSONObject(responseText);
		JSONArray jArray=jObj.getJSONArray("data");
		 for (int i=0;i<jArray.length();i++){
			 JSONObject jData=jArray.getJSONObject(i);
			 String AppName=jData.getString("AppName");
			 String pkgName=jData.getString("PkgName");
			 String img=jData.getString("AppIcon");
			 ownPackage=getApplicationContext().getPackageName().trim();
			 if (! pkgName.equals(ownPackage)){
				 ImageItemStore item= new ImageItemStore();
				 item.setName(AppName);
				 item.setPath(pkgName);
				 item.setImageUrl(img);
				 // Add The items to list
				 topItems.add(item);
				 ImageItemStore.setItems(topItems);
			 }
		 }
	 }catch(JSONException e){
		 
	 }
	 catch(IOException e){
		 
	 }
	 
}
//  Crate Scroller TopGfit.

void showTopGifts(ArrayList items){
	// Reveals both top gift slots, showing the first item's image on the right and the second
	// item's on the left; items needs at least two entries, or get(1) throws
	// IndexOutOfBoundsException.
	RelativeLayout topLayout = (RelativeLayout) findViewById(R.id.top_lay);
	topLayout.setVisibility(View.VISIBLE);
	
	ImageView topGift = (ImageView) findViewById(R.id.top_gift);
	RelativeLayout topLayout_left = (RelativeLayout) findViewById(R.id.top_lay_left);
	topLayout_left.setVisibility(View.VISIBLE);
	
	ImageView topGift_left = (ImageView) findViewById(R.id.top_gift_left);
	// Scales between 100% and 90% about the view's centre; with 600 ms, linear timing, infinite
	// repeats and reverse mode, each shrink-and-grow cycle takes 1.2 s. One Animation object
	// drives both layouts, so they pulse in step.
	Animation  anim=new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
	topLayout.startAnimation(anim);
	topLayout_left.startAnimation(anim);
	anim.setDuration(600);
	anim.setInterpolator(new LinearInterpolator());
	anim.setRepeatCount(Animation.INFINITE);
	anim.setRepeatMode(Animation.REVERSE);
	
	ImageItemStore im = (ImageItemStore) items.get(0);
	imageLoader.displayImage(im.getImageUrl(), topGift);
	// Both click listeners get the whole list, not just the item they display.
	topLayout.setOnClickListener(new TopGiftClickListener(this, items));
	ImageItemStore im1 = (ImageItemStore) items.get(1);
	imageLoader.displayImage(im1.getImageUrl(), topGift_left);
	topLayout_left.setOnClickListener(new TopGiftLeftClickListener(this,items));
	
}
 DisplayImageOptions imageOptions;

/**
 * Matches services by fully qualified class name and returns true on the first running match.
 */
private boolean isServiceRunning(Class<?> serviceClass, Context contexts) {
    ActivityManager manager = (ActivityManager) contexts.getSystemService(Context.ACTIVITY_SERVICE);
    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
        if (serviceClass.getName().equals(service.service.getClassName())) {
            return true;
        }
    }
    return false;
}

/**
 * Inflates the link grid into link_layout and binds the items through BottomIconAdapter; each call
 * adds another inflated grid to the container.
 */
final void showBottomGrid(ArrayList items)
{	          
            if(0<=items.size())
            {
           
    		 RelativeLayout linkLayout = (RelativeLayout) findViewById(R.id.link_layout); 
    		 linkLayout.setVisibility(View.VISIBLE); 	
    	    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	    View v = inflater.inflate(R.layout.ltd_front_link_layout, null);
    	  
    	    linkLayout.addView(v);
    	    GridView bottomGrid = (GridView) v.findViewById(R.id.bottom_gridview);
    	   
    	    BottomIconAdapter ia=new BottomIconAdapter(this, context, R.layout.ltd_front_listitem, items);
    		bottomGrid.setAdapter(ia);
    		
            bottomGrid.setOnItemClickListener(new BottomItemClickListener(this,items));
            
              }   
}


/**
 * Returns the shorter screen side in pixels: a 1080x1920 display gives 1080. Needs the static
 * instance set.
 */
@SuppressLint("NewApi")
private static int getSmallerScreenSide(){
	Display defaultDisplay = instance.getWindowManager().getDefaultDisplay();
	Point dis=new Point();
	defaultDisplay.getSize(dis);
	int w=dis.x;
	int h=dis.y;
	return w>h?h:w;
}

/**
 * Opens the exit screen and finishes this one, so Back does not return here.
 */
@Override
public void onBackPressed() {
	Intent i=new Intent(getApplicationContext(),Tu_Tari_Vapar_ExitActivity.class);
	startActivity(i);
	finish();
}

/**
 * Reads each external video's bucket id, bucket name and file path, newest first, and builds one
 * VideoItem per distinct folder. Any Throwable while reading a row closes the cursor and stops the
 * loop; the cursor is also closed at the end, so the cursor field never holds an open cursor after
 * this returns.
 */
private void loadVideoFolders() {
	cursor = getContentResolver().query(
			MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
			new String[] { MediaStore.Video.VideoColumns.BUCKET_ID, MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
					MediaStore.Video.VideoColumns.DATA}, null, null,
					MediaStore.Video.Media.DATE_TAKEN + " DESC");
	// These positions follow the projection order in the query above.
	int bucketIdIdx= 0;
	int bucketNameIdx=1;
	int idxDefaultPic=2;
	List<VideoItem> items = new ArrayList<VideoItem>();
	while (cursor != null && cursor.moveToNext()) {
		try {
			
			int bucketId = cursor.getInt(bucketIdIdx);
			String bucketName = cursor.getString(bucketNameIdx);
			String defImage=cursor.getString(idxDefaultPic);

			VideoItem item = new VideoItem(bucketId, bucketName, defImage,false);

			// Whether a folder appears once depends on VideoItem's equality.
			if (!items.contains(item)) {
				items.add(item);//add item to model items
			}
		} catch (Throwable e) {
			if (cursor != null) {
				cursor.close();
			}
			break;
		}
	}
	pageIndex=1;
	if (cursor != null) {
		cursor.close();
	}

}

/**
 * Loads the banner, then creates the three interstitials on the same ad unit id, each with its own
 * listener, and starts loading each at once. onCreate calls this before any show or request method
 * can run.
 */
private void setupAds() {
			AdView adView = (AdView) this.findViewById(R.id.google_ad_banner);
			adView.loadAd(new AdRequest.Builder().build());	
			popupAd = new InterstitialAd(this);
			popupAd.setAdUnitId(getString(R.string.google_full_id));
			popupAd.setAdListener(new PopupModeAdListener(this));
			popupAd.loadAd(new AdRequest.Builder().build());
			fullscreenAd = new InterstitialAd(this);
			fullscreenAd.setAdUnitId(getString(R.string.google_full_id));
			fullscreenAd.setAdListener(new FullscreenAdListener(this));
			fullscreenAd.loadAd(new AdRequest.Builder().build());
			settingsAd = new InterstitialAd(this);
			settingsAd.setAdUnitId(getString(R.string.google_full_id));
			settingsAd.setAdListener(new HomeSettingsAdListener(this));
			settingsAd.loadAd(new AdRequest.Builder().build());
}


}

package fotos.stranger.video.popup.ltd.appopen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import fotos.stranger.video.popup.floating.service.Ltd_AppopenService;

/**
 * Receives a VIEW intent for a video from another app. It keeps the video's location in the static
 * videoUrl, which Ltd_AppopenService plays, starts that popup and then closes itself.
 */
public class Appopen extends Activity {
	public static String videoUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		videoUrl = getIntent().getData().toString();
		startService(new Intent(this, Ltd_AppopenService.class));
		finish();
	}

}

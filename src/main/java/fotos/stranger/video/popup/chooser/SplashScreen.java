/*
 * Startup screen that secures the two storage permissions before starting. Below API 23 it starts
 * at once; otherwise checkPermissions requests whatever is missing, and onRequestPermissionsResult
 * or onRestart start the app once both are granted. startApp begins loading an interstitial,
 * attaches SplashAdListener and posts AdTimeoutRunnable to run ten seconds later. adShown is set
 * as soon as startApp runs, which keeps onRestart from starting it a second time.
 */
package fotos.stranger.video.popup.chooser;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashScreen extends Activity {
    int gpsRetryCount = 1;
    private static final int STORAGE_PERMISSION_REQUEST = 100;
    boolean firstStart = true;
    boolean adShown = false;

    com.google.android.gms.ads.InterstitialAd interstitialAd;

    /**
     * One listener serves both buttons; it tells OK from Cancel through the which argument of
     * DialogInterface.OnClickListener.onClick.
     */
    private void showPermissionDialog(String message, DialogInterface.OnClickListener onClickListener)
    {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton("OK", onClickListener)
                .setNegativeButton("Cancel", onClickListener).create().show();
    }

    /**
     * Asks whether to enable GPS; setCancelable(false) means only the Yes or No buttons, handled
     * by GpsYesClickListener and GpsNoClickListener, close it.
     */
    private void showGpsDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS disabled, do you want to enable it?").setCancelable(false)
                .setPositiveButton("Yes", new GpsYesClickListener(SplashScreen.this))
                .setNegativeButton("No", new GpsNoClickListener(SplashScreen.this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    void startApp()
    {
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        // Set before the ad has loaded, so it marks that startApp ran, not that an ad appeared.
        adShown = true;
        interstitialAd.setAdListener(new SplashAdListener(SplashScreen.this));
        // The runnable fires after 10000 ms whatever the ad's state by then.
        new Handler().postDelayed(new AdTimeoutRunnable(SplashScreen.this), 10000);
    }

    /**
     * Returns true only when both permissions are granted; otherwise it requests just the missing
     * ones and returns false, with the answer arriving in onRequestPermissionsResult. For example,
     * write granted and read missing sends a one-element request.
     */
    public boolean checkPermissions() {
        int write = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int read = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> permissions = new ArrayList<String>();

        if (write != PackageManager.PERMISSION_GRANTED)
        {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if(read != PackageManager.PERMISSION_GRANTED)
        {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permissions.isEmpty())
        {
            return true;
        }
        else
        {
            String[] params = permissions.toArray(new String[permissions.size()]);
            requestPermissions(params, STORAGE_PERMISSION_REQUEST);
        }
        return false;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash_screen);
        // firstStart is cleared on every onCreate, before the permission checks.
        firstStart = false;

        if(Build.VERSION.SDK_INT<23)
        {
            startApp();
        }
        else if (checkPermissions())
        {
            startApp();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults)
    {
        switch (requestCode)
        {
            case STORAGE_PERMISSION_REQUEST:
                // A permission absent from the result keeps 0, which equals PERMISSION_GRANTED;
                // that covers a permission checkPermissions did not ask for because it was already
                // granted.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, 0);

                // An empty result, as when the request is interrupted, does nothing and asks again
                // nowhere.
                if (grantResults.length > 0)
                {
                    for (int i = 0; i < permissions.length; i++)
                    {
                        perms.put(permissions[i], grantResults[i]);
                    }

                    if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                    {
                        startApp();
                        Toast.makeText(getApplicationContext(),"Please wait App will be start",Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        // Rationale is false once the user has chosen not to be asked again, so
                        // then only a toast points to settings; otherwise PermissionRetryListener
                        // handles the dialog's answer.
                        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                                shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE))
                        {
                            showPermissionDialog("Permission required for this app", new PermissionRetryListener(SplashScreen.this));
                        }
                        else
                        {
                            Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // Back from the system settings: the app starts if it has not yet and the permissions
        // are granted by now.
        if(!adShown && checkPermissions())
        {
            Log.e("On Restart :: ","Call OnRestart Method...");
            startApp();
        }
    }
}

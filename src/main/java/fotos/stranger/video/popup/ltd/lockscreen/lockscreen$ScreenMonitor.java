package fotos.stranger.video.popup.ltd.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import fotos.stranger.video.popup.ltd.player.MainActivity;

public class lockscreen$ScreenMonitor extends BroadcastReceiver {

    /**
     * Register the Monitor to Android OS.
     */
    public static void register() { 
        //Register the screen-on broadcast receiver
        IntentFilter filter = new IntentFilter();
        // Screen-on is delivered only to receivers registered at runtime. Each call adds another
        // receiver.
        filter.addAction(Intent.ACTION_SCREEN_ON);
        ContextHolder.getContext().registerReceiver(
                new lockscreen$ScreenMonitor(), filter);
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        //Intent for the lock screen activity, built but not started
        Intent it = new Intent(ContextHolder.getContext(), lockscreen.class);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        
        // Any other action is ignored. On screen-on the player activity opens, not the lock
        // screen.
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            Intent i = new Intent(context, MainActivity.class );
            // A receiver's context is not an activity, so the player needs a task of its own.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }
}

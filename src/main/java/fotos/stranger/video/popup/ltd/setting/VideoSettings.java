/*
 * Gives typed getters and setters over the private "videosettings" SharedPreferences file, with
 * one key per setting. Reads go straight to the preferences. Each write goes through one
 * long-lived editor and commits at once, so a setter has persisted its value when it returns.
 * Counters default to 0. The multiple-view, background-playing and lock-screen flags default to
 * true, while the log and enable flags default to false.
 */
package fotos.stranger.video.popup.ltd.setting;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class VideoSettings {

private static VideoSettings instance = null;
	private String prefsFileName = "videosettings";
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	private String logFlagKey = "log_flag";
	private String audioCountKey = "audioCount";
	private String popupCountKey = "popupcount";
	private String dayCountKey = "dayCount";
	private String weekDayKey = "weekDay";
	private String enableKey = "enable";
	private String multipleViewKey = "multipleview";
	private String backgroundPlayingKey = "backgroundplaying";
	private String lockScreenKey = "lockscreen";
	
	public VideoSettings(Context context){
		prefs = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
		// The editor is created once and reused by every setter.
		editor = prefs.edit();
		
	}
	
	/**
	 * Creates the instance lazily from the first caller's Context. Later calls return that
	 * instance and ignore their own context.
	 */
	public static VideoSettings getInstance(Context context){
		
		if(instance == null){
			instance = new VideoSettings(context);
		}
		
		return instance;
	}

	public int getPopupCount(){
		return prefs.getInt(popupCountKey, 0);
	}
	
	public void setPopupCount(int count){
		// commit() writes synchronously, so the caller waits until the file is saved.
		editor.putInt(popupCountKey, count).commit();
	}
	
	public void setLogFlag(boolean value){
		
		editor.putBoolean(logFlagKey, value).commit();
	}
	
	public void setAudioCount(int count){
		editor.putInt(audioCountKey, count).commit();
	}
	
	public void setMultipleView(boolean value){
		editor.putBoolean(multipleViewKey, value).commit();	
	}
	
	public boolean isLogFlag(){
		return prefs.getBoolean(logFlagKey, false);
	}
	
	public void setDayCount(int value){
		
		editor.putInt(dayCountKey, value).commit();
	}
	
	public void setBackgroundPlaying(boolean value){
		editor.putBoolean(backgroundPlayingKey, value).commit();	
	}
	
	public boolean isMultipleView(){
		return prefs.getBoolean(multipleViewKey, true);
	}
	
	public void setWeekDay(int value){
		editor.putInt(weekDayKey, value).commit();
		
	}
	
	public void setLockScreen(boolean value){
		editor.putBoolean(lockScreenKey, value).commit();
	}
	
	public boolean isBackgroundPlaying(){
		return prefs.getBoolean(backgroundPlayingKey, true);
	}
	
	public void setEnable(boolean value){
		editor.putBoolean(enableKey, value).commit();			
	}
	
	public boolean isLockScreen(){
		return prefs.getBoolean(lockScreenKey, true);
	}
	
	public int getAudioCount(){
		return prefs.getInt(audioCountKey, 0);
	}
	
	public int getDayCount() {
		return prefs.getInt(dayCountKey, 0);
	}
	
	public int getWeekDay() {
		// When no weekday is stored, this returns today's Calendar DAY_OF_WEEK minus one. For
		// example, Wednesday (4) gives 3 and Sunday (1) gives 0. The default therefore never
		// equals today, so the first CheckRecentRun check counts a day.
		return prefs.getInt(weekDayKey, Calendar.getInstance().get(Calendar.DAY_OF_WEEK)-1);
	}
	
	public boolean isEnabled () {
		return prefs.getBoolean(enableKey, false);
	}
	
	
}

/*
 * Holds one named on/off option, with a changeable title and an enabled flag that starts false.
 */
package fotos.stranger.video.popup.ltd.setting;

public class SettingOption {

	String title = null;
	boolean enabled = false;
	
	public SettingOption(String title){
		this.title = title;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setEnabled(boolean flag) {
		this.enabled = flag;
	}
	
	public boolean isEnabled() {
		return this.enabled;
	}
}

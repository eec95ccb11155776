/*
 * Keeps two raw static lists shared by every caller, plus name, path and image URL strings per
 * instance with plain accessors. The static setters replace the list reference, so code still
 * holding the previous list keeps seeing the old one. The string fields start as empty strings
 * rather than null.
 */
package fotos.stranger.video.popup.chooser;

import java.util.ArrayList;

public class ImageItemStore {
	public static ArrayList items = new ArrayList();
	public static ArrayList selectedItems = new ArrayList();
	
	String name = "", path = "", imageUrl = "";

	public static ArrayList getItems() {
		return items;
	}

	public static void setItems(ArrayList items) {
		ImageItemStore.items = items;
	}

	public static ArrayList getSelectedItems() {

		return selectedItems;
	}

	public static void setSelectedItems(ArrayList selectedItems2) {
		ImageItemStore.selectedItems = selectedItems2;
	}

	public void setImageUrl(String imageUrls) {
		imageUrl = imageUrls;
	}

	public void setName(String names) {
		name = names;
	}

	public String getImageUrl() {

		return imageUrl;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}
}

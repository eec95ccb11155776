/*
 * Fetches the activity's list off the main thread, then fills shuffledItems with appItems in
 * random order and sends a message to the activity's handler. doInBackground hands straight to
 * loadApps, and onPostExecute only reaches the base class. Results therefore travel through
 * activity fields and the handler, not through the task's return value.
 */
package fotos.stranger.video.popup.chooser;

import android.os.AsyncTask;
import android.os.Message;

import java.util.ArrayList;
import java.util.Random;

class AppShuffleTask extends AsyncTask
	{

		final Tu_Tari_Vapar_ExitActivity activity;

		AppShuffleTask(Tu_Tari_Vapar_ExitActivity activity)
		{
			this.activity = activity;
		}

		// Loads the app list, copies it in random order and reports the result to the handler
		protected Void loadApps(Void[] params)
		{
			try
			{
				this.activity.fetchAppList();
				if (this.activity.appItems.size() > 0)
				{
					Random random = new Random();
					this.activity.shuffledItems = new ArrayList(this.activity.appItems.size());
					this.activity.shuffledIndexes = new ArrayList(this.activity.appItems.size());
					// Repeated draws are dropped, so the loop ends once each position is taken;
					// with 3 items, draws 2, 2, 0, 1 give the order 2, 0, 1.
					int shuffledIndex = 0;
					while (shuffledIndex < this.activity.appItems.size())
					{
						int randPosition = random.nextInt(this.activity.appItems.size());
						if (!this.activity.shuffledIndexes.contains(Integer.valueOf(randPosition)))
						{
							this.activity.shuffledIndexes.add(Integer.valueOf(randPosition));
							ImageItemStore shuffledItem = (ImageItemStore)this.activity.appItems.get(randPosition);
							this.activity.shuffledItems.add(shuffledItem);
							shuffledIndex++;
						}
					}
				}
				// Message 0 is sent even when appItems is empty; in that case the shuffled lists
				// keep whatever they held before.
				Message msg = this.activity.handler.obtainMessage(0);
				this.activity.handler.sendMessage(msg);
			}
			catch (Exception e)
			{
				this.activity.handler.sendMessage(this.activity.handler.obtainMessage(99));
			}
			return null;
		}

		protected void finishLoad(Void paramVoid)
		{
			super.onPostExecute(paramVoid);
		}

		protected Object doInBackground(Object[] paramArrayOfObject)
		{
			return loadApps((Void[])paramArrayOfObject);
		}

		protected void onPostExecute(Object paramObject)
		{
			finishLoad((Void)paramObject);
		}

		protected void onPreExecute() {
			super.onPreExecute();
		}
	}

package fotos.stranger.video.popup.chooser;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

/**
 * Same as LoadFrontLinksTask, but it picks two distinct entries from topItems and sends what 1 on
 * success or 99 on an exception.
 */
class LoadTopLinksTask extends AsyncTask<Void, Void, Void>
{

    final Ltd_HomeScreen screen;

    LoadTopLinksTask(Ltd_HomeScreen screen)
    {
        super();
        this.screen = screen;
    }

    protected Void doInBackground(Void avoid[])
    {
        try
        {
            screen.fetchTopLinks();
            // The two top gifts need two distinct entries; with one, the draw below could never end.
            if (screen.topItems.size() > 1)
            {
                Random random = new Random();
                screen.topGiftItems = new ArrayList(2);
                screen.pickedIndexes = new ArrayList(2);
                // Distinct picks need at least two entries in topItems. The inner loop keeps
                // drawing until it finds an index not already used.
                for (int i = 0; i < 2; i++)
                {
                    int j = random.nextInt(screen.topItems.size());
                    if (screen.pickedIndexes.contains(j))
                    {
                        for (; screen.pickedIndexes.contains(j); j = random.nextInt(screen.topItems.size())) { }
                    }
                    screen.pickedIndexes.add(Integer.valueOf(j));
                    screen.topGiftItems.add(screen.topItems.get(j));
                }

            }
            // what 1 is also sent when topItems has fewer than two entries, and in that case
            // topGiftItems and pickedIndexes are left as they were.
            screen.handler.sendMessage(screen.handler.obtainMessage(1));
        }
        catch (Exception exception)
        {
            screen.handler.sendMessage(screen.handler.obtainMessage(99));
        }
        return null;
    }

    protected void onPostExecute(Void void1)
    {
        super.onPostExecute(void1);
    }

    protected void onPreExecute()
    {
        super.onPreExecute();
    }
}

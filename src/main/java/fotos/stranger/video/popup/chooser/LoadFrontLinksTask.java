package fotos.stranger.video.popup.chooser;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

/**
 * Background task that picks up to three distinct random entries from frontItems. It then sends what 0
 * on success or 99 on any exception.
 */
class LoadFrontLinksTask extends AsyncTask<Void, Void, Void>
{

    final Ltd_HomeScreen screen;

    LoadFrontLinksTask(Ltd_HomeScreen screen)
    {
        super();
        this.screen = screen;
    }

    protected Void doInBackground(Void avoid[])
    {
        try
        {
            screen.fetchFrontLinks();
            if (screen.frontItems.size() > 0)
            {
                Random random = new Random();
                screen.bottomGridItems = new ArrayList(3);
                screen.pickedIndexes = new ArrayList(3);
                // Up to three distinct picks; with fewer entries in frontItems each is picked once.
                // The inner loop keeps drawing until it finds an index not already used.
                for (int i = 0; i < 3 && i < screen.frontItems.size(); i++)
                {
                    int j = random.nextInt(screen.frontItems.size());
                    // j is autoboxed to Integer, which matches the Integer values added to
                    // pickedIndexes below.
                    if (screen.pickedIndexes.contains(j))
                    {
                        for (; screen.pickedIndexes.contains(j); j = random.nextInt(screen.frontItems.size())) { }
                    }
                    screen.pickedIndexes.add(Integer.valueOf(j));
                    screen.bottomGridItems.add(screen.frontItems.get(j));
                }

            }
            // what 0 is also sent when frontItems is empty, and in that case bottomGridItems and
            // pickedIndexes are left as they were.
            screen.handler.sendMessage(screen.handler.obtainMessage(0));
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

/*
 * Background loop that raises the activity's shared progress counter by one about every 100 ms
 * until it reaches 100, posting each value to the progress bar through the activity's handler.
 */
package app.promo.ui;

import android.widget.ProgressBar;

import com.apps.vitologic.cmrewards.ActivityXSW;

public class ProgressRunnable implements Runnable {
    public final ActivityXSW activity;
    public final ProgressBar progressBar;

    public ProgressRunnable(ActivityXSW activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        // Starting from 0, this takes 100 steps of 100 ms, about ten seconds; another thread
        // setting progress to 100 ends the loop early.
        while (activity.progress < 100) {
            activity.progress++;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Posting through the handler keeps the view update off this worker thread, since
            // views may only be changed on the thread that created them.
            activity.handler.post(new Runnable() {
                @Override
                public void run() {
                    progressBar.setProgress(activity.progress);
                }
            });
        }
    }
}

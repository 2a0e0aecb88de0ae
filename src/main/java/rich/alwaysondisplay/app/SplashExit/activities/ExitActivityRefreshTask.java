/*
 * Runnable that calls onDelayFinished on its ExitActivity when a Handler runs it.
 */
package rich.alwaysondisplay.app.SplashExit.activities;

class ExitActivityRefreshTask implements Runnable {
    final ExitActivity activity;

    ExitActivityRefreshTask(ExitActivity exitActivity) {
        this.activity = exitActivity;
    }

    @Override
    public void run() {
        this.activity.onDelayFinished();
    }
}

package callbacks;

import uiutil.AsyncJob;

/** Told when an AsyncJob fails (after its error was shown as a toast). */
public interface JobCallback extends AsyncJob.Callback {
    /**
     * Called only after the failure's toast; it receives no error details.
     */
    void onFailed();
}

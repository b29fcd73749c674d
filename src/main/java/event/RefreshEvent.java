package event;

import event.AppEvent;

/** The loaders' name for an app event (event.AppEvent); 8 is a new wallpaper. */
public class RefreshEvent extends AppEvent {
    /**
     * Adds nothing to AppEvent; the type is passed through as it is.
     */
    public RefreshEvent(int type) {
        super(type);
    }
}

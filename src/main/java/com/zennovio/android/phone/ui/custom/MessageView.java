package com.zennovio.android.phone.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The player's message banner: a site's message for the playing video; reset clears it. */
public class MessageView extends AppCompatTextView {
    public MessageView(Context context) {
        super(context);
    }

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clears the banner by setting empty text; the view itself stays in place.
     */
    public void reset() {
        setText("");
    }
}

// Stands in for media3's PlayerControlView: full-screen button and the settings pop-up (speed, audio, text).
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennovio.android.phone.R;

import app.ui.ActionClickListener;
import app.ui.LayoutChangeListener;
import app.ui.MenuClickListener;

public class PlayerControlView extends FrameLayout {
    public media.Player player;
    public final SettingsAdapter settingsAdapter;
    public final RecyclerView.Adapter playbackSpeedAdapter;
    public final RecyclerView.Adapter audioTrackSelectionAdapter;
    public final RecyclerView.Adapter textTrackSelectionAdapter;
    public final RecyclerView settingsView;
    public final PopupWindow settingsWindow;
    public final View settingsButton;
    public final View fullScreenButton;
    public final int settingsWindowMargin;
    public boolean isFullScreen;
    public OnFullScreenModeChangedListener onFullScreenModeChangedListener;

    public interface OnFullScreenModeChangedListener {
        void onFullScreenModeChanged(boolean isFullScreen);
    }

    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        settingsWindowMargin = Math.round(4 * getResources().getDisplayMetrics().density);
        settingsAdapter = new SettingsAdapter(this, context.getString(R.string.exo_controls_playback_speed),
                context.getString(R.string.exo_track_selection_title_audio));
        settingsAdapter.subTexts[0] = "1.0x";
        settingsAdapter.subTexts[1] = context.getString(R.string.exo_track_selection_auto);
        playbackSpeedAdapter = new PlaybackSpeedAdapter(this);
        audioTrackSelectionAdapter = new AudioTrackSelectionAdapter(this);
        textTrackSelectionAdapter = new TextTrackSelectionAdapter(this);
        settingsView = new RecyclerView(context);
        settingsView.setLayoutManager(new LinearLayoutManager(context));
        settingsWindow = new PopupWindow(settingsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Builds only a settings button and a full-screen button in code, whereas media3's
        // PlayerControlView inflates a layout with play, seek, progress and other controls.
        LinearLayout bar = new LinearLayout(context);
        settingsButton = new Button(context);
        settingsButton.setOnClickListener(v -> displaySettingsWindow(settingsAdapter, settingsButton));
        fullScreenButton = new Button(context);
        fullScreenButton.setOnClickListener(new ActionClickListener(this, 0));
        bar.addView(settingsButton);
        bar.addView(fullScreenButton);
        addView(bar);
        addOnLayoutChangeListener(new LayoutChangeListener(this, 0));
    }

    /** onFullScreenButtonClicked. */
    public static void a(PlayerControlView view) {
        view.isFullScreen = !view.isFullScreen;
        view.fullScreenButton.setActivated(view.isFullScreen);
        if (view.onFullScreenModeChangedListener != null) {
            view.onFullScreenModeChangedListener.onFullScreenModeChanged(view.isFullScreen);
        }
    }

    public void displaySettingsWindow(RecyclerView.Adapter adapter, View anchor) {
        settingsView.setAdapter(adapter);
        updateSettingsWindowSize();
        settingsWindow.dismiss();
        settingsWindow.showAsDropDown(anchor, getWidth() - settingsWindow.getWidth() - settingsWindowMargin,
                -settingsWindow.getHeight() - settingsWindowMargin);
    }

    public void updateSettingsWindowSize() {
        settingsView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        settingsWindow.setWidth(Math.min(settingsView.getMeasuredWidth(), getWidth() - settingsWindowMargin * 2));
        settingsWindow.setHeight(Math.min(settingsView.getMeasuredHeight(), getHeight() - settingsWindowMargin * 2));
    }

    public static class SettingViewHolder extends RecyclerView.ViewHolder {
        public final PlayerControlView this$0;

        public SettingViewHolder(PlayerControlView owner, View row) {
            super(row);
            this.this$0 = owner;
            row.setOnClickListener(new ActionClickListener(this, 2));
        }
    }

    public abstract static class TextRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final PlayerControlView this$0$;
        final String[] rows;

        TextRowAdapter(PlayerControlView owner, String... rows) {
            this.this$0$ = owner;
            this.rows = rows;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(rows[position]);
            holder.itemView.setOnClickListener(onRowClick(position));
        }

        @Override
        public int getItemCount() {
            return rows.length;
        }

        abstract View.OnClickListener onRowClick(int position);
    }

    public static class SettingsAdapter extends RecyclerView.Adapter<SettingViewHolder> {
        private final PlayerControlView owner;
        public final String[] mainTexts;
        public final String[] subTexts;

        public SettingsAdapter(PlayerControlView owner, String... mainTexts) {
            this.owner = owner;
            this.mainTexts = mainTexts;
            this.subTexts = new String[mainTexts.length];
        }

        @Override
        public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SettingViewHolder(owner, new TextView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(SettingViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(mainTexts[position] + "\n" + subTexts[position]);
        }

        @Override
        public int getItemCount() {
            return mainTexts.length;
        }
    }

    static final class PlaybackSpeedAdapter extends TextRowAdapter {
        PlaybackSpeedAdapter(PlayerControlView owner) {
            // Offers four speeds, unlike media3, whose list also has 0.25x, 0.75x and 1.25x.
            super(owner, "0.5x", "1.0x", "1.5x", "2.0x");
        }

        @Override
        View.OnClickListener onRowClick(int position) {
            return v -> {
                if (this$0$.player != null) {
                    this$0$.player.setPlaybackSpeed(Float.parseFloat(rows[position].replace("x", "")));
                }
                this$0$.settingsAdapter.subTexts[0] = rows[position];
                this$0$.settingsWindow.dismiss();
            };
        }
    }

    public static class AudioTrackSelectionAdapter extends TextRowAdapter {
        public AudioTrackSelectionAdapter(PlayerControlView owner) {
            // Lists only the auto row, whereas media3 also lists each audio track of the current
            // media.
            super(owner, owner.getContext().getString(R.string.exo_track_selection_auto));
        }

        @Override
        View.OnClickListener onRowClick(int position) {
            return new ActionClickListener(this, 1);
        }
    }

    public static class TextTrackSelectionAdapter extends TextRowAdapter {
        public TextTrackSelectionAdapter(PlayerControlView owner) {
            // Lists only the none row, whereas media3 also lists each text track of the current
            // media.
            super(owner, owner.getContext().getString(R.string.exo_track_selection_none));
        }

        @Override
        View.OnClickListener onRowClick(int position) {
            return new MenuClickListener(this, 1);
        }
    }
}

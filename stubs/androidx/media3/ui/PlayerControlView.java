// Stands in for media3's PlayerControlView: full-screen button and the settings pop-up (speed, audio track, text track) over a media.Player.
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
    private static final float[] SPEEDS = {0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};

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

    public PlayerControlView(Context context) {
        this(context, null);
    }

    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        settingsWindowMargin = Math.round(4 * getResources().getDisplayMetrics().density);
        settingsAdapter = new SettingsAdapter(this, new String[]{
                getResources().getString(R.string.exo_controls_playback_speed),
                getResources().getString(R.string.exo_track_selection_title_audio)});
        settingsAdapter.subTexts[0] = "1x";
        settingsAdapter.subTexts[1] = getResources().getString(R.string.exo_track_selection_auto);
        playbackSpeedAdapter = new PlaybackSpeedAdapter(this);
        audioTrackSelectionAdapter = new AudioTrackSelectionAdapter(this);
        textTrackSelectionAdapter = new TextTrackSelectionAdapter(this);
        settingsView = new RecyclerView(context);
        settingsView.setLayoutManager(new LinearLayoutManager(context));
        settingsView.setAdapter(settingsAdapter);
        settingsWindow = new PopupWindow(settingsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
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

    public void setPlayer(media.Player player) {
        this.player = player;
    }

    /** onFullScreenButtonClicked. */
    public static void a(PlayerControlView view) {
        view.isFullScreen = !view.isFullScreen;
        fullScreenButtonActivated(view);
        if (view.onFullScreenModeChangedListener != null) {
            view.onFullScreenModeChangedListener.onFullScreenModeChanged(view.isFullScreen);
        }
    }

    private static void fullScreenButtonActivated(PlayerControlView view) {
        view.fullScreenButton.setActivated(view.isFullScreen);
    }

    public void displaySettingsWindow(RecyclerView.Adapter adapter, View anchor) {
        settingsView.setAdapter(adapter);
        updateSettingsWindowSize();
        settingsWindow.dismiss();
        int xOffset = getWidth() - settingsWindow.getWidth() - settingsWindowMargin;
        int yOffset = -settingsWindow.getHeight() - settingsWindowMargin;
        settingsWindow.showAsDropDown(anchor, xOffset, yOffset);
    }

    /** Fits the pop-up to its rows, within this view less the margins. */
    public void updateSettingsWindowSize() {
        settingsView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int maxWidth = getWidth() - settingsWindowMargin * 2;
        settingsWindow.setWidth(Math.min(settingsView.getMeasuredWidth(), maxWidth));
        int maxHeight = getHeight() - settingsWindowMargin * 2;
        settingsWindow.setHeight(Math.min(settingsView.getMeasuredHeight(), maxHeight));
    }

    /** Stands in for PlayerControlView.SettingViewHolder: a main text and a sub text; a click opens that setting. */
    public static class SettingViewHolder extends RecyclerView.ViewHolder {
        public final PlayerControlView this$0;
        public final TextView mainText;
        public final TextView subText;

        public SettingViewHolder(PlayerControlView owner, LinearLayout row) {
            super(row);
            this.this$0 = owner;
            this.mainText = (TextView) row.getChildAt(0);
            this.subText = (TextView) row.getChildAt(1);
            row.setOnClickListener(new ActionClickListener(this, 2));
        }
    }

    private static LinearLayout newRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.addView(new TextView(context));
        row.addView(new TextView(context));
        return row;
    }

    /** Stands in for PlayerControlView.SettingsAdapter: row 0 playback speed, row 1 audio track. */
    public static class SettingsAdapter extends RecyclerView.Adapter<SettingViewHolder> {
        private final PlayerControlView owner;
        public final String[] mainTexts;
        public final String[] subTexts;

        public SettingsAdapter(PlayerControlView owner, String[] mainTexts) {
            this.owner = owner;
            this.mainTexts = mainTexts;
            this.subTexts = new String[mainTexts.length];
        }

        @Override
        public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SettingViewHolder(owner, newRow(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(SettingViewHolder holder, int position) {
            holder.mainText.setText(mainTexts[position]);
            holder.subText.setText(subTexts[position]);
        }

        @Override
        public int getItemCount() {
            return mainTexts.length;
        }
    }

    /** Stands in for PlayerControlView.PlaybackSpeedAdapter: a click sets the speed and closes the pop-up. */
    static final class PlaybackSpeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final PlayerControlView owner;

        PlaybackSpeedAdapter(PlayerControlView owner) {
            this.owner = owner;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            float speed = SPEEDS[position];
            ((TextView) holder.itemView).setText(speed + "x");
            holder.itemView.setOnClickListener(v -> {
                if (owner.player != null) {
                    owner.player.setPlaybackSpeed(speed);
                }
                owner.settingsAdapter.subTexts[0] = speed + "x";
                owner.settingsWindow.dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return SPEEDS.length;
        }
    }

    /** Stands in for PlayerControlView.AudioTrackSelectionAdapter: its one row, "Auto", clears the audio override. */
    public static class AudioTrackSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final PlayerControlView this$0$;

        public AudioTrackSelectionAdapter(PlayerControlView owner) {
            this.this$0$ = owner;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(R.string.exo_track_selection_auto);
            holder.itemView.setOnClickListener(new ActionClickListener(this, 1));
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }

    /** Stands in for PlayerControlView.TextTrackSelectionAdapter: its one row, "None", turns subtitles off. */
    public static class TextTrackSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final PlayerControlView this$0$;

        public TextTrackSelectionAdapter(PlayerControlView owner) {
            this.this$0$ = owner;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(R.string.exo_track_selection_none);
            holder.itemView.setOnClickListener(new MenuClickListener(this, 1));
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }
}

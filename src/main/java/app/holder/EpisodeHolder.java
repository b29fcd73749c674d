/*
 * Builds episode TextViews in code and binds them. create picks the holder subclass by kind: 14
 * and 15 get full-width text, and any unknown kind falls back to the base chip (13). Each subclass
 * passes its kind to the constructor, and bind hands it with the holder and episode to
 * DispatchClickListener.
 */
package app.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zennovio.android.phone.R;

import app.bean.Episode;
import app.ui.click.DispatchClickListener;

/** An episode chip; the kind names the holder shape (13 chip, 14 grid, 15 list, 16 row). */
public class EpisodeHolder extends RecyclerView.ViewHolder {
    public final TextView text;
    public final Listener listener;
    private final int kind;

    public interface Listener {
        void onEpisodeClick(Episode episode);
    }

    public EpisodeHolder(TextView text, Listener listener) {
        this(text, listener, 13);
    }

    EpisodeHolder(TextView text, Listener listener, int kind) {
        super(text);
        this.text = text;
        this.listener = listener;
        this.kind = kind;
    }

    public static EpisodeHolder create(ViewGroup parent, int kind, Listener listener) {
        TextView text = text(parent, kind == 14 || kind == 15);
        switch (kind) {
            case 14:
                return new EpisodeGridHolder(text, listener);
            case 15:
                return new EpisodeListHolder(text, listener);
            case 16:
                return new EpisodeRowHolder(text, listener);
            default:
                return new EpisodeHolder(text, listener);
        }
    }

    public static TextView text(ViewGroup parent, boolean wide) {
        TextView text = new TextView(parent.getContext());
        // The padding is 8dp in pixels, so a density of 2.0 gives 16px on each side.
        int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setSingleLine(true);
        // A colour state list lets the text colour follow the selected and activated states set in
        // bind.
        text.setTextColor(ContextCompat.getColorStateList(parent.getContext(), R.color.chip_text));
        text.setLayoutParams(new RecyclerView.LayoutParams(wide ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return text;
    }

    public void bind(Episode episode) {
        text.setText(episode.getName());
        // Both states are set from episode.selected, so the colour list can key on either one.
        text.setSelected(episode.selected);
        text.setActivated(episode.selected);
        // A new listener is made on every bind because a recycled holder shows other episodes.
        text.setOnClickListener(new DispatchClickListener(this, episode, kind));
    }
}

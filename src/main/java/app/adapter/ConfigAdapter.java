/*
 * Text rows of stored configs, each labelled by its name or, when the name is empty, by its URL.
 */
package app.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.bean.Config;
import app.dialog.HistoryDialog;
import app.ui.click.DispatchClickListener;
import app.ui.click.ViewClickHandler;

/** The stored configs of the history dialog: a click picks one (kind 1), a long click deletes it (kind 2). */
public class ConfigAdapter extends TextRowAdapter<HistoryDialog, Config> {

    public ConfigAdapter(HistoryDialog listener, List<Config> items) {
        super(listener, items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Config config = items.get(position);
        ((TextView) holder.itemView).setText(TextUtils.isEmpty(config.getName()) ? config.getUrl() : config.getName());
        // A short click goes through ViewClickHandler and a long click through
        // DispatchClickListener, each with this adapter and the config.
        holder.itemView.setOnClickListener(new ViewClickHandler(this, config, 1));
        holder.itemView.setOnLongClickListener(v -> {
            new DispatchClickListener(this, config, 2).onClick(v);
            // Returning true consumes the long click, so no short click follows it.
            return true;
        });
    }
}

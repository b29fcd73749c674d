package app.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.holder.EpisodeHolder;
import app.model.Flag;

/** The play lines of the detail page; one is selected, and a click selects it and tells the listener. */
public class FlagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Flag> flags = new ArrayList<>();
    public final OnFlagListener listener;
    public String restore;

    public interface OnFlagListener {
        void onFlagClick(Flag flag);
    }

    public FlagAdapter(OnFlagListener listener) {
        this.listener = listener;
    }

    public void restoreSelection() {
        int position = 0;
        for (int i = 0; i < flags.size(); i++) if (flags.get(i).getName().equals(restore)) position = i;
        setSelected(position);
    }

    public void setSelected(int position) {
        for (int i = 0; i < flags.size(); i++) flags.get(i).selected = i == position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        for (int i = 0; i < flags.size(); i++) if (flags.get(i).selected) return i;
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(EpisodeHolder.text(parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Flag flag = flags.get(position);
        TextView text = (TextView) holder.itemView;
        text.setText(flag.getName());
        text.setActivated(flag.selected);
        text.setOnClickListener(v -> {
            setSelected(flags.indexOf(flag));
            listener.onFlagClick(flag);
        });
    }

    @Override
    public int getItemCount() {
        return flags.size();
    }
}

/*
 * Shows play lines as width-limited chips, taking rows from its own flags list rather than the
 * inherited chips list. Selection lives in each Flag's selected flag: a chip click selects that
 * flag, then reports it to the flag listener.
 */
package app.adapter;

import java.util.ArrayList;
import java.util.List;

import adapter.ChipAdapter;
import app.model.Flag;
import model.ChipItem;
import viewholder.ChipBaseViewHolder;

/** The play lines of the detail page as chips; one is selected, and a click selects it and tells the listener. */
public class FlagAdapter extends ChipAdapter implements ChipAdapter.OnChipClickListener {
    public final List<Flag> flags = new ArrayList<>();
    public final OnFlagListener listener;
    public String restore;

    public interface OnFlagListener {
        void onFlagClick(Flag flag);
    }

    public FlagAdapter(OnFlagListener listener) {
        super(null);
        // Java forbids this in the super call, so the adapter makes itself the chip listener right
        // after it.
        chipListener = this;
        this.listener = listener;
        viewType = LIMITED;
    }

    public void restoreSelection() {
        int position = 0;
        // With no match, including a null restore, position stays 0; with several matches the last
        // one wins.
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
    public void onChipClick(ChipItem item) {
        setSelected(flags.indexOf(item));
        listener.onFlagClick((Flag) item);
    }

    @Override
    public void onBindViewHolder(ChipBaseViewHolder holder, int position) {
        holder.bind(flags.get(position));
    }

    @Override
    public int getItemCount() {
        return flags.size();
    }
}

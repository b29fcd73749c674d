/*
 * Shows ChipItem rows in one of three holder classes, chosen by the adapter-wide viewType. Each
 * class is built on the same chip binding and gets the click listener current when it is created.
 * Binding hands the row's ChipItem to its holder. The adapter never notifies by itself, so edits
 * to chips need a matching notify call.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ChipItemBinding;
import listitem.ChipViewHolder;
import listitem.LimitedTextViewHolder;
import listitem.ToggleViewHolder;
import model.ChipItem;
import viewholder.ChipBaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/** A list of chips; viewType picks the holder (plain, toggle or width-limited). */
public class ChipAdapter extends RecyclerView.Adapter<ChipBaseViewHolder> {
    public static final int CHIP = 0;
    public static final int TOGGLE = 1;
    public static final int LIMITED = 2;

    public interface OnChipClickListener {
        void onChipClick(ChipItem item);
    }

    /**
     * Row data, where index i is row i; direct edits must be followed by a notify call.
     */
    public final List<ChipItem> chips = new ArrayList<>();
    public OnChipClickListener chipListener;
    public int viewType;

    public ChipAdapter(OnChipClickListener chipListener) {
        this.chipListener = chipListener;
    }

    @Override
    public int getItemCount() {
        return chips.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One type serves all rows, so every chip takes the same holder class.
        return viewType;
    }

    @Override
    public ChipBaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (type) {
            case TOGGLE:
                return new ToggleViewHolder(ChipItemBinding.inflate(inflater, parent, false), chipListener);
            case LIMITED:
                return new LimitedTextViewHolder(ChipItemBinding.inflate(inflater, parent, false), chipListener);
            default:
                // CHIP and any unknown value end up here.
                return new ChipViewHolder(ChipItemBinding.inflate(inflater, parent, false), chipListener);
        }
    }

    @Override
    public void onBindViewHolder(ChipBaseViewHolder holder, int position) {
        holder.bind(chips.get(position));
    }
}

/*
 * Binds a ChipItem to one label: selected and activated map straight to the view states, the text
 * is prefix then label, and a click hands the item to the listener.
 */
package listitem;

import adapter.ChipAdapter;

import model.ChipItem;

import databinding.ChipItemBinding;

import viewholder.ChipBaseViewHolder;

public final class ChipViewHolder extends ChipBaseViewHolder
{
    public final ChipItemBinding binding;
    public final ChipAdapter.OnChipClickListener listener;

    public ChipViewHolder(ChipItemBinding binding, ChipAdapter.OnChipClickListener listener)
    {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    @Override
    public void bind(ChipItem item)
    {
        this.binding.label.setSelected(item.selected);
        this.binding.label.setActivated(item.activated);
        this.binding.label.setText(item.getPrefix().concat(item.getLabel()));
        // Set again on every bind, so a recycled row reports its current item.
        this.binding.label.setOnClickListener(v -> listener.onChipClick(item));
    }
}

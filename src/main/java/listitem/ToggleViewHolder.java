/*
 * Binds a ChipItem as a toggle whose label text is prefix plus label and whose click passes the
 * item to the listener.
 */
package listitem;

import adapter.ChipAdapter;

import model.ChipItem;

import databinding.ChipItemBinding;

import viewholder.ChipBaseViewHolder;

public final class ToggleViewHolder extends ChipBaseViewHolder
{
    public final ChipItemBinding binding;
    public final ChipAdapter.OnChipClickListener listener;

    public ToggleViewHolder(ChipItemBinding binding, ChipAdapter.OnChipClickListener listener)
    {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    @Override
    public void bind(ChipItem item)
    {
        // Selected follows activated, not item.selected, so both view states always match the
        // activated flag.
        this.binding.label.setSelected(item.activated);
        this.binding.label.setActivated(item.activated);
        this.binding.label.setText(item.getPrefix().concat(item.getLabel()));
        this.binding.label.setOnClickListener(v -> listener.onChipClick(item));
    }
}

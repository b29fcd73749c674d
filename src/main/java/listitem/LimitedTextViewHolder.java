/*
 * Binds a ChipItem like the plain chip holder, but first caps the label's width in ems from the
 * screen width.
 */
package listitem;

import android.util.TypedValue;

import adapter.ChipAdapter;

import util.ScreenUtils;

import model.ChipItem;

import databinding.ChipItemBinding;

import viewholder.ChipBaseViewHolder;

/* 有限文本ViewHolder */
public final class LimitedTextViewHolder extends ChipBaseViewHolder
{
    public final ChipItemBinding binding;
    public final ChipAdapter.OnChipClickListener listener;

    public LimitedTextViewHolder(ChipItemBinding binding, ChipAdapter.OnChipClickListener listener)
    {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    @Override
    public void bind(ChipItem item)
    {
        // Unit 2 is sp, so the cap is the screen width divided by 20sp in pixels, truncated, then
        // at most 25. For example, 1080px wide at 3px per sp gives 1080/60 = 18 ems.
        this.binding.label.setMaxEms(Math.min(ScreenUtils.getDisplayMetrics().widthPixels / (int) TypedValue.applyDimension(2, 20, ScreenUtils.getDisplayMetrics()), 25));
        this.binding.label.setSelected(item.selected);
        this.binding.label.setActivated(item.activated);
        this.binding.label.setText(item.getPrefix().concat(item.getLabel()));
        this.binding.label.setOnClickListener(v -> listener.onChipClick(item));
    }
}

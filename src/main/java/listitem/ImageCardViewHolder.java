/*
 * Binds a CardItem into an image card showing only the name and a picture. Name visibility comes
 * from the item and a click reports the item to the listener. The image loads with CENTER scaling
 * rather than the FIT_CENTER used by the plain card.
 */
package listitem;

import adapter.CardAdapter;
import adapter.LongClickHandler;

import android.widget.ImageView;

import databinding.ImageCardItemBinding;

import model.CardItem;

import util.ImageLoader;

import viewholder.CardBaseViewHolder;

public final  class ImageCardViewHolder extends CardBaseViewHolder
{
    /* 卡片中含有text 和 icon */
    public final ImageCardItemBinding binding;
    public final CardAdapter.OnCardClickListener listener;

    public ImageCardViewHolder(ImageCardItemBinding binding, CardAdapter.OnCardClickListener listener)
    {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    @Override
    public void bind(CardItem item)
    {
        this.binding.name.setText(item.getName());
        this.binding.name.setVisibility(item.getNameVisibility());
        this.binding.getRoot().setOnClickListener(v -> listener.onCardClick(item));
        this.binding.getRoot().setOnLongClickListener(new LongClickHandler(this,item,4));
        // CENTER places the image in the middle of the view without scaling it.
        ImageLoader.loadScaled(item.getName(),item.getImage(), this.binding.image,ImageView.ScaleType.CENTER,false);
    }
}

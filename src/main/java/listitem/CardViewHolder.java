/*
 * Binds a CardItem into a CardLayout. It sets the name and description text, with each one's
 * visibility taken from the item. It wires a click that reports the item to the listener and a
 * long-click handler, and loads the image scaled to fit the centre.
 */
package listitem;

import adapter.CardAdapter;
import adapter.LongClickHandler;

import android.widget.ImageView;

import util.ImageLoader;

import model.CardItem;

import viewholder.CardBaseViewHolder;

import views.CardLayout;

/** item卡ViewHolder */
public final  class  CardViewHolder extends CardBaseViewHolder
{
    /** 卡 binding */
    public final CardLayout binding;
    /** item项点击侦听器 */
    public final CardAdapter.OnCardClickListener listener;

    /** 构造参数 */
    public CardViewHolder(CardLayout binding, CardAdapter.OnCardClickListener listener)
    {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    @Override
    public void bind(CardItem item)
    {
        this.binding.name.setText(item.getName());
        this.binding.description.setText(item.getDescription());
        this.binding.name.setVisibility(item.getNameVisibility());
        this.binding.description.setVisibility(item.getDescriptionVisibility());
        // The lambda captures this item, so each bind replaces the listener and a recycled view
        // never reports an earlier item.
        this.binding.getRoot().setOnClickListener(v -> listener.onCardClick(item));
        this.binding.getRoot().setOnLongClickListener(new LongClickHandler(this,item,2));
        /* 加载图片 */
        ImageLoader.loadScaled(item.getName(),item.getImage(),this.binding.image,ImageView.ScaleType.FIT_CENTER,false);
    }
}

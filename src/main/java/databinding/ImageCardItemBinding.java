/*
 * Wraps item_card and keeps only the picture and the name, found by id under the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.zennovio.android.phone.R;

/** Binding of layout item_card: the picture and the name. */
public final class ImageCardItemBinding {
    private final View root;
    public final ShapeableImageView image;
    public final TextView name;

    public ImageCardItemBinding(View root) {
        this.root = root;
        // The generic findViewById casts on assignment, so a view under this id that is not a
        // ShapeableImageView throws ClassCastException here.
        this.image = root.findViewById(R.id.image);
        this.name = root.findViewById(R.id.name);
    }

    public static ImageCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new ImageCardItemBinding(inflater.inflate(R.layout.item_card, parent, attach));
    }

    public View getRoot() {
        return root;
    }
}

package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.zennovio.android.phone.R;

/** The app's binding of the image card (layout item_card): l() is the root, c the picture, d the name. */
public final class g0_2 {
    private final View root;
    public final ShapeableImageView c;
    public final TextView d;

    public g0_2(View root) {
        this.root = root;
        this.c = root.findViewById(R.id.image);
        this.d = root.findViewById(R.id.name);
    }

    public static g0_2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new g0_2(inflater.inflate(R.layout.item_card, parent, attach));
    }

    public View l() {
        return root;
    }
}

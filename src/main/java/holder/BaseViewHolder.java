package holder;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

/** A list row whose view hosts fragments; it keeps the fragment manager they are added with. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * The container is also the row's item view.
     */
    public final ViewGroup container;
    /**
     * Fragments placed in this row's container must use this manager.
     */
    public final FragmentManager fragmentManager;

    public BaseViewHolder(ViewGroup container, FragmentManager fragmentManager) {
        super(container);
        this.container = container;
        this.fragmentManager = fragmentManager;
    }
}

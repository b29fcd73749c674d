/*
 * Holds one ResultGroup per site tab and the index of the selected tab. clear resets to a single
 * all-sites group with a null site and selects it, and setSelected moves the index to a site's
 * group. Binding labels each chip and marks the selected one. A chip click passes the group's site
 * to ViewClickHandler with kind 2.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.bean.Site;
import app.model.ResultGroup;
import app.ui.click.ViewClickHandler;
import com.zennovio.android.phone.App;
import com.zennovio.android.phone.R;
import databinding.ChipItemBinding;

import java.util.ArrayList;
import java.util.List;

/** The site tabs of a search: one group of results per site; a click reports the group's site (null for all). */
public class SiteAdapter extends RecyclerView.Adapter<WordAdapter.ViewHolder> {

    public interface OnSiteClickListener {
        void onSiteClick(Site site);
    }

    public final List<ResultGroup> groups = new ArrayList<>();
    public final OnSiteClickListener listener;
    private int position;

    public SiteAdapter(OnSiteClickListener listener) {
        this.listener = listener;
    }

    public int getPosition() {
        return position;
    }

    public ResultGroup getSelected() {
        // Throws if groups is empty; clear always leaves one group.
        return groups.get(position);
    }

    public ResultGroup setSelected(Site site) {
        // A null site matches the all-sites group; if nothing matches, the index stays where it
        // was, and if several match, the last one wins.
        for (int i = 0; i < groups.size(); i++) if (site == null ? groups.get(i).site == null : site.equals(groups.get(i).site)) position = i;
        notifyDataSetChanged();
        return getSelected();
    }

    public void clear() {
        groups.clear();
        groups.add(ResultGroup.all());
        position = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public WordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WordAdapter.ViewHolder(ChipItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(WordAdapter.ViewHolder holder, int position) {
        ResultGroup group = groups.get(position);
        holder.binding.label.setText(group.site == null ? App.instance.getString(R.string.collect_all) : group.site.getName());
        // The parameter position shadows the field, so this.position names the selected index.
        holder.binding.label.setSelected(position == this.position);
        holder.binding.label.setOnClickListener(new ViewClickHandler(this, group.site, 2));
    }
}

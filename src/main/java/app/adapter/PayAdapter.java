/*
 * Lists plans as padded text rows built in code, each reading the plan's name, two spaces and its
 * price. The click kind is fixed for each adapter when it is built and is passed, with the adapter
 * and the plan, to DispatchClickListener, so one class serves different plan lists.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.bean.PlanResponse;
import app.ui.click.DispatchClickListener;

/** Rows of VIP plans; a click goes to DispatchClickListener with the adapter's kind (9 purchase, 10 score). */
public class PayAdapter extends RecyclerView.Adapter<PayAdapter.Holder> {

    public interface Listener {
    }

    public final Object listener;
    public final int kind;
    public final List<PlanResponse.Plan> items = new ArrayList<>();

    public PayAdapter(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<PlanResponse.Plan> plans) {
        items.clear();
        // A null plan list leaves the adapter empty instead of failing.
        if (plans != null) items.addAll(plans);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // 16dp in pixels: at density 2.75 this is 44.0, rounded to 44 px on each side.
        int pad = Math.round(16 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PlanResponse.Plan plan = items.get(position);
        ((TextView) holder.itemView).setText(plan.getName() + "  " + priceText(plan));
        holder.itemView.setOnClickListener(new DispatchClickListener(this, plan, kind));
    }

    public String priceText(PlanResponse.Plan plan) {
        // Puts the yuan sign before the price as text, so a price of 30 reads "¥30"; the method is
        // public and not final, so a subclass can override it.
        return "¥" + plan.getPrice();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(TextView view) {
            super(view);
        }
    }
}

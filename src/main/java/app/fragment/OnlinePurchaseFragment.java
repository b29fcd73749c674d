/*
 * Shows purchasable plans in a vertical list. setupViews installs a PlanAdapter fed through
 * PayFragmentListener and puts a FragmentPayCallback for this fragment into WebActivity's static
 * payCallback. It then requests api/group/plans with the stored user token, and GroupDataCallback
 * handles the reply. onDestroyView clears the static callback only while it still points at this
 * fragment.
 */
package app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.zennovio.android.phone.R;
import com.zennovio.android.phone.ui.activity.WebActivity;

import app.adapter.PlanAdapter;
import app.base.BaseFragment;
import viewbinding.ActivityBinding;
import app.layout.ListBinding;
import app.util.PayInfoRequest;
import callback.FragmentPayCallback;

/** The online purchase tab of PayActivity: the plans (api/group/plans), bought by score or recharge. */
public class OnlinePurchaseFragment extends BaseFragment {
    public ListBinding binding;
    public PlanAdapter groupAdapter;

    @Override
    public final ActivityBinding createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_vip, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.thaLiList);
        // The binding is kept in a field for setupViews.
        return binding = new ListBinding((LinearLayout) view, recyclerView, 10);
    }

    @Override
    public final void setupViews() {
        RecyclerView list = (RecyclerView) binding.list;
        list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        groupAdapter = new PlanAdapter(new PayFragmentListener(this));
        list.setAdapter(groupAdapter);
        // This is a static reference, so it outlives the fragment unless onDestroyView clears it.
        WebActivity.payCallback = new FragmentPayCallback(this);
        PayInfoRequest request = new PayInfoRequest();
        // With no stored token the request is sent with an empty one.
        request.request("api/group/plans", Hawk.get("user_token", ""), request.params, new GroupDataCallback(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The identity check means a callback set later by another fragment instance is left in
        // place.
        if (WebActivity.payCallback instanceof FragmentPayCallback && ((FragmentPayCallback) WebActivity.payCallback).fragment == this) {
            WebActivity.payCallback = null;
        }
    }
}

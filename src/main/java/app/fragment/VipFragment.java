/*
 * Lists VIP offers in a vertical RecyclerView and fetches the member groups from the server as
 * soon as the views are set up. createView binds the list or fails fast. setupViews builds the
 * adapter with a listener holding this fragment, then sends the group request with the stored user
 * token and hands the reply to VipGroupCallback.
 */
package app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zennovio.android.phone.R;
import com.orhanobut.hawk.Hawk;

import java.util.Objects;

import app.adapter.VipAdapter;
import app.base.BaseFragment;
import viewbinding.ActivityBinding;
import app.helper.ActivityHelper;
import app.layout.ListBinding;
import app.util.PayInfoRequest;

public class VipFragment extends BaseFragment {
    public ListBinding binding;
    public VipAdapter adapter;

    @Override
    public final ActivityBinding createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_vip, container, false);
        int i = R.id.thaLiList;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, i);
        // Fails at inflation with the resource name of the list id, so a layout without the list
        // is caught before setupViews uses it.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        // The cast requires the layout root to be a LinearLayout.
        binding = new ListBinding((LinearLayout) view, recyclerView, 10);
        return binding;
    }

    @Override
    public final void setupViews() {
        ((RecyclerView) binding.list).setHasFixedSize(true);
        // Change animations take zero time, so updated rows redraw without fading. requireNonNull
        // fails if the item animator has been removed.
        Objects.requireNonNull(((RecyclerView) binding.list).getItemAnimator()).setChangeDuration(0);
        ((RecyclerView) binding.list).setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new VipAdapter(new VipFragmentListener(this));
        ((RecyclerView) binding.list).setAdapter(adapter);
        ActivityHelper.prepare(getActivity());
        PayInfoRequest request = new PayInfoRequest();
        // With no stored token, the request goes out with an empty one.
        String token = Hawk.get("user_token", "");
        VipGroupCallback callback = new VipGroupCallback(this);
        // Sends the request's own params object along with the path and token.
        request.request("api/group/index", token, request.params, callback);
    }
}

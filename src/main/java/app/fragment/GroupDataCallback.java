/*
 * Receives the member group list response, parses it with Gson into a GroupResponse and loads the
 * groups into the purchase fragment's group adapter.
 */
package app.fragment;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.bean.GroupResponse;
import app.util.PayInfoRequest;

public final class GroupDataCallback implements PayInfoRequest.PayInfoCallback {
    public final OnlinePurchaseFragment fragment;

    public GroupDataCallback(OnlinePurchaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(String data) {
        Log.d("PayFragment", "会员组数据: " + data);
        // A null body is ignored. The adapter then keeps its previous items, as it also does for
        // malformed JSON, other codes or an empty list.
        if (data != null){
            try {
                GroupResponse groupResponse = new Gson().fromJson(data,GroupResponse.class);
                // Items are set for code 1 with at least one group.
                if (groupResponse != null && groupResponse.getCode() == 1 && groupResponse.getData().size() > 0) {
                    fragment.groupAdapter.setItems(groupResponse.getData());
                }
            } catch (JsonSyntaxException e) {
                e.fillInStackTrace();
                Log.d("PayFragment", "onSuccess: dsadadaasadsa");
            }
        }
    }

    @Override
    public final void onFailure(String data) {  }
}

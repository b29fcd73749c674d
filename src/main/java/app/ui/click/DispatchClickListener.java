/*
 * A single View.OnClickListener routes clicks from the crash activity, many adapters and several
 * view holders. kind chooses a branch, target is cast to the adapter, holder or activity that owns
 * a listener, and arg is cast to the clicked item. Most branches just forward arg to target's
 * listener. The delete branches also update the adapter list and the stored rows, and the two plan
 * branches read the saved user token with Hawk and start score upgrades or payment choices. A
 * mismatch between kind and the types of target or arg throws ClassCastException at click time.
 */
package app.ui.click;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.activity.handlers.ActionClickListener;
import app.activity.handlers.KeepConfigCallback;
import app.adapter.ChannelAdapter;
import app.adapter.ConfigAdapter;
import app.adapter.EpisodeAdapter;
import app.adapter.GroupAdapter;
import app.adapter.HistoryAdapter;
import app.adapter.KeepListAdapter;
import app.adapter.LineAdapter;
import app.adapter.PlanAdapter;
import app.adapter.SourceAdapter;
import app.adapter.SubtitleAdapter;
import app.adapter.VipPlanAdapter;
import app.bean.Channel;
import app.bean.Config;
import app.bean.Episode;
import app.bean.Group;
import app.bean.History;
import app.bean.Keep;
import app.bean.Line;
import app.bean.PlanResponse;
import app.bean.Source;
import app.bean.Subtitle;
import app.bean.Vod;
import app.fragment.AlipayRechargeListener;
import app.fragment.PayFragmentListener;
import app.fragment.PaymentCallback;
import app.fragment.VipFragmentListener;
import app.fragment.VipPayCallback;
import app.fragment.WechatRechargeListener;
import app.holder.EpisodeGridHolder;
import app.holder.EpisodeHolder;
import app.holder.EpisodeListHolder;
import app.holder.EpisodeRowHolder;
import app.holder.VodGridHolder;
import app.source.Preferences;
import app.util.PayInfoRequest;
import app.util.ToastUtil;
import app.util.UserSession;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.zennovio.android.phone.db.AppDatabase;
import com.zennovio.android.phone.ui.activity.KeepActivity;
import com.zennovio.android.phone.ui.activity.LiveActivity;
import com.zennovio.android.phone.ui.activity.VideoActivity;
import com.orhanobut.hawk.Hawk;

import java.util.Objects;

public final class DispatchClickListener implements View.OnClickListener {
    // Selects which click action runs.
    public final int kind;
    public final Object target;
    public final Object arg;

    @Override
    public void onClick(View view) {
        // Kinds outside 0 to 16 reach the empty default, so such a click does nothing.
        switch (kind) {
            case 0 -> {
                var activity = (DefaultErrorActivity) target;
                var info = (CaocConfig) arg;
                // A null activity fails here with NullPointerException before closeApplication is
                // reached.
                Objects.requireNonNull(activity);
                // Errors thrown by the optional close listener are logged and swallowed, so the
                // activity still finishes and the process still ends.
                CustomActivityOnCrash.closeApplication(activity, info);
            }
            case 1 -> {
                var holder = (ChannelAdapter) target;
                var title = (Channel) arg;
                // The cast needs the adapter's listener to be a LiveActivity; any other listener
                // throws ClassCastException.
                var liveActivity = (LiveActivity) holder.listener;
                liveActivity.setChannel(title);
            }
            case 2 -> {
                var holder = (ConfigAdapter) target;
                var history = (Config) arg;
                var historyDialog = holder.listener;
                var adapter = historyDialog.adapter;
                Objects.requireNonNull(adapter);
                // The stored config is deleted first, and then the same object is removed from the
                // list by equals. The dialog closes once the last entry is gone, so it never stays
                // open empty.
                history.delete();
                adapter.items.remove(history);
                adapter.notifyDataSetChanged();
                if (adapter.getItemCount() == 0) {
                    historyDialog.dialog.dismiss();
                }
            }
            case 3 -> {
                var holder = (GroupAdapter) target;
                var group = (Group) arg;
                var live = (LiveActivity) holder.listener;
                live.setGroup(group);
            }
            case 4 -> {
                var holder = (HistoryAdapter) target;
                var video = (History) arg;
                // The adapter's delete flag decides whether a tap deletes the entry or opens it.
                if (holder.delete)
                    holder.listener.onItemDelete(video);
                else
                    holder.listener.onItemClick(video);
            }
            case 5 -> {
                var holder = (KeepListAdapter) target;
                var video = (Keep) arg;
                if (holder.delete) {
                    var keepActivity = (KeepActivity) holder.listener;
                    var adapter = keepActivity.adapter;
                    // The row is deleted before its index is looked up. If the item is no longer
                    // in the list (index -1), the list is left alone but the row is already gone.
                    // Otherwise only that position is removed and animated.
                    video.delete();
                    int index = adapter.items.indexOf(video);
                    if (index != -1) {
                        adapter.items.remove(index);
                        adapter.notifyItemRemoved(index);
                    }
                    // When the last item goes, the delete button is hidden and delete mode is
                    // turned off.
                    if (keepActivity.adapter.getItemCount() <= 0) {
                        keepActivity.binding.delete.setVisibility(View.GONE);
                        keepActivity.adapter.setDelete(false);
                    }
                } else {
                    var keepActivity = (KeepActivity) holder.listener;
                    Objects.requireNonNull(keepActivity);
                    // The config row matching the item's cid is looked up. If that cid differs
                    // from Preferences.getCid(), the config is started with a KeepConfigCallback
                    // holding the activity and item. If it matches, the video page opens at once.
                    var id = video.getCid();
                    var room = AppDatabase.get();
                    var detail = room.configDao().find(id);
                    if (video.getCid() != Preferences.getCid()) {
                        Preferences.start(detail, new KeepConfigCallback(keepActivity, video));
                    } else {
                        VideoActivity.start(keepActivity, video.getSiteKey(), video.getVodId(), video.getVodName(), video.getVodPic());
                    }
                }
            }
            case 6 -> {
                var holder = (LineAdapter.ViewHolder) target;
                var line = (Line) arg;
                // The holder reaches its adapter through outer, and that adapter's listener
                // receives the line.
                var v = holder.outer.listener;
                v.onLineClick(line);
            }
            case 7 -> {
                var holder = (EpisodeAdapter) target;
                var line = (Episode) arg;
                // The listener (the player, the detail page or the episode grid) takes the pick; the
                // player switches off autoSwitch before setEpisode so the manual choice is kept.
                holder.listener.onEpisodeSelected(line);
            }
            case 8 -> {
                var holder = (SubtitleAdapter) target;
                var caption = (Subtitle) arg;
                var subtitleDialog = holder.listener;
                // With no callback set, the click does nothing and the dialog stays open.
                if (subtitleDialog.callback != null) {
                    subtitleDialog.callback.onSubtitleSelected(caption);
                    subtitleDialog.dialog.dismiss();
                }
            }
            case 9 -> {
                var holder = (PlanAdapter) target;
                var planTest = (PlanResponse.Plan) arg;
                var categoryFragment = ((PayFragmentListener) holder.listener).fragment;
                Objects.requireNonNull(categoryFragment);
                var user_token = Hawk.get("user_token", "");
                // Without a saved token, or with a price of zero or less, the click does nothing.
                if (planTest.getPrice() > 0 && !TextUtils.isEmpty(user_token)) {
                    var productName = planTest.getName();
                    var money = planTest.getPrice();
                    var userResponse = UserSession.getUserResponse();
                    // If no user or user info is loaded, the click also does nothing.
                    if (userResponse != null && userResponse.getInfo() != null) {
                        var score = userResponse.getInfo().getAccount().getScore();
                        var s = Double.parseDouble(score);
                        // The account score is subtracted from the price. With price 30 and score
                        // 50 the result is -20, so the score covers the plan and scoreUpgrade is
                        // sent. With price 30 and score 12 the result is 18, the amount passed to
                        // the recharge listeners.
                        var product_discnt = money - s;
                        if (product_discnt <= 0) {
                            var request = new PayInfoRequest();
                            var product_id = planTest.getId();
                            request.scoreUpgrade(product_id, new PaymentCallback(categoryFragment));
                        } else {
                            var group_id = planTest.getId();
                            // The plan id is stored before pay_type_list is checked, so it is
                            // saved even when only the toast follows.
                            Hawk.put("set_selected_plan", group_id);
                            var pay_type_list = Hawk.get("pay_type_list", "");
                            // An empty pay_type_list means no payment dialog; only a toast is
                            // shown.
                            if (TextUtils.isEmpty(pay_type_list)) {
                                ToastUtil.show("暂不支持在线购买套餐！请联系客服开通");
                            } else {
                                // The dialog cannot be cancelled, so the user has to choose one of
                                // its two buttons. The negative button gets WechatRechargeListener
                                // and the positive button gets AlipayRechargeListener, each with
                                // the remaining amount and the plan name.
                                new androidx.appcompat.app.AlertDialog.Builder(categoryFragment.requireContext())
                                    .setTitle("提示")
                                    .setMessage("请选择支付方式")
                                    .setCancelable(false)
                                    .setNegativeButton("微信", new WechatRechargeListener(categoryFragment, product_discnt, productName))
                                    .setPositiveButton("支付宝", new AlipayRechargeListener(categoryFragment, product_discnt, productName))
                                    .create()
                                    .show();
                            }
                        }
                    }
                }
            }
            case 10 -> {
                var holder = (VipPlanAdapter) target;
                var plan = (PlanResponse.Plan) arg;
                var holderFragment = (VipFragmentListener) holder.listener;
                Objects.requireNonNull(holderFragment);
                var money = plan.getPrice();
                var vipFragment = holderFragment.fragment;
                // A price of exactly 9988 is handled apart from every other price. No request is
                // sent; a dialog with a text field opens instead, and its positive button hands
                // the fragment and the field to ActionClickListener with kind 1.
                if (money == 9988) {
                    Objects.requireNonNull(vipFragment);
                    var input = new EditText(vipFragment.requireContext());
                    var builder = new AlertDialog.Builder(vipFragment.requireContext());
                    builder.setTitle("请输入卡密")
                        .setView(input)
                        .setNegativeButton("取消", null);
                    builder.setPositiveButton("激活", new ActionClickListener(vipFragment, input, 1));
                    builder.show();
                } else {
                    Objects.requireNonNull(vipFragment);
                    var user_token = Hawk.get("user_token", "");
                    // Every other price needs a saved token and a positive price. The plan id is
                    // posted as a string under groupId, with the token read from Hawk again for
                    // the request.
                    if (plan.getPrice() > 0 && !TextUtils.isEmpty(user_token)) {
                        var request = new PayInfoRequest();
                        var product_id = plan.getId();
                        var callback = new VipPayCallback(vipFragment);
                        request.params.put("groupId", String.valueOf(product_id));
                        request.post("api/group/scoreUpgradeGroup", Hawk.get("user_token", ""), request.params, callback);
                    }
                }
            }
            case 11 -> {
                var holder = (SourceAdapter) target;
                var sourceBeans = (Source) arg;
                // Each tap is a single-selection toggle: the clicked source flips its selected
                // flag and every other source is cleared. Tapping an already selected source
                // therefore leaves none selected.
                for (var sourceBean : holder.items)
                    sourceBean.selected = sourceBeans.equals(sourceBean) && !sourceBean.selected;
                // Every row is redrawn because any row may have lost its selection.
                holder.notifyItemRangeChanged(0, holder.getItemCount());
                // The listener gets the adapter's type and the source even when this click has
                // just cleared the selection.
                holder.listener.onSourceClick(holder.type, sourceBeans);
            }
            // Kinds 12 to 16 each pass the clicked item to the holder's own listener and do
            // nothing else.
            case 12 -> {
                var holder = (VodGridHolder) target;
                var result = (Vod) arg;
                holder.listener.onVodClick(result);
            }
            case 13 -> {
                var holder = (EpisodeHolder) target;
                var result = (Episode) arg;
                holder.listener.onEpisodeClick(result);
            }
            case 14 -> {
                var holder = (EpisodeGridHolder) target;
                var result = (Episode) arg;
                holder.listener.onEpisodeClick(result);
            }
            case 15 -> {
                var holder = (EpisodeListHolder) target;
                var result = (Episode) arg;
                holder.listener.onEpisodeClick(result);
            }
            case 16 -> {
                var holder = (EpisodeRowHolder) target;
                var result = (Episode) arg;
                holder.listener.onEpisodeClick(result);
            }
            // Kinds above 16 were the banner's own item click, which the Banner library runs itself.
            default -> {
            }
        }
    }

    public DispatchClickListener(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }
}

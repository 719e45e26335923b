/*
 * Live-room screen for a viewer. It plays the room's stream, shows the room name, the anchor and
 * the watcher count, lists gifts in a horizontal strip, and shows the wallet balance. On start it
 * sends three separate requests, for the room, the gift list and the balance. Each success method
 * first passes its reply through ok, which turns a null (a failed request) or a flag other than 1
 * into a toast. Sending a gift or grabbing a red packet refreshes the balance afterwards. The shop
 * button opens the anchor's store, but only after the room reply has supplied the anchor id.
 */
package com.code.clkj.menggong.activity.comLookLive;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.activity.comAnchorStore.ActAnchorStoreActivity;
import com.code.clkj.menggong.adapter.ListBaseAdapter;
import com.code.clkj.menggong.adapter.SuperViewHolder;
import com.code.clkj.menggong.base.config.BaseUriConfig;
import com.code.clkj.menggong.redpack.ActRedPackActivity;
import com.code.clkj.menggong.response.RespCheckBalance;
import com.code.clkj.menggong.response.RespConsumOrder;
import com.code.clkj.menggong.response.RespGiftList;
import com.code.clkj.menggong.response.RespGradRed;
import com.code.clkj.menggong.response.RespQueryRoom;
import com.code.clkj.menggong.util.Util;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempResponse.TempResponse;

/**
 * 看直播: 直播画面, 房间信息, 礼物列表, 余额, 送礼物, 抢红包, 主播小店
 */
public class PLVideoViewActivity extends TempActivity implements ViewActLookLiveDetailsI {
    private Toolbar toolbar_top;
    private TextView toolbar_title;
    private VideoView live_video;
    private TextView live_anchor_name, live_watch_num, live_balance;
    private EditText live_gift_number;
    private ListBaseAdapter<RespGiftList.ResultBean> mGiftAdapter;
    private PreActLookLiveDetailsI mPreI;
    /**
     * Taken from the "roomId" Intent extra and sent with both the room query and every gift order.
     */
    private String roomId;
    /**
     * Stays null until queryRoomSuccess reads it from the room reply, which is why the shop button
     * checks it.
     */
    private String anchorId;//主播 museId
    /**
     * Null until the user taps a gift; onBindItemHolder compares it by reference to mark the
     * chosen row.
     */
    private RespGiftList.ResultBean mGift;//选中的礼物

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_look_live);
    }

    @Override
    protected void findViews() {
        // Read in findViews, so it is already set when bindValues sends the room query.
        roomId = getIntent().getStringExtra("roomId");
        toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        live_video = (VideoView) findViewById(R.id.live_video);
        live_anchor_name = (TextView) findViewById(R.id.live_anchor_name);
        live_watch_num = (TextView) findViewById(R.id.live_watch_num);
        live_balance = (TextView) findViewById(R.id.live_balance);
        live_gift_number = (EditText) findViewById(R.id.live_gift_number);
        RecyclerView live_gift_rcy = (RecyclerView) findViewById(R.id.live_gift_rcy);
        live_gift_rcy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mGiftAdapter = new ListBaseAdapter<RespGiftList.ResultBean>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.live_gift_item;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                RespGiftList.ResultBean gift = getDataList().get(position);
                holder.setText(R.id.live_gift_name, gift.getRgbaName());
                // The price is shown as the raw getRgbaImazamox value followed by 元, without the
                // money formatting used for the balance.
                holder.setText(R.id.live_gift_price, gift.getRgbaImazamox() + "元");
                // Selection is matched by object identity, so only the exact object that was
                // tapped gets the semi-transparent tint, and every other row is set back to
                // transparent.
                holder.itemView.setBackgroundColor(gift == mGift ? Color.parseColor("#55f70052") : Color.TRANSPARENT);
            }
        };
        mGiftAdapter.setOnItemClickListener(new ListBaseAdapter.OnItemClickListener<RespGiftList.ResultBean>() {
            @Override
            public void OnItemClick(View itemView, int position, RespGiftList.ResultBean item) {
                mGift = item;
                // A full refresh repaints every row, so the previous choice loses its tint and the
                // new one gains it.
                mGiftAdapter.notifyDataSetChanged();
            }
        });
        live_gift_rcy.setAdapter(mGiftAdapter);
    }

    @Override
    protected void bindValues() {
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_title.setText("直播间");
        mPreI = new PreActLookLiveDetailsImpl(this);
        // Sends only the user id and the room id; like the gift-list request, it sends no
        // password.
        mPreI.queryRoom(TempLoginConfig.sf_getSueid(), roomId);
        mPreI.queryGiftList();
        mPreI.getMuseEpurse();
    }

    @Override
    protected void setListeners() {
        toolbar_top.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnViewClicked(v);
            }
        };
        findViewById(R.id.live_send_gift).setOnClickListener(click);
        findViewById(R.id.live_grab_red).setOnClickListener(click);
        findViewById(R.id.live_shop).setOnClickListener(click);
    }

    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.live_send_gift:
                if (mGift == null) {
                    showToast("请选择礼物");
                } else if (live_gift_number.getText().toString().trim().equals("")) {
                    showToast("请输入礼物数量");
                } else {
                    mPreI.saveConsumOrder(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), mGift.getRgbaId(),
                            live_gift_number.getText().toString().trim(), roomId);
                }
                break;
            case R.id.live_grab_red:
                // Only the password is passed here; the presenter adds the user id and the online
                // tag.
                mPreI.gradRed(TempLoginConfig.sf_getPwd());
                break;
            case R.id.live_shop:
                // If the room reply has not arrived yet, or it failed, anchorId is still null and
                // the button only shows a loading hint.
                if (anchorId == null) {
                    showToast("正在加载直播间");
                    break;
                }
                // 支付完成后 ActPaymentMethodActivity1 按这里记下的位置回到主播小店
                SharedPreferences sp = getSharedPreferences("BackToPlace", MODE_PRIVATE);
                // apply saves in the background and replaces any earlier values stored under these
                // two keys.
                sp.edit().putString("back2Place", "fromPLVideoView").putString("museId", anchorId).apply();
                Intent shop = new Intent(this, ActAnchorStoreActivity.class);
                shop.putExtra("museId", anchorId);
                startActivity(shop);
                break;
        }
    }

    /**
     * 请求失败(null)或 flag 不为 1 时提示, 返回 false
     */
    private boolean ok(TempResponse data) {
        // A null comes from the presenter's onError, so a null here means the request itself
        // failed rather than that the server rejected it.
        if (data == null) {
            showToast("网络连接失败，请稍后重试");
            return false;
        }
        if (data.getFlag() != 1) {
            showToast(data.getMsg());
            return false;
        }
        return true;
    }

    @Override
    public void queryRoomSuccess(RespQueryRoom data) {
        if (!ok(data)) {
            return;
        }
        RespQueryRoom.ResultBean room = data.getResult();
        // Saving the anchor id here is what enables the shop button.
        anchorId = room.getMuseId();
        toolbar_title.setText(room.getRoomName());
        live_anchor_name.setText("主播: " + room.getMuseNickName());
        live_watch_num.setText(room.getRoomWatchNum() + "人在看");
        live_video.setVideoPath(BaseUriConfig.makeImageUrl(room.getRoomUrl()));
        // Playback starts as soon as the room reply is shown; the screen has no separate play
        // control.
        live_video.start();
    }

    @Override
    public void queryGiftListSuccess(RespGiftList data) {
        if (ok(data)) {
            mGiftAdapter.setDataList(data.getResult());
        }
    }

    @Override
    public void getMuseEpurseSuccess(RespCheckBalance data) {
        if (ok(data)) {
            // Util.getMoney formats the raw balance before 元 is added.
            live_balance.setText("余额: " + Util.getMoney(data.getResult().getEpurse()) + "元");
        }
    }

    @Override
    public void saveConsumOrderSucceess(RespConsumOrder data) {
        if (ok(data)) {
            showToast("赠送成功");
            // The balance is fetched again rather than reduced locally, so the shown figure is the
            // server's figure after the gift.
            mPreI.getMuseEpurse();
        }
    }

    @Override
    public void gradRedSuccess(RespGradRed data) {
        if (ok(data)) {
            Intent red = new Intent(this, ActRedPackActivity.class);
            // The amount grabbed is handed to ActRedPackActivity under "money"; the balance
            // refresh is sent while that screen opens.
            red.putExtra("money", data.getResult().getMoney());
            startActivity(red);
            mPreI.getMuseEpurse();
        }
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before super.onDestroy, so the VideoView's player is released while
        // the activity is being torn down.
        live_video.stopPlayback();
        super.onDestroy();
    }
}

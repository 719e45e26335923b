/*
 * Lists sent gifts through the same paging scheme, with PreSendGiftImpl as the presenter. Each
 * request carries an offset rather than a page number. The results come back through the view
 * callbacks below, which fill the adapter and then end the list's current load.
 */
package com.code.clkj.menggong.fragment.comGift;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.code.clkj.menggong.R;
import com.code.clkj.menggong.adapter.ListBaseAdapter;
import com.code.clkj.menggong.adapter.SuperViewHolder;
import com.code.clkj.menggong.base.TempRecyclerView;
import com.code.clkj.menggong.base.config.BaseUriConfig;
import com.code.clkj.menggong.fragment.comGift.comSendGift.PreSendGiftI;
import com.code.clkj.menggong.fragment.comGift.comSendGift.PreSendGiftImpl;
import com.code.clkj.menggong.fragment.comGift.comSendGift.ViewSendGiftI;
import com.code.clkj.menggong.response.RespSendGift;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.code.clkj.menggong.util.TempDataUtils;

/**
 * 送出的礼物
 */
public class FragSendGift extends Fragment implements ViewSendGiftI {
    private TempRecyclerView gift_list;
    private ListBaseAdapter<RespSendGift.ResultBean.SourceBean> mAdapter;
    private PreSendGiftI mPreI;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_gift_record, container, false);
        gift_list = (TempRecyclerView) view.findViewById(R.id.gift_list);
        gift_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ListBaseAdapter<RespSendGift.ResultBean.SourceBean>(getActivity()) {
            @Override
            public int getLayoutId() {
                return R.layout.gift_record_item;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                // Rows match the received list except that the other party follows "送给 "; e.g.
                // price "88" shows as "价值 88".
                RespSendGift.ResultBean.SourceBean data = getDataList().get(position);
                Glide.with(mContext).load(BaseUriConfig.makeImageUrl(data.getRgbaIcon())).into((ImageView) holder.getView(R.id.gift_icon));
                ((TextView) holder.getView(R.id.gift_name)).setText(data.getRgbaName() + " ×" + data.getNumber());
                ((TextView) holder.getView(R.id.gift_user)).setText("送给 " + data.getMuseNickName());
                ((TextView) holder.getView(R.id.gift_price)).setText("价值 " + data.getPrice());
                ((TextView) holder.getView(R.id.gift_time)).setText(data.getCreateTime());
            }
        };
        gift_list.setAdapter(mAdapter);
        mPreI = new PreSendGiftImpl(this);
        gift_list.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {
                // The offset is (page - 1) × page size as text: page 2 gives "10".
                mPreI.getGiftRecordOut((currentPage - 1) * pageSize + "");
            }
        });
        // Counters are reset, and then page 1 is requested at once.
        gift_list.forceToRefresh();
        gift_list.refreshing();
        return view;
    }

    @Override
    public void getGiftRecordOutSuccee(RespSendGift data) {
        // A page beyond the first appends its rows. The first page replaces all rows and sets the
        // total from the reply's size, which hasMore then compares against.
        if (gift_list.isMore()) {
            mAdapter.addAll(data.getResult().getSource());
        } else {
            mAdapter.setDataList(data.getResult().getSource());
            gift_list.setTotalCount(TempDataUtils.string2Int(data.getResult().getSize()));
        }
    }

    @Override
    public void onLoadFinish() {
        // Releases the loading flag after an unsuccessful reply; the loaded page stays the same,
        // so the next scroll asks for the same page again.
        gift_list.executeOnLoadFinish();
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        // Error path: unlock loading, then show the converted exception's message.
        gift_list.executeOnLoadDataError();
        toast(e.message);
    }

    @Override
    public void onLoadDataSuccess() {
        // Marks the requested page as loaded, which moves the next scroll request on by one page.
        gift_list.executeOnLoadDataSuccess();
    }

    @Override
    public void toast(String msg) {
        // No toast is shown once the fragment has no activity.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}

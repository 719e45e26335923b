/*
 * Shows the user's delivery addresses as a paged list, opens the editor for a tapped address and
 * opens the add screen from the add button. findViews builds the adapter. setListeners creates the
 * presenter and connects the list's refresh listener to PreActAddressI.addressList with the
 * requested page. onResume forces a reload each time the screen comes forward. The presenter
 * answers through the ViewActAddressI methods: addressListSuccee fills the adapter, showNoAddress
 * empties it and shows a message, and the onLoad methods pass the finish, success and error states
 * on to TempRecyclerView.
 */
package com.code.clkj.menggong.activity.comAddress.comShowAddress;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.activity.comAddress.comAddAddress.ActAddAddress;
import com.code.clkj.menggong.activity.comPersonalCenter.PersonalEditAddressActivity;
import com.code.clkj.menggong.adapter.ListBaseAdapter;
import com.code.clkj.menggong.adapter.SuperViewHolder;
import com.code.clkj.menggong.base.TempRecyclerView;
import com.code.clkj.menggong.response.RespActAddress;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempActivity.TempActivity;

import java.util.ArrayList;

/**
 * 收货地址列表, 点击一项进入编辑
 */
public class ActAddress extends TempActivity implements ViewActAddressI {
    private Toolbar toolbar_top;
    private TextView toolbar_title;
    private TextView address_empty;
    private TempRecyclerView address_list;
    private PreActAddressI mPreI;
    /**
     * Its data list is replaced when a first page arrives and appended to when a further page
     * arrives.
     */
    private ListBaseAdapter<RespActAddress.ResultBean.SourceBean> mAdapter;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_address);
    }

    @Override
    protected void findViews() {
        toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        address_empty = (TextView) findViewById(R.id.address_empty);
        address_list = (TempRecyclerView) findViewById(R.id.address_list);
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setBackgroundColor(Color.parseColor("#cccccc"));
        toolbar_title.setText("收货地址");
        address_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ListBaseAdapter<RespActAddress.ResultBean.SourceBean>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.address_item;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                RespActAddress.ResultBean.SourceBean data = getDataList().get(position);
                TextView name = holder.getView(R.id.address_item_name);
                TextView phone = holder.getView(R.id.address_item_phone);
                TextView isDefault = holder.getView(R.id.address_item_default);
                TextView addr = holder.getView(R.id.address_item_addr);
                name.setText(data.getMsadReceiverName());
                phone.setText(data.getMsadMobileNo());
                // The default badge shows only when the server value is exactly the string "1".
                // Any other value hides it, and null is handled because equals is called on the
                // literal.
                isDefault.setVisibility("1".equals(data.getMsadIsDefault()) ? View.VISIBLE : View.GONE);
                addr.setText(data.getMsadAddrName() + " " + data.getMsadAddr());
            }
        };
        address_list.setAdapter(mAdapter);
    }

    @Override
    protected void setListeners() {
        // The presenter is created before the refresh listener below that calls it, so no refresh
        // can reach initDataData before mPreI exists.
        mPreI = new PreActAddressImpl(this);
        toolbar_top.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.address_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnViewClicked(v);
            }
        });
        mAdapter.setOnItemClickListener(new ListBaseAdapter.OnItemClickListener<RespActAddress.ResultBean.SourceBean>() {
            @Override
            public void OnItemClick(View itemView, int position, RespActAddress.ResultBean.SourceBean item) {
                // Only the tapped address's id is passed, under the key "msadId".
                startActivity(new Intent(ActAddress.this, PersonalEditAddressActivity.class).putExtra("msadId", item.getMsadId()));
            }
        });
        address_list.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {
                // Only currentPage is forwarded to the presenter; pageSize is not used here.
                mPreI.addressList(currentPage);
            }
        });
    }

    @Override
    protected void bindValues() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从添加/编辑页返回时重新加载第一页
        address_list.forceToRefresh();
        address_list.refreshing();
    }

    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.address_add:
                startActivity(new Intent(this, ActAddAddress.class));
                break;
        }
    }

    @Override
    public void showNoAddress(String msg) {
        address_empty.setText(msg);
        address_empty.setVisibility(View.VISIBLE);
        // A fresh empty list replaces the adapter's data, so rows from an earlier load disappear
        // when the empty message shows.
        mAdapter.setDataList(new ArrayList<RespActAddress.ResultBean.SourceBean>());
    }

    @Override
    public void addressListSuccee(RespActAddress data) {
        address_empty.setVisibility(View.GONE);
        // The server sends the total as a string, and Integer.parseInt throws
        // NumberFormatException if it is null or not numeric.
        address_list.setTotalCount(Integer.parseInt(data.getResult().getSize()));
        // Rows from a further page are appended. On a first load or pull-to-refresh they replace
        // what was shown.
        if (address_list.isMore()) {
            mAdapter.addAll(data.getResult().getSource());
        } else {
            mAdapter.setDataList(data.getResult().getSource());
        }
    }

    @Override
    public void onLoadFinish() {
        address_list.executeOnLoadFinish();
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        // The list is told the load failed before the converted message is toasted.
        address_list.executeOnLoadDataError();
        showToast(e.message);
    }

    @Override
    public void onLoadDataSuccess() {
        address_list.executeOnLoadDataSuccess();
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }
}

/*
 * Screen for editing one saved address whose id arrives in the intent extra msadId. It acts as the
 * view for PreEditAddressImpl: it requests the address on startup and fills the form from the
 * reply. It builds the area text by walking the area hierarchy one level per dialog, and sends
 * update or delete requests with the same id. mAreaNames is the state shared by the area click,
 * each dialog pick and the final query that returns no children. A successful update or delete
 * toasts the server message and closes the screen.
 */
package com.code.clkj.menggong.activity.comPersonalCenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.activity.comAddress.comEditAddress.PreEditAddressI;
import com.code.clkj.menggong.activity.comAddress.comEditAddress.PreEditAddressImpl;
import com.code.clkj.menggong.activity.comAddress.comEditAddress.ViewEditAddressI;
import com.code.clkj.menggong.response.RespActAddressDetails;
import com.code.clkj.menggong.response.RespQueryAreaCity;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempResponse.TempResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名：PersonalEditAddressActivity
 * 功能描述：编辑收货地址 (extra "msadId": 地址 id)
 */
public class PersonalEditAddressActivity extends TempActivity implements ViewEditAddressI {
    private Toolbar toolbar_top;
    private TextView toolbar_title;
    private EditText address_name;
    private EditText address_phone;
    private TextView address_area;
    private EditText address_detail;
    private CheckBox address_default;
    private PreEditAddressI mPreI;
    /**
     * Read once from the intent and reused for fetching, updating and deleting; a missing extra
     * leaves it null and it is passed on as is.
     */
    private String msadId;
    /**
     * Names picked so far, top level first; cleared on each area click and joined with spaces once
     * a level has no children.
     */
    private List<String> mAreaNames = new ArrayList<>();

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_edit_address_layout);
    }

    @Override
    protected void findViews() {
        toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        address_name = (EditText) findViewById(R.id.address_name);
        address_phone = (EditText) findViewById(R.id.address_phone);
        address_area = (TextView) findViewById(R.id.address_area);
        address_detail = (EditText) findViewById(R.id.address_detail);
        address_default = (CheckBox) findViewById(R.id.address_default);
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setBackgroundColor(Color.parseColor("#cccccc"));
        toolbar_title.setText("编辑收货地址");
    }

    @Override
    protected void bindValues() {
        msadId = getIntent().getStringExtra("msadId");
        // mPreI is created here, and every click handler except navigation calls it.
        mPreI = new PreEditAddressImpl(this);
        mPreI.getAddress(msadId);
    }

    @Override
    protected void setListeners() {
        toolbar_top.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        address_area.setOnClickListener(clickListener);
        findViewById(R.id.address_save).setOnClickListener(clickListener);
        findViewById(R.id.address_delete).setOnClickListener(clickListener);
    }

    /**
     * One listener shared by the area, save and delete views, dispatching by view id in
     * OnViewClicked.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            OnViewClicked(v);
        }
    };

    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.address_area:
                // Restart the selection from scratch: forget earlier picks and request the
                // starting level with id "0".
                mAreaNames.clear();
                mPreI.queryAreaCity("0");
                break;
            case R.id.address_save:
                // Phone, name and detail are trimmed but the area text is sent as shown; phone
                // comes before name in the argument order, and the default flag is "1" when
                // checked, "0" otherwise.
                mPreI.updateAddress(address_phone.getText().toString().trim(), address_name.getText().toString().trim(),
                        address_area.getText().toString(), address_detail.getText().toString().trim(), msadId,
                        address_default.isChecked() ? "1" : "0");
                break;
            case R.id.address_delete:
                mPreI.deleteAddress(msadId);
                break;
        }
    }

    @Override
    public void getAddressSuccee(RespActAddressDetails data) {
        RespActAddressDetails.ResultBean r = data.getResult();
        address_name.setText(r.getMsadReceiverName());
        address_phone.setText(r.getMsadMobileNo());
        address_area.setText(r.getMsadAddrName());
        address_detail.setText(r.getMsadAddr());
        // "1".equals keeps a null flag from throwing and treats anything but "1" as not default.
        address_default.setChecked("1".equals(r.getMsadIsDefault()));
    }

    @Override
    public void queryAreaCitySuccee(RespQueryAreaCity data) {
        final List<RespQueryAreaCity.ResultBean> list = data.getResult();
        // An empty or missing list ends the walk: the picked names are joined, so picks A then B
        // give "A B". Closing a dialog without picking leaves the field unchanged.
        if (list == null || list.isEmpty()) {
            address_area.setText(TextUtils.join(" ", mAreaNames));
            return;
        }
        // Dialog entries follow list order, so the chosen index maps straight back to the same
        // list item.
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++)
            names[i] = list.get(i).getAName();
        new AlertDialog.Builder(this).setTitle("选择地区").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Record the pick, then query its children; the reply re-enters this method for
                // the next level.
                mAreaNames.add(list.get(which).getAName());
                mPreI.queryAreaCity(list.get(which).getAId());
            }
        }).show();
    }

    @Override
    public void updateAddressSuccee(TempResponse data) {
        // The server message is shown, then the screen closes; delete below does the same.
        showToast(data.getMsg());
        finish();
    }

    @Override
    public void deleteAddressSuccee(TempResponse data) {
        showToast(data.getMsg());
        finish();
    }

    @Override
    public void showPro() {
        showProgressDialog(false);
    }

    @Override
    public void disPro() {
        dismissProgressDialog();
    }

    @Override
    public void showConntectError(ExceptionEngine.ApiException e) {
        showToast(e.message);
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }
}

/*
 * Loads a saved applicant record by the id passed in the intent and lets the user edit and
 * resubmit it. bindValues starts two requests, one for the saved record and one for the district
 * list of a fixed city; their success callbacks fill the form and map the saved district name to a
 * district id. Bottom sheets set sex and district, and photo picks come back through
 * onActivityResult and onSucceed, which shows the image and uploads it. uploadUEImgSuccess stores
 * the returned title as the front or back ID image, chosen by the shared type field. Submit
 * validates the form, builds the region as "CityId,districtId" and calls updateAchorApply, and its
 * success toasts and closes the screen.
 */
package com.code.clkj.menggong.activity.comLiveApply.comLiveApplyAgain;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.adapter.ListBaseAdapter;
import com.code.clkj.menggong.adapter.SuperViewHolder;
import com.code.clkj.menggong.base.config.BaseUriConfig;
import com.code.clkj.menggong.response.RespLiveUser;
import com.code.clkj.menggong.response.RespQueryAreaCity;
import com.code.clkj.menggong.response.ResponseUploadUEImg;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.code.clkj.menggong.util.NullUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempModule.tempPhotoPick.TempPKHandler;
import com.lf.tempcore.tempModule.tempPhotoPick.TempPKHelper;
import com.lf.tempcore.tempModule.tempPhotoPick.TempPKParams;
import com.lf.tempcore.tempResponse.TempResponse;
import com.lzy.imagepicker.bean.ImageItem;
import com.rey.material.app.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class ActLiveApplyAgainActivity extends TempActivity implements ViewLiveApplyI , TempPKHandler{

    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;
    @Bind(R.id.live_sex_edit)
    TextView live_sex_edit;
    @Bind(R.id.live_name_edit)
    EditText live_name_edit;
    @Bind(R.id.body_address_area_text)
    TextView body_address_area_text;
    @Bind(R.id.live_age_edit)
    EditText live_age_edit;
    @Bind(R.id.live_phone_edit)
    EditText live_phone_edit;
    @Bind(R.id.idcard01)
    ImageView idcard01;
    @Bind(R.id.idcard02)
    ImageView idcard02;
    /**
     * AddressId is the district picked in the popup. AddressId02 is the district whose name
     * matched the saved address. IDFront and IDBack hold the saved images or titles returned by
     * uploadUEImgSuccess.
     */
    private String mSex, mDistrictName, AddressId, AddressId02, AddressContent02, mRegion, IDBack, IDFront,mId;
    /**
     * Sent to queryAreaCity and used as the first part of mRegion on submit.
     */
    private static final String CityId = "20238";
    private PreActLiveApplyI mPreI;
    /**
     * Replaced as a whole by queryAreaCitySuccee. The name-to-id lookups in both callbacks and in
     * the district picker scan it.
     */
    private List<RespQueryAreaCity.ResultBean> dataList = new ArrayList<>();
    private int selecte;
    private int choose;
    private BottomSheetDialog mPopChooseAddress;
    /**
     * Each of these dialogs is created anew every time its picker opens.
     */
    private BottomSheetDialog mPopChooseSex, mPopChooseDistrict, mDialog;
    private ListBaseAdapter<String> pop_adapter;
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pop_choose_education_quit:
                    if (mPopChooseAddress != null && mPopChooseAddress.isShowing()) {
                        mPopChooseAddress.dismiss();
                    }
                    break;
                case R.id.pop_choose_education_ok:
                    if (choose == 1) {
                        Log.i("状态",choose+"");
                        if (mDistrictName == null || mDistrictName.equals("")) {
                            showToast("请选择区");
                        } else {
                            body_address_area_text.setText(mDistrictName);
                            if (mPopChooseAddress != null && mPopChooseAddress.isShowing()) {
                                mPopChooseAddress.dismiss();
                            }
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_apply_live_layout);
    }

    @Override
    protected void findViews() {
        // Null if the extra is absent. The same id is sent both to load the record and to update
        // it.
        mId=getIntent().getStringExtra("usceId");
        // The photo helper reads this object back through getPkParams, and onDestroy uses its uri.
        params = new TempPKParams();
        params.compress = true;
        initData();
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void bindValues() {
        // Must exist before the submit button checks it; each pick replaces it.
        imageItems = new ArrayList<>();
        mPreI = new PreLiveApplyImpl(this);
        // The two requests may complete in either order, so both success callbacks try to match
        // AddressContent02 against dataList; whichever finishes second finds the id.
        mPreI.getAchorApply(mId);
        mPreI.queryAreaCity(CityId);
    }

    @OnClick({R.id.choose_sex, R.id.address, R.id.idcard01, R.id.idcard02, R.id.live_submit_btn})
    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.choose_sex:
                initChooseSex();
                break;
            case R.id.address:
                initChooseDistrict();
                break;
            case R.id.idcard01:
                // Remembers which card the next photo belongs to; onSucceed and uploadUEImgSuccess
                // both read it.
                type = 1;
                Log.i("状态",type+"");
                initDialog();
                break;
            case R.id.idcard02:
                type = 2;
                Log.i("状态",type+"");
                initDialog();
                break;
            case R.id.live_submit_btn:
                if (live_name_edit.getText().toString().equals("")) {
                    showToast("请输入真实姓名");
                } else  if (live_sex_edit.getText().equals("")){
                    showToast("请选择性别");
                }else
                {
                    // "男" maps to "1" and any other text to "0", the same coding
                    // getAchorApplySuccess uses when it displays the saved sex.
                    if (live_sex_edit.getText().toString().equals("男") && !live_sex_edit.getText().equals("")) {
                        mSex = "1";
                    } else {
                        mSex = "0";
                    }if(live_age_edit.getText().toString().equals("")){
                        showToast("请输入年龄");
                    }else if(live_phone_edit.getText().toString().equals("")){
                        showToast("请输入电话号码");
                    } else {
                        // A district picked in this session (AddressId) wins over the one matched
                        // from the saved address (AddressId02). For example, CityId "20238" with a
                        // picked id "7" gives "20238,7". If neither is set, the break leaves the
                        // switch without submitting.
                        if (NullUtils.isEmpty(AddressId) && NullUtils.isNotEmpty(AddressId02)) {
                            mRegion = CityId + "," + AddressId02;
                        } else if (NullUtils.isNotEmpty(AddressId)) {
                            mRegion = CityId + "," + AddressId;
                        } else {
                            showToast("请选择地址");
                            break;
                        }
                        // IDFront and IDBack start as the saved images; a new upload replaces one.
                        if (IDFront == null || IDFront.equals("")) {
                            showToast("请上传您的身份证件正面");
                        }  else if (IDBack == null || IDBack.equals("")) {
                            showToast("请上传您的身份证件背面");
                        } else {
                            // imageItems holds only the latest pick, because onSucceed replaces it
                            // with a one-item list.
                            if (NullUtils.isNotEmpty(imageItems)) {
                                mPreI.uploadUEImg(imageItems);
                            }mPreI.updateAchorApply(live_name_edit.getText().toString(), mSex,
                                    live_age_edit.getText().toString(), live_phone_edit.getText().toString(), mRegion,
                                    IDFront, IDBack,mId);
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

    private void initData() {
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setBackgroundColor(getResources().getColor(R.color.toolbar_top_color));
        toolbar_title.setText("主播申请");
        toolbar_title.setTextSize(18);
        // The layout's district until getAchorApplySuccess puts the saved one here.
        AddressContent02 = body_address_area_text.getText().toString();
    }

    @Override
    public void toast(String message) {
        showToast(message);
    }

    @Override
    public void showConntectError(ExceptionEngine.ApiException e) {
        showToast(e.message);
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
    public void updateAchorApplySuccess(TempResponse data) {
        toast(data.getMsg());
        finish();
    }

    @Override
    public void queryAreaCitySuccee(RespQueryAreaCity data) {
        // A null result keeps the previous list, which starts empty. The loop does not stop at the
        // first hit, so with two entries of the same name the later index and id are kept.
        if (data.getResult() != null) {
            dataList = data.getResult();
        }
        if (AddressContent02!=null) {
            for (int i = 0; i < dataList.size(); i++) {
                if(AddressContent02.equals(dataList.get(i).getAName())) {
                    selecte = i;
                    AddressId02 = dataList.get(selecte).getAId();
                    Log.i("区02", AddressId02+","+selecte);
                }
            }
        }
    }

    @Override
    public void getAchorApplySuccess(RespLiveUser data) {
        live_name_edit.setText(data.getResult().getUsceRealName());
        // "1" is shown as "男" and any other value as "女". Submit converts the text back with the
        // same rule.
        if (data.getResult().getUsceSex().equals("1")) {
            live_sex_edit.setText("男");
        } else {
            live_sex_edit.setText("女");
        }
        live_age_edit.setText(data.getResult().getUsceAge());
        live_phone_edit.setText(data.getResult().getUscePhone());
        body_address_area_text.setText(data.getResult().getUsceAddress());
        AddressContent02 = data.getResult().getUsceAddress();
        // If the district list has not arrived yet, dataList is still empty and nothing matches;
        // queryAreaCitySuccee then does the match when it runs.
        for (int i = 0; dataList != null && i < dataList.size(); i++) {
            if (AddressContent02.equals(dataList.get(i).getAName())) AddressId02 = dataList.get(i).getAId();
        }
        // Seeding IDFront and IDBack with the saved values lets submit pass its image checks
        // without a new upload. The ImageViews load the same values through makeImageUrl.
        IDFront = data.getResult().getUsceIdentityFace();
        IDBack = data.getResult().getUsceIdentityBack();
        idcard01.setImageURI(Uri.parse(BaseUriConfig.makeImageUrl(data.getResult().getUsceIdentityFace())));
        idcard02.setImageURI(Uri.parse(BaseUriConfig.makeImageUrl(data.getResult().getUsceIdentityBack())));
    }

    @Override
    public void uploadUEImgSuccess(ResponseUploadUEImg data) {
        // type is 0 until a card is tapped, and in that case the returned title is dropped.
        if (type == 1) {
            IDFront = data.getTitle();
            Log.i("正面", IDFront);
        } else if (type == 2) {
            IDBack = data.getTitle();
            Log.i("背面", IDBack);
        }
    }


    /**** bottomSheetDialog 性别* ****/

    private void initChooseSex() {
        // Picking only sets the displayed text; mSex is derived from that text at submit time.
        mPopChooseSex = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.pop_choose_sex_layout, null);
        TextView man_tv = (TextView) view.findViewById(R.id.man_tv);
        TextView woman_tv = (TextView) view.findViewById(R.id.woman_tv);
        man_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                live_sex_edit.setText("男");
                mPopChooseSex.dismiss();
            }
        });
        woman_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                live_sex_edit.setText("女");
                mPopChooseSex.dismiss();
            }
        });
        mPopChooseSex.contentView(view)
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .show();
    }

    /***** 图片选择器 *****/
    private TempPKParams params;
    /**
     * 1 for the front card and 2 for the back; set only in OnViewClicked.
     */
    private int type;
    private void initDialog() {
        mDialog = new BottomSheetDialog(ActLiveApplyAgainActivity.this);
        View view = getLayoutInflater().inflate(R.layout.act_pick_photos_layout, null);
        view.findViewById(R.id.pop_quit_layout).setOnClickListener(clickListener);
        view.findViewById(R.id.pop_take_pic_layout).setOnClickListener(clickListener);
        view.findViewById(R.id.pop_choose_pic_layout).setOnClickListener(clickListener);
        mDialog.contentView(view)
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .show();
    }

    private ArrayList<ImageItem> imageItems;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pop_take_pic_layout:
                    //拍照
                    startActivityForResult(TempPKHelper.makeCaptureIntent(params), 86);
                    break;
                case R.id.pop_choose_pic_layout:
                    //相册
                    startActivityForResult(TempPKHelper.makeGalleryIntent(params), TempPKHelper.REQUEST_GALLERY);
                    break;
                case R.id.pop_quit_layout:
                    //取消
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    public void onSucceed(Uri uri) {
        Log.d("uriuriuri", uri.getPath());
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.evictFromMemoryCache(uri);
        imagePipeline.evictFromDiskCache(uri);
        imagePipeline.evictFromCache(uri);
        if (type == 1) {
            idcard01.setImageURI(uri);
        } else  if (type == 2) {
            idcard02.setImageURI(uri);
        }
        Debug.info("ActPersonalInfo", "Uri in path=" + uri.getPath());
        // Each pick replaces the list with one item and uploads it at once. The upload's title
        // lands in IDFront or IDBack according to type.
        imageItems = new ArrayList<>();
        ImageItem itemImg = new ImageItem();
        itemImg.path = uri.getPath();
        imageItems.add(itemImg);
        mPreI.uploadUEImg(imageItems);
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

    }

    @Override
    public void onCancel() {
        showToast("已取消当前操作！");
        Debug.info("ActPersonalInfo", "onCancel");
    }

    @Override
    public void onFailed(String message) {
        showToast("已取消当前操作！");
        Debug.info("ActPersonalInfo", "onCancel");
    }

    @Override
    public TempPKParams getPkParams() {
        return params;
    }

    @Override
    public Activity getContext() {
        return this;
    }
    @Override
    protected void onDestroy() {
        // Clears whatever the photo helper cached for params.uri before the activity goes away.
        if (getPkParams() != null) {
            TempPKHelper.clearCachedByUri(getPkParams().uri);
        }
        super.onDestroy();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the capture and gallery codes reach TempPKHelper.onResult, which is given this
        // activity as its TempPKHandler.
        if (requestCode == 86 || requestCode == TempPKHelper.REQUEST_GALLERY)
            TempPKHelper.onResult(this, requestCode, resultCode, data);
    }

    /**
     * 地区选择弹出框
     */


    private void initChooseDistrict() {
        // An open district sheet is closed before a new one with a fresh adapter is built.
        if (mPopChooseDistrict != null && mPopChooseDistrict.isShowing()) {
            mPopChooseDistrict.dismiss();
        }
        View view = getLayoutInflater().inflate(R.layout.pop_choose_address_layout, null, false);
        mPopChooseDistrict = new BottomSheetDialog(this);
        mPopChooseDistrict.contentView(view).cancelable(true).canceledOnTouchOutside(true)

                .show();
        RecyclerView my_address = (RecyclerView) view.findViewById(R.id.my_address);
        my_address.setLayoutManager(new LinearLayoutManager(ActLiveApplyAgainActivity.this, LinearLayoutManager.VERTICAL, false));
        pop_adapter = new ListBaseAdapter<String>(ActLiveApplyAgainActivity.this) {
            @Override
            public int getLayoutId() {
                return R.layout.pop_choose_address_item;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, final int position) {
                holder.setText(R.id.my_tv, getDataList().get(position));
                holder.getView(R.id.my_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDistrictName = getDataList().get(position);
                        body_address_area_text.setText(mDistrictName);

                        for (int i = 0; i < dataList.size(); i++) {
                            if (getDataList().get(position).equals(dataList.get(i).getAName())) {
                                selecte = i;
                                AddressId = dataList.get(selecte).getAId();
                                Log.i("区", AddressId + "," + selecte + "," + mDistrictName);

                            }
                        }
                        mPopChooseDistrict.dismiss();
                    }
                });
            }
        };
        List<String> strings = new ArrayList<String>();
        // Empty until queryAreaCitySuccee fills dataList. Names keep the order of the area
        // list.
        for (RespQueryAreaCity.ResultBean resultBean : dataList) {
            strings.add(resultBean.getAName());
        }
        pop_adapter.setDataList(strings);
        my_address.setAdapter(pop_adapter);

    }
}

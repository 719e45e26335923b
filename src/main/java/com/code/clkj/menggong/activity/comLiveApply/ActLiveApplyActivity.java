/*
 * Collects an anchor application: name, sex, age, phone, a district and photos of both sides of an
 * ID card. A presenter sends it to the server. setListeners creates the presenter and requests the
 * districts of the fixed city. queryAreaCitySuccee stores them and matches the area text already
 * on screen to a fallback id. Picking a photo goes through camera or gallery and TempPKHelper into
 * onSucceed, which shows the image and uploads it. uploadUEImgSuccess stores the returned title as
 * IDFront or IDBack depending on type. Submit checks the fields in a fixed order, then calls
 * saveAchorApply; on success the screen shows the server message and closes.
 */
package com.code.clkj.menggong.activity.comLiveApply;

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

/**
 * 类描述：主播申请
 */
public class ActLiveApplyActivity extends TempActivity implements TempPKHandler, ViewLiveApplyActivityI {
    /**
     * These fields are filled by the view binder during setup and cleared to null by its unbind.
     */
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
     * Set when a row in the district sheet is tapped; the sheet's OK handler needs it to be
     * non-empty.
     */
    private String mDistrictName;
    /**
     * Sent as "1" when the sex text is 男 and as "0" for any other text, including none.
     */
    private String mSex;//性别
    /**
     * Built as CityId + "," + district id, for example "20238,<id>", and passed to saveAchorApply.
     */
    private String mRegion;//区
    /**
     * Stays null until an upload for the front side succeeds; submit refuses to continue while it
     * is null or empty.
     */
    private String IDFront;//正面
    private String IDBack;//反面
    private BottomSheetDialog mPopChooseAddress;
    private BottomSheetDialog mPopChooseDistrict;
    private BottomSheetDialog mPopChooseSex;
    private ListBaseAdapter<String> pop_adapter;
    private BottomSheetDialog mDialog;
    /**
     * type records which side is being photographed, 1 for front and 2 for back. It is read again
     * when the photo returns and when the upload answers.
     */
    private int choose,type;
    /**
     * Starts empty and is replaced by the query result; the district sheet and both name-to-id
     * matches read it.
     */
    private List<RespQueryAreaCity.ResultBean> dataList = new ArrayList<>();
    /**
     * Index in dataList of the last district whose name matched.
     */
    private int selecte;//区
    private PreLiveApplyActivityI mPreI;
    /**
     * Photo-pick settings with compression turned on; its uri is cleared from the cache in
     * onDestroy.
     */
    private TempPKParams params;
    /**
     * Holds only the most recently picked photo, as a single-item list.
     */
    private ArrayList<ImageItem> imageItems;
    /**
     * Used both as the argument of the district query and as the prefix of mRegion.
     */
    private static final String CityId="20238";
    /**
     * Id of the district the user picked in the sheet; when it is set, it wins over AddressId02.
     */
    private String AddressId;
    /**
     * Area text read at start-up; queryAreaCitySuccee resolves it to AddressId02 as a fallback
     * district.
     */
    private String AddressContent02;//区02
    private String AddressId02;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_apply_live_layout);
    }

    @Override
    protected void findViews() {
        // params must exist before a picker intent is built or getPkParams is called.
        params=new TempPKParams();
        params.compress =true;
        initData();
    }

    @Override
    protected void setListeners() {
        // Starts the district query. dataList stays empty until queryAreaCitySuccee runs, and the
        // address picker reads it.
        mPreI=new PreLiveApplyActivityImpl(this);
        mPreI.queryAreaCity(CityId);
    }

    @Override
    protected void bindValues() {

    }

    @Override
    @OnClick({R.id.choose_sex,R.id.address,R.id.idcard01,R.id.idcard02,R.id.live_submit_btn})
    protected void OnViewClicked(View v) {
           // All five clickable ids from the binder arrive here and are told apart by view id.
           switch (v.getId()){
               case R.id.choose_sex://选性别
                   initChooseSex();
                   break;
               case R.id.address://选地址
                   initChooseDistrict();
                   break;
               case R.id.idcard01://身份证正面
                   type=1;
                   Log.i("状态", type + "");
                   initDialog();
                   break;
               case R.id.idcard02://身份证反面
                   type=2;
                   Log.i("状态", type + "");
                   initDialog();
                   break;
               case R.id.live_submit_btn://提交资料
                   // Checks run in order: name, sex, age, phone, address, then front and back
                   // photos. The first one that fails shows its toast and stops the submit.
                   if (live_name_edit.getText().toString().equals("")) {
                     showToast("请输入真实姓名");
                   } else if (live_sex_edit.getText().equals("")) {
                       showToast("请选择性别");
                   } else {
                       if (live_sex_edit.getText().toString().equals("男")) {
                           mSex = "1";
                       } else {
                           mSex = "0";
                       }
                       if (live_age_edit.getText().toString().equals("")) {
                           showToast("请输入年龄");
                       } else if (live_phone_edit.getText().toString().equals("")) {
                           showToast("请输入电话号码");
                       } else if(NullUtils.isEmpty(AddressId)&& NullUtils.isNotEmpty(AddressId02)) {
                           mRegion=CityId+","+AddressId02;
                           if (IDFront == null || IDFront.equals("")) {
                               showToast("请上传您的身份证件正面");
                           } else if (IDBack == null || IDBack.equals("")) {
                               showToast("请上传您的身份证件背面");
                           } else {
                               // When a photo was picked, that list is uploaded again before the
                               // application is sent. Its callback stores the title under
                               // whichever side type names at that moment.
                               if(NullUtils.isNotEmpty(imageItems)){
                                   mPreI.uploadUEImg(imageItems);
                               }
                               mPreI.saveAchorApply(live_name_edit.getText().toString(), mSex, live_age_edit.getText().toString(), live_phone_edit.getText().toString(), mRegion, IDFront, IDBack);
                           }
                    }else if (NullUtils.isNotEmpty(AddressId)) {
                           mRegion = CityId + "," + AddressId;
                           if (IDFront == null || IDFront.equals("")) {
                               showToast("请上传您的身份证件正面");
                           } else if (IDBack == null || IDBack.equals("")) {
                               showToast("请上传您的身份证件背面");
                           } else {
                               if(NullUtils.isNotEmpty(imageItems)){
                                   mPreI.uploadUEImg(imageItems);
                               }
                               mPreI.saveAchorApply(live_name_edit.getText().toString(), mSex, live_age_edit.getText().toString(), live_phone_edit.getText().toString(), mRegion, IDFront, IDBack);
                           }
                       } else {
                           showToast("请选择地址");
                       }
                   }
                   break;
           }
    }

    private void initData() {
        //设置返回按钮
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setBackgroundColor(getResources().getColor(R.color.toolbar_top_color));
        toolbar_title.setText("主播申请");
        toolbar_title.setTextSize(18);
        // Captured before any district data arrives, so it holds the layout's initial text, not a
        // user choice.
        AddressContent02=body_address_area_text.getText().toString();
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
    public void queryAreaCitySuccee(RespQueryAreaCity data) {
            // A null result keeps the current list, which at first is empty, so the later loops
            // simply do nothing.
            if(data.getResult()!=null){
                dataList= data.getResult();
            }
        if (AddressContent02!=null) {
            // Every matching name overwrites the id, so the last match wins: names at index 2 and
            // 5 give selecte 5.
            for (int i = 0; i < dataList.size(); i++) {
                if (AddressContent02.equals(dataList.get(i).getAName())) {
                    selecte = i;
                    AddressId02 = dataList.get(selecte).getAId();
                    Log.i("区02", AddressId02+","+selecte);
                }
            }
        }
    }
    /**
     * A new sheet is built on each tap. The chosen text goes into live_sex_edit, and submit later
     * turns it into mSex.
     */
    private void initChooseSex(){
        mPopChooseSex = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.pop_choose_sex_layout, null);
        TextView man_tv = (TextView) view.findViewById(R.id.man_tv);
        TextView woman_tv=(TextView) view.findViewById(R.id.woman_tv);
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
    /**
     * The OK button acts only when choose is 1. It then copies a non-empty mDistrictName to the
     * area text and closes the address sheet; if the name is empty it asks for a district.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pop_choose_education_quit:
                    if(mPopChooseAddress !=null && mPopChooseAddress.isShowing()){
                        mPopChooseAddress.dismiss();
                    }
                    break;
                case R.id.pop_choose_education_ok:
                    if(choose==1) {
                        Log.i("状态",choose+"");
                        if (mDistrictName != null && !mDistrictName.equals("")) {
                            body_address_area_text.setText(mDistrictName);
                            if(mPopChooseAddress !=null && mPopChooseAddress.isShowing()){
                                mPopChooseAddress.dismiss();
                            }
                        }else{
                            showToast("请选择区");
                        }
                    }
                    break;
            }
        }
    };
    /**
     * A new photo-source sheet is built on each tap; its three rows share clickListener.
     */
    private void initDialog(){
        mDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.act_pick_photos_layout, null);
        view.findViewById(R.id.pop_quit_layout).setOnClickListener(clickListener);
        view.findViewById(R.id.pop_take_pic_layout).setOnClickListener(clickListener);
        view.findViewById(R.id.pop_choose_pic_layout).setOnClickListener(clickListener);
        mDialog.contentView(view)
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .show();
    }
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.pop_take_pic_layout:
                    // Request code 86 must match the check in onActivityResult, or the camera
                    // result is dropped.
                    startActivityForResult(TempPKHelper.makeCaptureIntent(params), 86);
                    break;
                case R.id.pop_choose_pic_layout:
                    startActivityForResult(TempPKHelper.makeGalleryIntent(params), TempPKHelper.REQUEST_GALLERY);
                    break;
                case R.id.pop_quit_layout:
                    if(mDialog !=null && mDialog.isShowing()){
                        mDialog.dismiss();
                    }
                    break;

            }
        }
    };

    @Override
    public void onSucceed(Uri outUri) {
        // Removes outUri from Fresco's memory and disk caches, so the view loads the new file and
        // not an older image cached under the same uri.
        final ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.evictFromMemoryCache(outUri);
        imagePipeline.evictFromDiskCache(outUri);
        imagePipeline.evictFromCache(outUri);
           // type chooses which card preview shows the photo; any value other than 1 or 2 updates
           // neither.
           if(type==1){
               idcard01.setImageURI(outUri);
            }else if(type==2){
                idcard02.setImageURI(outUri);
           }
        Debug.info("ActPersonalInfo", "Uri in path=" + outUri.getPath());
        // A new list is built each time, holding only this photo's local path.
        imageItems=new ArrayList<>();
        ImageItem itemImg=new ImageItem();
        itemImg.path=outUri.getPath();
        imageItems.add(itemImg);
        // The upload answer is stored according to type at the time the answer arrives, so type
        // must still name the side picked here.
        mPreI.uploadUEImg(imageItems);//上传图片
         if(mDialog !=null && mDialog.isShowing()){
            mDialog.dismiss();
        }
    }
    @Override
    public void onCancel() {
           showToast("已取消当前操作！");
            Debug.info("ActPersonalInfo", "onCancel");
    }

    /**
     * A failure shows the same toast and log as a cancel; the message passed in is not shown.
     */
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
    /**
     * Clears the cached file at the pick uri before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if(getPkParams()!=null)
            TempPKHelper.clearCachedByUri(getPkParams().uri);
        super.onDestroy();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only camera and gallery results are handed to TempPKHelper, with this activity as the
        // handler.
        if(requestCode==86||requestCode==TempPKHelper.REQUEST_GALLERY){
            TempPKHelper.onResult(this,requestCode,resultCode,data);
        }
    }

    /**
     * The application was accepted: the server message is shown and the screen closes.
     */
    @Override
    public void usceIdentityBackSuccess(TempResponse data) {
             toast(data.getMsg());
             finish();
    }

    @Override
    public void uploadUEImgSuccess(ResponseUploadUEImg data) {
        // The returned title becomes the stored value for the side named by type; with any other
        // type it is dropped.
        if(type==1){
            IDFront=data.getTitle();
            Log.i("正面",IDFront);
        }else if(type==2){
            IDBack=data.getTitle();
            Log.i("背面",IDBack);
        }
    }

    /**
     * Closes a sheet still showing from an earlier tap, then builds a fresh one around the current
     * dataList.
     */
    private void initChooseDistrict(){
        if(mPopChooseDistrict !=null && mPopChooseDistrict.isShowing()){
            mPopChooseDistrict.dismiss();
        }

        View view = getLayoutInflater().inflate(R.layout.pop_choose_address_layout, null, false);
        mPopChooseDistrict = new BottomSheetDialog(this);
        mPopChooseDistrict.contentView(view)
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .show();
            RecyclerView my_address = (RecyclerView)view.findViewById(R.id.my_address);
        my_address.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        pop_adapter=new ListBaseAdapter<String>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.pop_choose_address_item;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, final int position) {
                // Each row shows a district name taken from the adapter's string list.
                holder.setText(R.id.my_tv,getDataList().get(position));
                holder.getView(R.id.my_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                           mDistrictName=getDataList().get(position);
                           body_address_area_text.setText(mDistrictName);
                        // Looks up the tapped name in dataList to get its id; if several entries
                        // share the name, the last one is used.
                        for (int i = 0; i < dataList.size(); i++) {
                            if (getDataList().get(position).equals(dataList.get(i).getAName())) {
                                selecte = i;
                                AddressId = dataList.get(selecte).getAId();
                                Log.i("区", AddressId+","+selecte+","+mDistrictName);
                            }
                        }
                        mPopChooseDistrict.dismiss();
                    }
                });
            }
        };
        // Names are copied from dataList when the sheet opens. Before the query returns the list
        // is empty, and the sheet shows no rows.
        List<String> strings=new ArrayList<>();
        for(RespQueryAreaCity.ResultBean resultBean: dataList){
            strings.add(resultBean.getAName());
        }
        pop_adapter.setDataList(strings);
        my_address.setAdapter(pop_adapter);
    }
}

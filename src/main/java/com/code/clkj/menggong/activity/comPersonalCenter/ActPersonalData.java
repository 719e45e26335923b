/*
 * Edits the logged-in user's own profile. bindValues asks the presenter for the current data,
 * which fills the fields and two hidden values: museAddress, the second-level area id, and mImage,
 * the stored avatar file name. The avatar is taken by camera or gallery through TempPKHelper; the
 * result returns via onActivityResult to onSucceed, which previews the image and uploads it, and a
 * successful upload replaces mImage. The area is picked in two dialogs, province then city. Save
 * sends every field plus museAddress and mImage, so values the user did not change keep what was
 * loaded.
 */
package com.code.clkj.menggong.activity.comPersonalCenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.base.config.BaseUriConfig;
import com.code.clkj.menggong.response.RespGetAreaFirst;
import com.code.clkj.menggong.response.RespGetAreaSecond;
import com.code.clkj.menggong.response.RespPersonalDataActivity;
import com.code.clkj.menggong.response.ResponseUploadUEImg;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempModule.tempPhotoPick.TempPKHandler;
import com.lf.tempcore.tempModule.tempPhotoPick.TempPKHelper;
import com.lf.tempcore.tempModule.tempPhotoPick.TempPKParams;
import com.lf.tempcore.tempResponse.TempResponse;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 个人资料: 头像、昵称、性别、地区(两级)、生日、签名、身高、体重
 */
public class ActPersonalData extends TempActivity implements ViewPersonalDatActI, TempPKHandler {
    private Toolbar toolbar_top;
    private TextView toolbar_title;
    private SimpleDraweeView personal_image;
    private EditText personal_nick;
    private RadioGroup personal_sex;
    private TextView personal_area;
    private TextView personal_birthday;
    private EditText personal_signature;
    private EditText personal_height;
    private EditText personal_weight;
    private PrePersonalDatActI mPreI;
    /**
     * One parameter object is shared by the capture and gallery intents and returned from
     * getPkParams, so the picker helper sees the same settings throughout.
     */
    private TempPKParams params = new TempPKParams();
    /**
     * 二级地区 aId
     */
    private String museAddress;
    /**
     * Holds the province name between the first and second dialogs, so the label can read
     * "province city".
     */
    private String mAreaFirstName;
    /**
     * 上传后返回的存储文件名
     */
    private String mImage;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_personal_data);
    }

    @Override
    protected void findViews() {
        toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        personal_image = (SimpleDraweeView) findViewById(R.id.personal_image);
        personal_nick = (EditText) findViewById(R.id.personal_nick);
        personal_sex = (RadioGroup) findViewById(R.id.personal_sex);
        personal_area = (TextView) findViewById(R.id.personal_area);
        personal_birthday = (TextView) findViewById(R.id.personal_birthday);
        personal_signature = (EditText) findViewById(R.id.personal_signature);
        personal_height = (EditText) findViewById(R.id.personal_height);
        personal_weight = (EditText) findViewById(R.id.personal_weight);
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setBackgroundColor(Color.parseColor("#cccccc"));
        toolbar_title.setText("个人资料");
    }

    @Override
    protected void setListeners() {
        toolbar_top.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        personal_image.setOnClickListener(clickListener);
        personal_area.setOnClickListener(clickListener);
        personal_birthday.setOnClickListener(clickListener);
        findViewById(R.id.personal_save).setOnClickListener(clickListener);
    }

    @Override
    protected void bindValues() {
        mPreI = new PrePersonalDatActImpl(this);
        mPreI.queryMemberInfoById();
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            OnViewClicked(v);
        }
    };

    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.personal_image:
                new AlertDialog.Builder(this).setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            // Request code 86 is used for capture, and onActivityResult checks for
                            // this same value.
                            startActivityForResult(TempPKHelper.makeCaptureIntent(params), 86);
                        } else {
                            startActivityForResult(TempPKHelper.makeGalleryIntent(params), TempPKHelper.REQUEST_GALLERY);
                        }
                    }
                }).show();
                break;
            case R.id.personal_area:
                mPreI.getAreasFrist();
                break;
            case R.id.personal_birthday:
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker months start at 0, hence the +1; for example, year 2000,
                        // month 0 and day 5 give "2000-01-05".
                        personal_birthday.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.personal_save:
                // The woman button maps to "2"; any other state, including nothing checked, maps
                // to "1".
                String sex = personal_sex.getCheckedRadioButtonId() == R.id.personal_sex_woman ? "2" : "1";
                // museAddress and mImage are sent as currently held: the loaded values, or the
                // latest area pick or upload result.
                mPreI.updateMember(personal_nick.getText().toString().trim(), museAddress, personal_birthday.getText().toString(), sex,
                        personal_signature.getText().toString(), mImage, personal_height.getText().toString(), personal_weight.getText().toString());
                break;
        }
    }

    @Override
    public void queryMemberInfoByIdSuccee(RespPersonalDataActivity data) {
        RespPersonalDataActivity.ResultBean r = data.getResult();
        mImage = r.getMuseImage();
        museAddress = r.getMuseAddress();
        // The avatar is set only when a stored name exists; otherwise the layout's default image
        // stays.
        if (!TextUtils.isEmpty(mImage))
            personal_image.setImageURI(Uri.parse(BaseUriConfig.makeImageUrl(mImage)));
        personal_nick.setText(r.getMuseNickName());
        // A sex of "2" checks woman; any other value checks man.
        personal_sex.check("2".equals(r.getMuseSex()) ? R.id.personal_sex_woman : R.id.personal_sex_man);
        personal_area.setText(r.getMuseAddressName());
        personal_birthday.setText(r.getMuseBirthday());
        personal_signature.setText(r.getMuseSignature());
        personal_height.setText(r.getHeight());
        personal_weight.setText(r.getWeight());
    }

    @Override
    public void getAreasFristSuccee(RespGetAreaFirst data) {
        final List<RespGetAreaFirst.ResultBean> list = data.getResult();
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++)
            names[i] = list.get(i).getAName();
        new AlertDialog.Builder(this).setTitle("选择省份").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The province name is kept before the second-level request so the city dialog can
                // build the full label.
                mAreaFirstName = list.get(which).getAName();
                mPreI.getAreasSecond(list.get(which).getAId());
            }
        }).show();
    }

    @Override
    public void getAreasSecondSuccee(RespGetAreaSecond data) {
        final List<RespGetAreaSecond.ResultBean> list = data.getResult();
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++)
            names[i] = list.get(i).getAName();
        new AlertDialog.Builder(this).setTitle("选择城市").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the second-level id is stored for saving; the province id is not kept.
                museAddress = list.get(which).getAId();
                personal_area.setText(mAreaFirstName + " " + list.get(which).getAName());
            }
        }).show();
    }

    @Override
    public void updateMemberSuccee(TempResponse data) {
        showToast(data.getMsg());
        finish();
    }

    @Override
    public void uploadUEImgSuccess(ResponseUploadUEImg data) {
        // The upload reply's title is kept as the stored file name. Until it arrives, a save sends
        // the previous mImage.
        mImage = data.getTitle();
    }

    @Override
    public void onSucceed(Uri outUri) {
        personal_image.setImageURI(outUri);
        ArrayList<ImageItem> imageItems = new ArrayList<>();
        ImageItem itemImg = new ImageItem();
        // Only the file path from the result Uri is passed to the upload.
        itemImg.path = outUri.getPath();
        imageItems.add(itemImg);
        mPreI.uploadUEImg(imageItems);
    }

    @Override
    public void onCancel() {
        showToast("已取消当前操作！");
    }

    @Override
    public void onFailed(String message) {
        showToast(message);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the capture and gallery request codes are passed to TempPKHelper, which is given
        // this activity as its handler.
        if (requestCode == 86 || requestCode == TempPKHelper.REQUEST_GALLERY) {
            TempPKHelper.onResult(this, requestCode, resultCode, data);
        }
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

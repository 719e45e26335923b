/*
 * Shows the signed-in user's own profile: a header with nickname, age/height/weight, signature and
 * avatar, above a paged list of posts, each with its images, likers and comments. Paging runs
 * through TempRecyclerView, whose load callback asks the friends-circle presenter for a page. The
 * presenter answers through the ViewFriendsCircleFragmentI methods here, which fill the header,
 * append or replace list items and report load status. A post row flagged for update requests its
 * likes, and getDynamicLikesSuccess stores them and rebinds that row. Deleting posts or comments,
 * replying and liking call the remote API or the presenter, and on success either remove the row
 * locally or refresh the list.
 */
package com.code.clkj.menggong.activity.comMyHomePage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.code.clkj.menggong.R;
import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.activity.comDynamics.ActDynamicsActivity;
import com.code.clkj.menggong.activity.comOtherHomePage.ActOtherHomePage;
import com.code.clkj.menggong.adapter.ListBaseAdapter;
import com.code.clkj.menggong.adapter.SuperViewHolder;
import com.code.clkj.menggong.base.TempRecyclerView;
import com.code.clkj.menggong.base.config.BaseUriConfig;
import com.code.clkj.menggong.fragment.comNear.friendsCircle.PreFriendsCircleFragmentI;
import com.code.clkj.menggong.fragment.comNear.friendsCircle.PreFriendsCircleFragmentImpl;
import com.code.clkj.menggong.fragment.comNear.friendsCircle.ViewFriendsCircleFragmentI;
import com.code.clkj.menggong.response.RespCommentList;
import com.code.clkj.menggong.response.RespGetDynamicLikes;
import com.code.clkj.menggong.response.RespGetynamicPage;
import com.code.clkj.menggong.response.RespGetynamicPage.ResultBean.BeanBean.SourceBean;
import com.code.clkj.menggong.response.RespSaveDynamicLike;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.code.clkj.menggong.util.NullUtils;
import com.code.clkj.menggong.util.TempDataUtils;
import com.code.clkj.menggong.util.Util;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.previewComponments.activity.ActImagePreview;
import com.lf.tempcore.tempModule.previewComponments.model.ImageInfo;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;
import com.rey.material.app.BottomSheetDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActMyHomePage extends TempActivity implements ViewFriendsCircleFragmentI {


    /**
     * Overwritten with the comment author's id each time a comment row binds; the comparisons that
     * choose delete or reply behaviour all run within that same bind.
     */
    private String fbId;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;

    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;

    @Bind(R.id.toolbar_menu_tv)
    TextView toolbar_menu_tv;


    @Bind(R.id.Circle_friends)
    TempRecyclerView Circle_friends;
    @Bind(R.id.my_head_img)
    SimpleDraweeView my_head_img;
    @Bind(R.id.my_nick_name_tx)
    TextView my_nick_name_tx;
    @Bind(R.id.friends_circle_top_img)
    ImageView friends_circle_top_img;
    @Bind(R.id.age_height_weight)
    TextView age_height_weight;
    @Bind(R.id.signature)
    TextView signature;
    @Bind(R.id.publish_dy)
    TextView publish_dy;
    @Bind(R.id.signature_un)
    LinearLayout signature_un;
    @Bind(R.id.ly_xianshi)
    LinearLayout ly_xianshi;

    /**
     * Replaced on every showDialog call; the send button dismisses whichever dialog is current
     * when it is pressed.
     */
    private BottomSheetDialog mBottomSheetDialog;

    private PreMyhomePageI mPreI;

    /**
     * Replaced each time initRv runs, which is on every resume; getDynamicPageSuccess either
     * appends to its data or replaces it.
     */
    private ListBaseAdapter<RespGetynamicPage.ResultBean.BeanBean.SourceBean> mAdapter;//好友圈的adapter

    /**
     * Page-size string from the latest page response, converted to an int and handed to the list
     * as its total count.
     */
    private String mPageSize;//总的页数、

    /**
     * Created in findViews and used by the list's load callback and the like buttons, so it
     * exists before bindValues runs.
     */
    PreFriendsCircleFragmentI mPreII;
    /**
     * On Lollipop and later, the layout extends under the status bar and the bar itself is drawn
     * transparent; LIGHT_STATUS_BAR asks for dark status icons, a flag the platform honours from
     * API 23.
     */
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_friends_circle);

        /**透明状态*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The translucent flags must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, or
            // setStatusBarColor has no effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void findViews() {
        // The presenter receives this activity as its view, so its results come back through the
        // callback methods below.
        mPreII = new PreFriendsCircleFragmentImpl(this);

    }

    //进入其他人个人主页
    private void jump2otherHomePage(String otherMuseId) {
        // The other user's id travels as the frMuseId extra.
        Intent otherintent = new Intent(this, ActOtherHomePage.class);
        otherintent.putExtra("frMuseId", otherMuseId);
        startActivity(otherintent);
    }

    @Override
    protected void setListeners() {

    }

    //查看大图
    private void toBigImage(List<String> pics, int position) {
        List<ImageInfo> dataPri = new ArrayList<>();
        for (int i = 0; i < pics.size(); i++) {
            ImageInfo info = new ImageInfo();
            info.url = pics.get(i);
            info.width = 1280;
            info.height = 720;
            dataPri.add(info);
        }

        Intent intent_pre = new Intent(this, ActImagePreview.class);
        // The ArrayList is passed as a Serializable extra, so ImageInfo objects are written along
        // with it.
        intent_pre.putExtra("data", (Serializable) dataPri);
        intent_pre.putExtra("index", position);
        intent_pre.putExtra("type", -1);
        startActivity(intent_pre);
    }

    @Override
    public void onResume() {
        super.onResume();
        bindValues();
        Circle_friends.forceToRefresh();//强制刷新
        Circle_friends.refreshing();//请求数据，进行分页展示
    }

    @Override
    protected void bindValues() {
        initRv();

        toolbar_title.setText("我的主页");
        toolbar_title.setTextSize(18f);

        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setBackgroundColor(Color.parseColor("#cccccc"));

        toolbar_menu_tv.setText("发动态");
        toolbar_menu_tv.setTextSize(16f);
        toolbar_menu_tv.setVisibility(View.VISIBLE);
        toolbar_menu_tv.setTextColor(Color.parseColor("#ec447c"));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRv() {
        Circle_friends.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ListBaseAdapter<RespGetynamicPage.ResultBean.BeanBean.SourceBean>(this) {

            @Override
            public int getLayoutId() {
                return R.layout.circle_friends_item;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, final int position) {
                SourceBean data = getDataList().get(position);
                // dyId is captured by the delete, likes-request, like and reply calls below.
                final String dyId = data.getDyId();
                TextView circle_friends_name = holder.getView(R.id.circle_friends_name);
                TextView circle_friends_title = holder.getView(R.id.circle_friends_title);
                TextView circle_friends_time = holder.getView(R.id.circle_friends_time);
                SimpleDraweeView friend_head_img = holder.getView(R.id.circle_friend_head_img);
                ImageView isLike_delete = holder.getView(R.id.isLike_delete);
                LinearLayout my_friends = holder.getView(R.id.my_friends);
                // The delete icon shows only when the post author's id equals the signed-in id;
                // equals is called on the stored login id, so that id must be non-null here.
                if (TempLoginConfig.sf_getSueid().equals(data.getMemberUser().getMuseId())) {
                    isLike_delete.setVisibility(View.VISIBLE);
                } else {
                    isLike_delete.setVisibility(View.GONE);
                }
                isLike_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //删除动态：只有自己的动态可以删除
                        if (TempLoginConfig.sf_getSueid().equals(data.getMemberUser().getMuseId())) {
                            TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                                    .deleteMuseDynamic(TempLoginConfig.sf_getSueid(),
                                            TempLoginConfig.sf_getPwd(),
                                            dyId), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
                                @Override
                                public void onSucceed(TempResponse data) {
                                    // Only a flag of 1 removes the post, using the position
                                    // captured when the row was bound, and the whole list is then
                                    // redrawn; any other flag leaves the list unchanged.
                                    if (data.getFlag() == 1) {
                                        getDataList().remove(position);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    toast(ExceptionEngine.handleException(e).message);
                                }
                            });
                        }
                    }
                });
                ImageView isLike_img = holder.getView(R.id.isLike_img);
                // A row flagged for update asks the presenter for its likes instead of drawing
                // them. getDynamicLikesSuccess stores the response, clears the flag and rebinds
                // this position, which then takes the else branch.
                if (data.isUpdateLike()) {
                    mPreII.getDynamicLikes(dyId, position);
                } else {
                    RecyclerView good_people_name = holder.getView(R.id.good_people_name);
                    good_people_name.setLayoutManager(new LinearLayoutManager(ActMyHomePage.this, LinearLayoutManager.HORIZONTAL, false));
                    ListBaseAdapter<RespGetDynamicLikes.ResultBean.ListBean> people_name_adapter = new ListBaseAdapter<RespGetDynamicLikes.ResultBean.ListBean>(ActMyHomePage.this) {
                        @Override
                        public int getLayoutId() {
                            return R.layout.good_people_name_item;
                        }

                        @Override
                        public void onBindItemHolder(SuperViewHolder holder, final int position) {
                            RespGetDynamicLikes.ResultBean.ListBean resultbean = getDataList().get(position);
                            // Each liker's name is followed by an enumeration comma, so the
                            // horizontal list reads as a run of names.
                            holder.setText(R.id.circle_friends_like_preson_tx, resultbean.getMuseNickName() + "、");
                        }
                    };
                    people_name_adapter.setOnItemClickListener(new OnItemClickListener<RespGetDynamicLikes.ResultBean.ListBean>() {
                        @Override
                        public void OnItemClick(View itemView, int position, RespGetDynamicLikes.ResultBean.ListBean listBean) {
                            jump2otherHomePage(listBean.getMuseId());
                        }
                    });
                    // The likers block is hidden when the stored list is empty;
                    // getRespGetDynamicLikes must be non-null at this point.
                    if (NullUtils.isNotEmpty(data.getRespGetDynamicLikes().getResult().getList())) {
                        people_name_adapter.setDataList(data.getRespGetDynamicLikes().getResult().getList());
                        my_friends.setVisibility(View.VISIBLE);
                    } else {
                        my_friends.setVisibility(View.GONE);
                    }
                    good_people_name.setAdapter(people_name_adapter);
                }
                // dyImage is a comma-separated list of image paths. my_image keeps the raw paths
                // for the grid, and my_image_urls holds full URLs for the previewer. "a.jpg,b.jpg"
                // gives two entries in each list. An empty dyImage still splits into one empty
                // entry.
                String[] splits = data.getDyImage().split(",");
                final List<String> my_image = new ArrayList<>();
                for (int i = 0; i < splits.length; i++) {
                    Collections.addAll(my_image, new String[]{splits[i]});
                }
                final List<String> my_image_urls = new ArrayList<>();
                for (int i = 0; i < splits.length; i++) {
                    Collections.addAll(my_image_urls, new String[]{BaseUriConfig.makeImageUrl(splits[i])});
                }

                RecyclerView circle_friend_img_rev = holder.getView(R.id.circle_friend_img_rev);
                final ListBaseAdapter<String> imageAdapter = new ListBaseAdapter<String>(mContext) {
                    @Override
                    public int getLayoutId() {
                        // A single image uses myhome_image_item; every other count, two included,
                        // keeps myhome_image_item_0.
                        int i = R.layout.myhome_image_item_0;
                        if (getDataList().size() == 1) {
                            i = R.layout.myhome_image_item;
                        } else if (getDataList().size() == 2) {
                        }
                        return i;
                    }

                    @Override
                    public void onBindItemHolder(SuperViewHolder holder, int position) {
                        String image_str = getDataList().get(position);
                        ImageView imageView = holder.getView(R.id.my_home_image);
                        // Raw paths become full URLs only at load time; Glide caches both the
                        // source and the resized result, decoding at 100x100.
                        Glide.with(mContext).load(BaseUriConfig.makeImageUrl(image_str)).diskCacheStrategy(DiskCacheStrategy.ALL).override(100, 100).into(imageView);

                    }
                };
                //显示九宫格图片
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                // The grid defaults to three columns; exactly two images switch it to two.
                if (my_image != null && my_image.size() == 2) {
                    layoutManager = new GridLayoutManager(mContext, 2);
                }
                circle_friend_img_rev.setLayoutManager(layoutManager);
                if (my_image != null) {
                    imageAdapter.setDataList(my_image);
                }
                circle_friend_img_rev.setAdapter(imageAdapter);
                imageAdapter.setOnItemClickListener(new ListBaseAdapter.OnItemClickListener<String>() {
                    @Override
                    public void OnItemClick(View itemView, int position, String s) {
                        // The tapped position indexes the full-URL list, and it matches the grid
                        // because both lists come from the same split in the same order.
                        List<String> imgs = new ArrayList<String>();
                        for (int i = 0; i < my_image_urls.size(); i++) {
                            imgs.add(my_image_urls.get(i));
                        }
                        toBigImage(imgs, position);
                    }
                });
                imageAdapter.notifyDataSetChanged();

                //包含评论
                RecyclerView good_people_list = holder.getView(R.id.good_people_list);
                // Comments get their own vertical nested list, rebuilt on each bind of the post
                // row.
                good_people_list.setLayoutManager(new

                        LinearLayoutManager(ActMyHomePage.this, LinearLayoutManager.VERTICAL, false));
                ListBaseAdapter<RespGetynamicPage.ResultBean.BeanBean.SourceBean.CommentsBean> resultBeanListBaseAdapter = new ListBaseAdapter<RespGetynamicPage.ResultBean.BeanBean.SourceBean.CommentsBean>(ActMyHomePage.this) {
                    @Override
                    public int getLayoutId() {
                        return R.layout.good_people_list_item;
                    }

                    @Override
                    public void onBindItemHolder(SuperViewHolder holder, final int position) {
                        final RespGetynamicPage.ResultBean.BeanBean.SourceBean.CommentsBean mCommentsBean = getDataList().get(position);
                        final String bycmContent = getDataList().get(position).getBycmContent();
                        String state = getDataList().get(position).getBysmType();
                        TextView Reply_Tv_01 = holder.getView(R.id.Reply_Tv_01);
                        TextView Reply_Tv_02 = holder.getView(R.id.Reply_Tv_02);
                        TextView Reply_Tv_04 = holder.getView(R.id.Reply_Tv_04);
                        TextView Reply_Tv_03 = holder.getView(R.id.Reply_Tv_03);
                        TextView Reply_Tv_09 = holder.getView(R.id.Reply_Tv_09);
                        TextView Reply_Tv_12 = holder.getView(R.id.Reply_Tv_12);
                        fbId = mCommentsBean.getMuseId();
                        final Button delete_btn = holder.getView(R.id.btn_delete);
                        String myId = TempLoginConfig.sf_getSueid();
                        Log.d("myId", myId);
                        final RelativeLayout delete_rl = holder.getView(R.id.delete_rl);
                        // Only the signed-in user's own comments get a long press. It tints the
                        // row and shows the delete button, then hides the button and whitens the
                        // row 3000 ms later. Returning false leaves the long press unconsumed.
                        if (myId.equals(fbId)) {
                            delete_rl.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View view) {
                                    view.setBackgroundColor(Color.parseColor("#55cccccc"));
                                    delete_btn.setVisibility(View.VISIBLE);
                                    delete_btn.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            delete_btn.setVisibility(View.GONE);
                                            delete_rl.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                        }
                                    }, 3000);
                                    return false;
                                }
                            });
                        } else {
                            // Row views are recycled, so the listener is cleared to drop one left
                            // by an earlier own comment.
                            delete_rl.setOnLongClickListener(null);
                        }


                        // The delete button sends the comment id together with the post id; on any
                        // other user's comment its listener is cleared.
                        if (TempLoginConfig.sf_getSueid().equals(fbId)) {
                            delete_btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //删除自己的评论
                                    TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                                            .deleteDynamicComment(TempLoginConfig.sf_getSueid(),
                                                    TempLoginConfig.sf_getPwd(),
                                                    mCommentsBean.getBycmId(), dyId), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
                                        @Override
                                        public void onSucceed(TempResponse data) {
                                            // Only flag 1 removes the comment, using the position
                                            // captured at this bind, and the whole comment list is
                                            // redrawn.
                                            if (data.getFlag() == 1) {
                                                getDataList().remove(position);
                                                notifyDataSetChanged();
                                            }
                                        }

                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            toast(ExceptionEngine.handleException(e).message);
                                        }
                                    });
                                    // The button hides and the row resets as soon as the request
                                    // is sent, before any answer arrives.
                                    view.setVisibility(View.GONE);
                                    delete_rl.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                }
                            });
                        } else {
                            delete_btn.setOnClickListener(null);
                        }

                        // Type "1" is a direct comment on the post and is drawn as the single line
                        // "nick : content" in Reply_Tv_12. Any other value is a reply, drawn
                        // across Reply_Tv_01 to Reply_Tv_04. state must be non-null for equals.
                        if (state.equals("1")) {
                            Reply_Tv_03.setVisibility(View.GONE);
                            Reply_Tv_04.setVisibility(View.GONE);
                            Reply_Tv_09.setVisibility(View.GONE);
                            Reply_Tv_01.setText(mCommentsBean.getMuseNickName() + ":");
                            Reply_Tv_12.setVisibility(View.VISIBLE);
                            Reply_Tv_02.setVisibility(View.GONE);
                            String all = mCommentsBean.getMuseNickName() + " : " +
                                    bycmContent;
                            String part = mCommentsBean.getMuseNickName() + " : ";
                            android.text.SpannableStringBuilder span = new android.text.SpannableStringBuilder(all);
                            // The span ends one character before the end of part. For nickname
                            // "Ann", part "Ann : " has 6 characters, so the end is 5 and "Ann :"
                            // is spanned while the trailing space is not. Colour int 0 is fully
                            // transparent in ARGB.
                            span.setSpan(new ForegroundColorSpan(0), 0, part.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            Reply_Tv_12.setText(span);
                        } else {
                            Reply_Tv_12.setVisibility(View.GONE);
                            Reply_Tv_02.setVisibility(View.VISIBLE);
                            Reply_Tv_03.setVisibility(View.VISIBLE);
                            Reply_Tv_04.setVisibility(View.VISIBLE);
                            String nickName = mCommentsBean.getMuseNickName();
                            Reply_Tv_01.setText(nickName);
                            Reply_Tv_02.setText("回复");
                            String replyNickName = mCommentsBean.getMuseNickNameReply();
                            Reply_Tv_03.setText(replyNickName);
                            // The Reply_Tv_09 text and the "aa " marker sit between the names and
                            // the content.
                            String all = nickName + "回复" + replyNickName +
                                    Reply_Tv_09.getText().toString() + "aa " + bycmContent;
                            String part = nickName + "回复" + replyNickName;
                            android.text.SpannableStringBuilder span = new android.text.SpannableStringBuilder(all);
                            // The span ends three characters past part, and the "aa " marker
                            // always follows part, so setSpan never runs past the text. For "Ann",
                            // "回复" and "Bo", part is 7 characters and the span ends at 10; with
                            // Reply_Tv_09 empty, that covers exactly the prefix plus "aa ".
                            span.setSpan(new ForegroundColorSpan(0), 0, part.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            Reply_Tv_04.setText(span);
                        }
                        // Only other users' comments respond to touch; a tap (down, then up
                        // without a scroll taking the gesture) opens the reply dialog (type "2")
                        // aimed at the commenter.
                        if (!TempLoginConfig.sf_getSueid().equals(fbId)) {
                            delete_rl.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View view, MotionEvent motionEvent) {
                                    switch (motionEvent.getAction()) {
                                        case MotionEvent.ACTION_DOWN:
                                            view.setBackgroundResource(R.color.apply_bg);
                                            // Down only highlights and takes the gesture, so up arrives.
                                            return true;
                                        case MotionEvent.ACTION_MOVE:
                                        case MotionEvent.ACTION_CANCEL:
                                            view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                            // Move and cancel (a scroll took the gesture) only
                                            // reset the highlight and consume the event.
                                            return true;
                                        case MotionEvent.ACTION_UP:
                                            view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                            showDialog(dyId, mCommentsBean.getMuseId(), "2");
                                            // A second reset of the row background is scheduled
                                            // for 800 ms later; the Runnable is posted through
                                            // delete_btn but acts on delete_rl.
                                            delete_btn.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    delete_rl.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                }
                                            }, 800);
                                            break;
                                    }


                                    // Up breaks out to this return, so only that action leaves the
                                    // event unconsumed.
                                    return false;
                                }
                            });
                        } else {
                            // Own comments drop any touch listener left on a recycled row, so they
                            // cannot open the reply dialog.
                            delete_rl.setOnTouchListener(null);
                        }

                        if (!TempLoginConfig.sf_getSueid().equals(fbId)) {
                            // Tapping another user's nickname opens their profile; for own
                            // comments the listener is removed and clicks are disabled, so a
                            // recycled row keeps no old handler.
                            Reply_Tv_01.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    jump2otherHomePage(mCommentsBean.getMuseId());
                                }
                            });
                        } else {
                            Reply_Tv_01.setOnClickListener(null);
                            Reply_Tv_01.setClickable(false);
                        }

                    }
                };
                resultBeanListBaseAdapter.setDataList(data.getComments());
                good_people_list.setAdapter(resultBeanListBaseAdapter);

                // ownerId is the reply target when the post itself is commented on (type "1").
                final String ownerId = data.getMemberUser().getMuseId();
                if (!TextUtils.isEmpty(data.getMemberUser().getMuseNickName())) {
                    circle_friends_name.setText(data.getMemberUser().getMuseNickName());
                }
                friend_head_img.setImageURI(BaseUriConfig.makeImageUrl(data.getMemberUser().getMuseImage()));
                if (!TextUtils.isEmpty(data.getDyContent())) {
                    circle_friends_title.setText(data.getDyContent());
                }
                Util.dateUtil(data.getDyCreateTime(), circle_friends_time);
                // Only a like flag of exactly "0" shows the unliked icon; any other value, empty
                // or null included, shows the liked one.
                if (!TextUtils.isEmpty(data.getIsLike()) && data.getIsLike().equals("0")) {
                    isLike_img.setImageResource(R.mipmap.item_act_personal_video_zan1);
                } else {
                    isLike_img.setImageResource(R.mipmap.item_act_personal_video_zan_select);
                }
                //添加点赞
                holder.getView(R.id.isLike_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Liking goes through the presenter, and saveDynamicLikeSuccess then
                        // refreshes the list so the new state is drawn.
                        mPreII.saveDynamicLike(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), dyId);
                    }
                });
                holder.getView(R.id.hf).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This button opens the reply dialog as a type "1" comment aimed at the
                        // post's author.
                        showDialog(dyId, ownerId, "1");
                    }
                });
            }
        };
        Circle_friends.setAdapter(mAdapter);
        Circle_friends.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {
                // The list supplies the page number and page size as ints; they reach the
                // presenter as strings along with the signed-in id, and the result arrives in
                // getDynamicPageSuccess.
                mPreII.getOtherDynamicPage(TempLoginConfig.sf_getSueid(), currentPage + "", pageSize + "");
            }
        });
        Circle_friends.forceToRefresh();//强制刷新
        Circle_friends.refreshing();//请求数据，进行分页展示
    }


    @Override
    @OnClick(R.id.publish_dy)
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.publish_dy:
                Intent intent = new Intent(ActMyHomePage.this, ActDynamicsActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onLoadFinish() {
        // This and the next two callbacks pass the presenter's load outcome on to TempRecyclerView
        // so it can settle its loading and paging state.
        Circle_friends.executeOnLoadFinish();
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        Circle_friends.executeOnLoadDataError();
        // On a failed load, the error's message is also shown as a toast.
        showToast(e.message);
    }

    @Override
    public void onLoadDataSuccess() {
        Circle_friends.executeOnLoadDataSuccess();
    }

    @Override
    public void toast(String message) {
        showToast(message);
    }

    @Override
    public void getDynamicPageSuccess(RespGetynamicPage data) {
        if (!TextUtils.isEmpty(data.getResult().getMember().getMuseNickName())) {
            my_nick_name_tx.setText(data.getResult().getMember().getMuseNickName());
        }
        String ageHeightWeight = data.getResult().getMember().getAge() + "岁" + "/" + data.getResult().getMember().getHeight() +
                "/" + data.getResult().getMember().getWeight();
        age_height_weight.setText(ageHeightWeight);
        if (!TextUtils.isEmpty(data.getResult().getMember().getMuseSignature())) {
            signature.setText(data.getResult().getMember().getMuseSignature());
            signature_un.setVisibility(View.GONE);
            ly_xianshi.setVisibility(View.VISIBLE);
        } else {
            signature_un.setVisibility(View.VISIBLE);
            ly_xianshi.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getResult().getMember().getMuseSignature())) {
            signature.setText(data.getResult().getMember().getMuseSignature());
        }
        my_head_img.setImageURI(BaseUriConfig.makeImageUrl(data.getResult().getMember().getMuseImage()));
        // The same avatar URL also fills friends_circle_top_img through Glide, decoded at 100x100.
        Glide.with(ActMyHomePage.this).load(BaseUriConfig.makeImageUrl(data.getResult().getMember().getMuseImage())).diskCacheStrategy(DiskCacheStrategy.ALL).override(100, 100).into(friends_circle_top_img);
        // While the list is loading more, the new items are appended; otherwise they replace the
        // current data.
        if (Circle_friends.isMore()) {
            mAdapter.addAll(data.getResult().getBean().getSource());
        } else {
            mAdapter.setDataList(data.getResult().getBean().getSource());
        }
        // Tapping the avatar opens the previewer on a one-image list at index 0.
        final List<String> img = new ArrayList<>();
        img.add(BaseUriConfig.makeImageUrl(data.getResult().getMember().getMuseImage()));
        my_head_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toBigImage(img, 0);
            }
        });
        mPageSize = data.getResult().getBean().getPageSize();
        // The page-size string is converted to an int and becomes the list's total count.
        Circle_friends.setTotalCount(TempDataUtils.string2Int(mPageSize));
    }

    @Override
    public void saveDynamicLikeSuccess(RespSaveDynamicLike data) {
        //点赞成功的时候进行刷新
        Circle_friends.refreshing();
    }

    @Override
    public void getDynamicLikesSuccess(RespGetDynamicLikes data, int position) {
        if (data != null) {
            mAdapter.getDataList().get(position).setRespGetDynamicLikes(data);
            mAdapter.getDataList().get(position).setUpdateLike(false);
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void getDynamicCommentSuccsee(RespCommentList data, int position) {

    }

    @Override
    public void saveDynamicCommentSucceees(TempResponse data) {
        // After the presenter saves a comment, a refresh reloads the list so the comment is shown.
        Circle_friends.refreshing();
    }

    @Override
    public void deleteMuseDynamicSucceees(TempResponse data, int position) {

    }

    /**
     * @param dyId     动态id
     * @param frMuseId 被评论的人
     * @param type     评论类型：1对动态评论，2对回复评论
     */
    private void showDialog(final String dyId, final String frMuseId, final String type) {
        mBottomSheetDialog = new BottomSheetDialog(this);

        // inflate the dialog contentView
        View view = getLayoutInflater().inflate(R.layout.pop_answer, null, false);
        final EditText content = (EditText) view.findViewById(R.id.pop_answer_edit);
        TextView pop_answer_btn = (TextView) view.findViewById(R.id.pop_answer_btn);
        // The dialog is shown before the send listener is attached.
        mBottomSheetDialog.contentView(view).cancelable(true).canceledOnTouchOutside(true).show();
        pop_answer_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty field is refused with a prompt and the dialog stays open;
                // whitespace-only text is sent. Otherwise the text is submitted, the field cleared
                // and the dialog dismissed.
                if (!"".equals(content.getText().toString())) {
                    reply(dyId, content.getText().toString(), type, frMuseId);
                    content.setText("");
                    mBottomSheetDialog.dismiss();
                } else {
                    toast("请输入回复内容");
                }
            }
        });
    }

    /**
     * Posts the comment with the signed-in credentials, the comment type and the target user's id.
     */
    private void reply(String dyId, String content, String type, String frMuseId) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .saveDynamicComment(TempLoginConfig.sf_getSueid(),
                        TempLoginConfig.sf_getPwd(),
                        dyId,
                        content,
                        type,
                        frMuseId), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                // Only flag 1 triggers a refresh that shows the new comment; other flags change
                // nothing, and errors appear as a toast.
                if (data.getFlag() == 1) {
                    Circle_friends.refreshing();
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toast(ExceptionEngine.handleException(e).message);
            }
        });
    }
}

/*
 * Shows another user's profile header and a paged list of their posts, for the user id passed in
 * the extra "frMuseId". Two presenters share the work: PreOtherHomePageImpl loads pages and sends
 * follow requests, and PreFriendsCircleFragmentImpl sends likes and comments. TempRecyclerView
 * drives paging; its initDataListener requests a page, and the presenter reports back through
 * onLoadDataSuccess, onLoadFinish and onLoadDataError, which are forwarded to the list. After a
 * follow, like or comment succeeds, the list is reloaded so icons, comments and the follow label
 * reflect the server's data. Several callbacks of the shared friends-circle view interface have
 * empty bodies here.
 */
package com.code.clkj.menggong.activity.comOtherHomePage;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.code.clkj.menggong.R;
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
import com.code.clkj.menggong.util.TempDataUtils;
import com.code.clkj.menggong.util.Util;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempResponse.TempResponse;
import com.rey.material.app.BottomSheetDialog;

/*
 * 他人主页: 资料、他的动态(可点赞、评论)、关注/取消关注 (extra "frMuseId")
 */
public class ActOtherHomePage extends TempActivity implements ViewOtherHomePageI, ViewFriendsCircleFragmentI {
    private Toolbar toolbar_top;
    private TextView toolbar_title;
    private SimpleDraweeView other_head_img;
    private TextView other_nick_name, other_age_height_weight, other_signature, other_follow;
    private TempRecyclerView other_dynamic_rcv;
    private ListBaseAdapter<SourceBean> mAdapter;
    private PreOtherHomePageI mPreI;
    private PreFriendsCircleFragmentI mPreII;
    /**
     * Read in findViews, then used both to load this user's posts and as the target of the follow
     * request.
     */
    private String frMuseId;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_other_home_page);
    }

    @Override
    protected void findViews() {
        toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        other_head_img = (SimpleDraweeView) findViewById(R.id.other_head_img);
        other_nick_name = (TextView) findViewById(R.id.other_nick_name);
        other_age_height_weight = (TextView) findViewById(R.id.other_age_height_weight);
        other_signature = (TextView) findViewById(R.id.other_signature);
        other_follow = (TextView) findViewById(R.id.other_follow);
        other_dynamic_rcv = (TempRecyclerView) findViewById(R.id.other_dynamic_rcv);
        // The presenters are created in findViews so they already exist when bindValues starts the
        // first load.
        frMuseId = getIntent().getStringExtra("frMuseId");
        mPreI = new PreOtherHomePageImpl(this);
        mPreII = new PreFriendsCircleFragmentImpl(this);
    }

    @Override
    protected void bindValues() {
        toolbar_title.setText("TA的主页");
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setBackgroundColor(Color.parseColor("#cccccc"));
        mAdapter = new ListBaseAdapter<SourceBean>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.circle_friends_item;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                final SourceBean data = getDataList().get(position);
                holder.setText(R.id.circle_friends_name, data.getMemberUser().getMuseNickName());
                holder.setText(R.id.circle_friends_title, data.getDyContent());
                Util.dateUtil(data.getDyCreateTime(), holder.getView(R.id.circle_friends_time));
                ((SimpleDraweeView) holder.getView(R.id.circle_friend_head_img)).setImageURI(BaseUriConfig.makeImageUrl(data.getMemberUser().getMuseImage()));
                // The delete control is hidden on every row of this list.
                holder.getView(R.id.isLike_delete).setVisibility(View.GONE);
                ((ImageView) holder.getView(R.id.isLike_img)).setImageResource("0".equals(data.getIsLike()) ? R.mipmap.item_act_personal_video_zan1 : R.mipmap.item_act_personal_video_zan_select);
                holder.getView(R.id.isLike_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends a like for this post; saveDynamicLikeSuccess reloads the list so
                        // the icon follows the server state.
                        mPreII.saveDynamicLike(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), data.getDyId());
                    }
                });
                holder.getView(R.id.hf).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the comment sheet with the post id and the post author's id, which
                        // become the comment target.
                        showDialog(data.getDyId(), data.getMemberUser().getMuseId());
                    }
                });
                //评论: "昵称：内容" 或 "昵称回复昵称：内容"
                RecyclerView good_people_list = holder.getView(R.id.good_people_list);
                // Each post row gets its own nested comment list, with a new layout manager and
                // adapter on every bind.
                good_people_list.setLayoutManager(new LinearLayoutManager(mContext));
                ListBaseAdapter<SourceBean.CommentsBean> comments = new ListBaseAdapter<SourceBean.CommentsBean>(mContext) {
                    @Override
                    public int getLayoutId() {
                        return R.layout.good_people_name_item;
                    }

                    @Override
                    public void onBindItemHolder(SuperViewHolder holder, int position) {
                        SourceBean.CommentsBean c = getDataList().get(position);
                        // A bysmType of "1" renders as "nick：content"; any other value adds the
                        // reply target. For example, nick A, type "2", reply nick B and content
                        // "hi" give "A回复B：hi".
                        holder.setText(R.id.circle_friends_like_preson_tx, c.getMuseNickName() + ("1".equals(c.getBysmType()) ? "" : "回复" + c.getMuseNickNameReply()) + "：" + c.getBycmContent());
                    }
                };
                comments.setDataList(data.getComments());
                good_people_list.setAdapter(comments);
            }
        };
        other_dynamic_rcv.setLayoutManager(new LinearLayoutManager(this));
        other_dynamic_rcv.setAdapter(mAdapter);
        other_dynamic_rcv.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {
                // Page number and size are passed to the presenter as strings.
                mPreI.getOtherDynamicPage(frMuseId, currentPage + "", pageSize + "");
            }
        });
        // Starts the first load through the listener set above.
        other_dynamic_rcv.refreshing();
    }

    @Override
    protected void setListeners() {
        toolbar_top.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        other_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnViewClicked(v);
            }
        });
    }

    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.other_follow:
                // The same request is sent whether the label reads 关注 or 取消关注. The label is
                // refreshed from isFollow when saveMuseFollowSuccess reloads the page.
                mPreI.saveMuseFollow(frMuseId);
                break;
        }
    }

    @Override
    public void getOtherDynamicPageSucceess(RespGetynamicPage response) {
        RespGetynamicPage.ResultBean.MemberBean member = response.getResult().getMember();
        other_nick_name.setText(member.getMuseNickName());
        // Joins age, height and weight with slashes; for example, 25, 170 and 60 give
        // "25岁/170/60".
        other_age_height_weight.setText(member.getAge() + "岁" + "/" + member.getHeight() + "/" + member.getWeight());
        other_signature.setText(member.getMuseSignature());
        other_head_img.setImageURI(BaseUriConfig.makeImageUrl(member.getMuseImage()));
        // An isFollow of "1" shows 取消关注; any other value shows 关注.
        other_follow.setText("1".equals(member.getIsFollow()) ? "取消关注" : "关注");
        // When the list is loading more, the page is appended; otherwise it replaces the rows, as
        // on the first load or a refresh.
        if (other_dynamic_rcv.isMore()) {
            mAdapter.addAll(response.getResult().getBean().getSource());
        } else {
            mAdapter.setDataList(response.getResult().getBean().getSource());
        }
        // The value given as the total count is the response's pageSize string, converted with
        // TempDataUtils.string2Int.
        other_dynamic_rcv.setTotalCount(TempDataUtils.string2Int(response.getResult().getBean().getPageSize()));
    }

    /**
     * Here frMuseId is the parameter holding the post author's id, not the field of the same name.
     */
    private void showDialog(final String dyId, final String frMuseId) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.pop_answer, null, false);
        final EditText content = (EditText) view.findViewById(R.id.pop_answer_edit);
        dialog.contentView(view).cancelable(true).canceledOnTouchOutside(true).show();
        view.findViewById(R.id.pop_answer_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the text untrimmed with type "1", which the comment renderer shows as a
                // plain comment. The sheet closes without waiting for the reply.
                mPreII.saveDynamicComment(dyId, content.getText().toString(), "1", frMuseId);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void saveMuseFollowSuccess(TempResponse response) {
        showToast(response.getMsg());
        // Reloads the list, and with it the header, because getOtherDynamicPageSucceess sets the
        // follow label on every page.
        other_dynamic_rcv.forceToRefresh();
        other_dynamic_rcv.refreshing();
    }

    @Override
    public void getDynamicPageSuccess(RespGetynamicPage data) {

    }

    @Override
    public void saveDynamicLikeSuccess(RespSaveDynamicLike data) {
        // Reloads so the like icon reflects the server's isLike.
        other_dynamic_rcv.refreshing();
    }

    @Override
    public void getDynamicLikesSuccess(RespGetDynamicLikes data, int position) {

    }

    @Override
    public void getDynamicCommentSuccsee(RespCommentList data, int position) {

    }

    @Override
    public void saveDynamicCommentSucceees(TempResponse data) {
        // Reloads so the new comment appears in the post's nested list.
        other_dynamic_rcv.refreshing();
    }

    @Override
    public void deleteMuseDynamicSucceees(TempResponse data, int position) {

    }

    @Override
    public void onLoadFinish() {
        // Presenter load callbacks are passed to TempRecyclerView so it can end its refresh or
        // load-more state.
        other_dynamic_rcv.executeOnLoadFinish();
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        other_dynamic_rcv.executeOnLoadDataError();
        // The error's message is also toasted after the list is told the load failed.
        showToast(e.message);
    }

    @Override
    public void onLoadDataSuccess() {
        other_dynamic_rcv.executeOnLoadDataSuccess();
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }
}

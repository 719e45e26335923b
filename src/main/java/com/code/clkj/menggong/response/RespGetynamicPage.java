/*
 * Holds one page of a user's posts together with that user's profile: result.member is the profile
 * and result.bean wraps the posts. Each post in bean.source carries its author, image, text, time,
 * like flag and inline comments. Two client-side fields also ride on each post: updateLike, which
 * starts true, and respGetDynamicLikes, a transient slot for a separately fetched liker list.
 * setUpdateLike and setRespGetDynamicLikes are the only setters, so these two fields are the ones
 * meant to change after parsing.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

// 动态分页: member 为主页用户, bean.pageSize 为动态总条数
public class RespGetynamicPage extends TempResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Profile of the page's owner; age, height and weight arrive as strings, so any numeric
         * display or sorting needs parsing.
         */
        private MemberBean member;
        /**
         * Wraps the post list and its total; null if the payload lacks the bean object, so check
         * it before reading source.
         */
        private BeanBean bean;

        public MemberBean getMember() {
            return member;
        }

        public BeanBean getBean() {
            return bean;
        }

        public static class MemberBean {
            private String museId;
            private String museNickName;
            private String age;
            private String height;
            private String weight;
            private String museSignature;
            private String museImage;
            // "1": 我已关注此人 (他人主页的关注按钮)
            private String isFollow;

            public String getMuseId() {
                return museId;
            }

            public String getMuseNickName() {
                return museNickName;
            }

            public String getAge() {
                return age;
            }

            public String getHeight() {
                return height;
            }

            public String getWeight() {
                return weight;
            }

            public String getMuseSignature() {
                return museSignature;
            }

            public String getMuseImage() {
                return museImage;
            }

            public String getIsFollow() {
                return isFollow;
            }
        }

        public static class BeanBean {
            private List<SourceBean> source;
            private String pageSize;

            public List<SourceBean> getSource() {
                return source;
            }

            public String getPageSize() {
                // The total is text, so compare it with the number of posts loaded so far only
                // after Integer.parseInt, which throws on null or non-digits.
                return pageSize;
            }

            public static class SourceBean {
                private String dyId;
                /**
                 * Author block of this post, kept separate from the page-level member; read the
                 * post's author from here.
                 */
                private MemberUserBean memberUser;
                private String dyImage;
                private String dyContent;
                private String dyCreateTime;
                private String isLike;
                /**
                 * Comments carried inline with the post; nothing here assigns them, so guard
                 * against null before iterating.
                 */
                private List<CommentsBean> comments;
                // 客户端字段: 为 true 时列表先去取点赞的人
                private boolean updateLike = true;
                /**
                 * Marked transient, so Java serialization and serializers that honor the modifier
                 * skip it; it stays null until setRespGetDynamicLikes stores a reply.
                 */
                private transient RespGetDynamicLikes respGetDynamicLikes;

                public String getDyId() {
                    return dyId;
                }

                public MemberUserBean getMemberUser() {
                    return memberUser;
                }

                public String getDyImage() {
                    return dyImage;
                }

                public String getDyContent() {
                    return dyContent;
                }

                public String getDyCreateTime() {
                    return dyCreateTime;
                }

                public String getIsLike() {
                    return isLike;
                }

                public List<CommentsBean> getComments() {
                    return comments;
                }

                public boolean isUpdateLike() {
                    return updateLike;
                }

                public void setUpdateLike(boolean updateLike) {
                    this.updateLike = updateLike;
                }

                /**
                 * Returns null until a reply has been stored, so check for null before reading the
                 * liker list inside.
                 */
                public RespGetDynamicLikes getRespGetDynamicLikes() {
                    return respGetDynamicLikes;
                }

                public void setRespGetDynamicLikes(RespGetDynamicLikes respGetDynamicLikes) {
                    this.respGetDynamicLikes = respGetDynamicLikes;
                }

                /**
                 * Minimal author profile with id, nickname and image, without the age, height,
                 * weight or follow fields of MemberBean.
                 */
                public static class MemberUserBean {
                    private String museId;
                    private String museNickName;
                    private String museImage;

                    public String getMuseId() {
                        return museId;
                    }

                    public String getMuseNickName() {
                        return museNickName;
                    }

                    public String getMuseImage() {
                        return museImage;
                    }
                }

                // bysmType "1" 评论动态, "2" 回复 museNickNameReply
                public static class CommentsBean {
                    private String bycmId;
                    private String bycmContent;
                    /**
                     * Compare with "1".equals or "2".equals, so that a null type matches neither
                     * case.
                     */
                    private String bysmType;
                    private String museId;
                    private String museNickName;
                    /**
                     * Read this only for type "2", the reply case named in the type comment.
                     */
                    private String museNickNameReply;

                    public String getBycmId() {
                        return bycmId;
                    }

                    public String getBycmContent() {
                        return bycmContent;
                    }

                    public String getBysmType() {
                        return bysmType;
                    }

                    public String getMuseId() {
                        return museId;
                    }

                    public String getMuseNickName() {
                        return museNickName;
                    }

                    public String getMuseNickNameReply() {
                        return museNickNameReply;
                    }
                }
            }
        }
    }
}

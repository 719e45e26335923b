/*
 * Holds one product's detail page in three parts: a list of gallery images, a comment summary and
 * the goods record. The comment summary pairs a total count with a single comment rather than a
 * list, and that comment carries its own image list. Prices and stock are strings throughout, so
 * they must be parsed before any arithmetic.
 */
package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

// 商品详情
public class RespQueryMallGoodsDetail extends TempResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<GoodsImageBean> goodsImage;
        /**
         * Outer comment block; getComment().getComment() reaches the single comment inside it, and
         * both levels need null checks.
         */
        private CommentBeanX comment;
        private GoodsBean goods;

        public List<GoodsImageBean> getGoodsImage() {
            return goodsImage;
        }

        public CommentBeanX getComment() {
            return comment;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public static class GoodsImageBean {
            private String img;

            public String getImg() {
                return img;
            }
        }

        public static class CommentBeanX {
            private String commentTotal;
            /**
             * Only one comment is carried, while commentTotal is a count as text, so the total can
             * exceed what this reply shows.
             */
            private CommentBean comment;

            public String getCommentTotal() {
                return commentTotal;
            }

            public CommentBean getComment() {
                return comment;
            }

            public static class CommentBean {
                private String museNickName;
                private String museId;
                private String content;
                private String museImage;
                private String creatTime;
                /**
                 * Images attached to this comment, each wrapped in its own bean that holds one img
                 * string.
                 */
                private List<ImgListBean> imgList;

                public String getMuseNickName() {
                    return museNickName;
                }

                public String getMuseId() {
                    return museId;
                }

                public String getContent() {
                    return content;
                }

                public String getMuseImage() {
                    return museImage;
                }

                public String getCreatTime() {
                    return creatTime;
                }

                public List<ImgListBean> getImgList() {
                    return imgList;
                }

                public static class ImgListBean {
                    private String img;

                    public String getImg() {
                        return img;
                    }
                }
            }
        }

        public static class GoodsBean {
            private String mgooId;
            private String mgooName;
            /**
             * discountPrice and mgooPrice are separate strings; e.g. "80" and "100" parse to a
             * saving of 20.
             */
            private String discountPrice;
            private String mgooPrice;
            /**
             * Stock as text; parse it before comparing it with a wanted quantity.
             */
            private String mgooStockNum;

            public String getMgooId() {
                return mgooId;
            }

            public String getMgooName() {
                return mgooName;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public String getMgooPrice() {
                return mgooPrice;
            }

            public String getMgooStockNum() {
                return mgooStockNum;
            }
        }
    }
}

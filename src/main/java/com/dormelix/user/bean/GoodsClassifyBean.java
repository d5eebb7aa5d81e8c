/*
 * Builds a tree of goods categories from one response: a top list of named groups, each holding
 * named subgroups, each of which holds leaf categories with an id and an image path. Every level
 * has getters and setters, so the tree can be filled by reflection or edited after loading. Lists
 * are stored and returned by reference.
 */
package com.dormelix.user.bean;

import java.util.List;

/** Gson model of the API's data object: field names are the JSON's. Three levels of goods categories. */
public class GoodsClassifyBean {

    /**
     * A missing key at any level leaves that list null, not empty, so walking the tree needs a
     * null check at every step.
     */
    private List<GoodsClassifyHasSonResultListBean> goodsClassifyHasSonResultList;

    public List<GoodsClassifyHasSonResultListBean> getGoodsClassifyHasSonResultList() {
        return goodsClassifyHasSonResultList;
    }

    public static class GoodsClassifyHasSonResultListBean {

        private String classifyName;
        /**
         * The same JSON key, goodsClassifyHasSonVOS, appears on this level and the next but maps
         * to different element types: the X class here and the plain class below. Exchanging the
         * two types would attach the wrong fields at each level.
         */
        private List<GoodsClassifyHasSonVOSBeanX> goodsClassifyHasSonVOS;

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }

        public List<GoodsClassifyHasSonVOSBeanX> getGoodsClassifyHasSonVOS() {
            return goodsClassifyHasSonVOS;
        }

        public void setGoodsClassifyHasSonVOS(List<GoodsClassifyHasSonVOSBeanX> goodsClassifyHasSonVOS) {
            this.goodsClassifyHasSonVOS = goodsClassifyHasSonVOS;
        }

        public static class GoodsClassifyHasSonVOSBeanX {

            private String classifyName;
            private List<GoodsClassifyHasSonVOSBean> goodsClassifyHasSonVOS;

            public String getClassifyName() {
                return classifyName;
            }

            public void setClassifyName(String classifyName) {
                this.classifyName = classifyName;
            }

            public List<GoodsClassifyHasSonVOSBean> getGoodsClassifyHasSonVOS() {
                return goodsClassifyHasSonVOS;
            }

            public void setGoodsClassifyHasSonVOS(List<GoodsClassifyHasSonVOSBean> goodsClassifyHasSonVOS) {
                this.goodsClassifyHasSonVOS = goodsClassifyHasSonVOS;
            }

            /**
             * Leaf level: only these items carry an id and a thumbnail, so finding a category by
             * id means walking down through both upper lists.
             */
            public static class GoodsClassifyHasSonVOSBean {

                private String id;
                private String thumbPath;
                private String classifyName;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getThumbPath() {
                    return thumbPath;
                }

                public void setThumbPath(String thumbPath) {
                    this.thumbPath = thumbPath;
                }

                public String getClassifyName() {
                    return classifyName;
                }

                public void setClassifyName(String classifyName) {
                    this.classifyName = classifyName;
                }
            }
        }
    }
}

/*
 * Groups a title with a list of MallArea entries, each holding four strings. Every field has a
 * getter and setter with no checks. The list is returned as stored rather than copied, so edits
 * made through getMallAreaList change this bean.
 */
package com.dormelix.user.bean;

import java.util.List;

public class ShoppingMallAreaBean {

    private String title;
    /**
     * Null until set, so check before iterating.
     */
    private List<MallArea> mallAreaList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MallArea> getMallAreaList() {
        return mallAreaList;
    }

    public void setMallAreaList(List<MallArea> mallAreaList) {
        this.mallAreaList = mallAreaList;
    }

    /**
     * Entry type of mallAreaList; its four fields start as null until set.
     */
    public static class MallArea {

        private String id;
        private String titleSub;
        private String img;
        private String info;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitleSub() {
            return titleSub;
        }

        public void setTitleSub(String titleSub) {
            this.titleSub = titleSub;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}

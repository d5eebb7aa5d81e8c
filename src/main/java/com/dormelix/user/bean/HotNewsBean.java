/*
 * Wraps the list of news categories, each with an id and a classify name. Only the name has a
 * setter, so after reflection fills the object a caller can relabel a category but not change its
 * id.
 */
package com.dormelix.user.bean;

import java.util.List;

/** Gson model of the API's data object: field names are the JSON's. */
public class HotNewsBean {

    private List<SystemNewClassifyListBean> systemNewClassifyList;

    public List<SystemNewClassifyListBean> getSystemNewClassifyList() {
        return systemNewClassifyList;
    }

    public static class SystemNewClassifyListBean {

        private String id;
        private String classifyName;

        public String getId() {
            return id;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }
    }
}

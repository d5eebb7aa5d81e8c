/*
 * Models a three-level tree: a RegionBean owns a list of CityBean, and each CityBean owns a list
 * of AreaBean, the leaf level. Each level holds the same four strings: id, name, parentId and
 * firstLetter. No child object holds a reference back to its parent object; only these strings are
 * stored. The lists are returned as stored, not copied, so changes a caller makes through
 * getChildList show up in the bean.
 */
package com.dormelix.user.bean;

import java.util.List;

/** Province, with its cities and their districts. */
public class RegionBean {

    private String id;
    private String name;
    private String parentId;
    private String firstLetter;
    /**
     * Null until set, so a caller looping over the cities must check for null before iterating.
     */
    private List<CityBean> childList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public List<CityBean> getChildList() {
        return childList;
    }

    public void setChildList(List<CityBean> childList) {
        this.childList = childList;
    }

    public static class CityBean {

        private String id;
        private String name;
        private String parentId;
        private String firstLetter;
        /**
         * Same rule as the list one level up: null until set, so check before iterating.
         */
        private List<AreaBean> childList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setFirstLetter(String firstLetter) {
            this.firstLetter = firstLetter;
        }

        public List<AreaBean> getChildList() {
            return childList;
        }

        public void setChildList(List<AreaBean> childList) {
            this.childList = childList;
        }

        /**
         * Leaf of the tree: it has no childList, so a traversal stops here.
         */
        public static class AreaBean {

            private String id;
            private String name;
            private String parentId;
            private String firstLetter;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public void setFirstLetter(String firstLetter) {
                this.firstLetter = firstLetter;
            }
        }
    }
}

/*
 * Wraps one list of AcademicTeacherListBean entries, set only by Gson because the outer class has
 * no setter. Each entry holds seven strings. id and description can only be read after parsing.
 * name, avatarPath, professionalTitle, informationAndPath and inCollection can also be overwritten
 * through setters.
 */
package com.dormelix.user.bean;

import java.util.List;

/** Gson model of the API's data object: field names are the JSON's. */
public class SchoolTeacherBean {

    /**
     * Null when the key is absent from the JSON, since Gson leaves the field at its default, so
     * check before iterating.
     */
    private List<AcademicTeacherListBean> academicTeacherList;

    public List<AcademicTeacherListBean> getAcademicTeacherList() {
        return academicTeacherList;
    }

    public static class AcademicTeacherListBean {

        private String id;
        private String name;
        private String avatarPath;
        private String professionalTitle;
        private String description;
        private String informationAndPath;
        /**
         * A string, not a boolean: whatever text the JSON carries is returned as is, and it is
         * null if absent.
         */
        private String inCollection;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatarPath() {
            return avatarPath;
        }

        public void setAvatarPath(String avatarPath) {
            this.avatarPath = avatarPath;
        }

        public String getProfessionalTitle() {
            return professionalTitle;
        }

        public void setProfessionalTitle(String professionalTitle) {
            this.professionalTitle = professionalTitle;
        }

        public String getDescription() {
            return description;
        }

        public String getInformationAndPath() {
            return informationAndPath;
        }

        public void setInformationAndPath(String informationAndPath) {
            this.informationAndPath = informationAndPath;
        }

        public String getInCollection() {
            return inCollection;
        }

        public void setInCollection(String inCollection) {
            this.inCollection = inCollection;
        }
    }
}

/*
 * Wraps one list of AcademicStudentListBean entries. The outer class has only a getter, so the
 * list gets its value only from Gson writing the field directly. Each entry holds nine strings. id
 * has only a getter, while the other eight have getter and setter pairs. As a result, an entry's
 * id cannot be changed after parsing, but its other values can be overwritten.
 */
package com.dormelix.user.bean;

import java.util.List;

/** Gson model of the API's data object: field names are the JSON's. */
public class SchoolStudentBean {

    /**
     * Null if the JSON has no such key, since Gson then leaves the field at its default, so check
     * before iterating.
     */
    private List<AcademicStudentListBean> academicStudentList;

    public List<AcademicStudentListBean> getAcademicStudentList() {
        return academicStudentList;
    }

    public static class AcademicStudentListBean {

        private String id;
        private String name;
        private String avatarPath;
        private String occupation;
        private String genderStr;
        private String nativePlace;
        private String credential;
        private String informationAddPath;
        /**
         * Kept as the raw string from the JSON, not a boolean, so callers compare its text
         * themselves and must allow for null.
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

        public String getOccupation() {
            return occupation;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public String getGenderStr() {
            return genderStr;
        }

        public void setGenderStr(String genderStr) {
            this.genderStr = genderStr;
        }

        public String getNativePlace() {
            return nativePlace;
        }

        public void setNativePlace(String nativePlace) {
            this.nativePlace = nativePlace;
        }

        public String getCredential() {
            return credential;
        }

        public void setCredential(String credential) {
            this.credential = credential;
        }

        public String getInformationAddPath() {
            return informationAddPath;
        }

        public void setInformationAddPath(String informationAddPath) {
            this.informationAddPath = informationAddPath;
        }

        public String getInCollection() {
            return inCollection;
        }

        public void setInCollection(String inCollection) {
            this.inCollection = inCollection;
        }
    }
}

/*
 * Pins down the helper rules the rest of the app depends on. These are JsonData reads that return
 * an empty value instead of throwing, the empty and phone-number checks, MD5 output as lowercase
 * hex, and the index letters that match brands to side-bar positions. Each test calls the utility
 * directly, with no Android screen involved.
 */
package com.dormelix.user.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules the presenters and input forms rest on. */
public class UtilsRulesTest {

    /**
     * The fixture holds an array mixing an object with a string, a string field and a field whose
     * value is JSON null, so one document covers each wrong-type case.
     */
    private final JsonData json = JsonData.create(
            "{\"errorCode\":\"0\",\"data\":{\"list\":[{\"id\":7,\"lat\":\"30.5\"},\"x\"],\"name\":\"a\",\"gone\":null}}");

    @Test
    public void jsonDataReadsPresentFields() {
        assertEquals(0, json.optInt("errorCode"));
        JsonData data = json.optJson("data");
        // The count is three because the key "gone" counts even though its value is null.
        assertEquals(3, data.length());
        JsonData list = data.optJson("list");
        assertEquals(2, list.length());
        assertEquals("7", list.optJson(0).optString("id"));
        assertEquals(30.5, list.optJson(0).optDouble("lat"), 0);
        assertEquals("x", list.optString(1));
        assertEquals("a", data.optString("name"));
    }

    @Test
    public void jsonDataMissingAndWrongTypedFieldsReadAsEmpty() {
        JsonData data = json.optJson("data");
        assertNull(data.optJson("none"));
        // optJson returns null for a string value, for an array element that is not an object, and
        // for an index past the end.
        assertNull(data.optJson("name"));
        assertNull(data.optJson("list").optJson(1));
        assertNull(data.optJson("list").optJson(9));
        assertEquals("", data.optString("none"));
        // A JSON null value reads as an empty string, the same as a key that is missing.
        assertEquals("", data.optString("gone"));
        assertEquals(0, data.optInt("name"));
        assertEquals(0, data.optDouble("none"), 0);
        // Null, empty, HTML or bare-string input gives an empty JsonData rather than null, so
        // reads on it return defaults instead of throwing.
        for (String bad : new String[]{null, "", "<html>", "\"text\""}) {
            assertEquals(0, JsonData.create(bad).length());
            assertEquals("", JsonData.create(bad).optString("errorCode"));
        }
    }

    @Test
    public void inputFormsEmptyAndPhoneChecks() {
        assertTrue(StringUtils.isEmpty(null));
        assertTrue(StringUtils.isEmpty(""));
        assertTrue(StringUtils.isEmpty("   "));
        assertFalse(StringUtils.isEmpty("a"));
        assertTrue(StringUtils.isPhone("13800138000"));
        // A phone number must be exactly 11 digits and start with 1. The bad cases are a leading
        // 2, 10 digits, 12 digits, a letter and spaces.
        for (String bad : new String[]{null, "", "23800138000", "1380013800", "138001380001", "1380013800a", "138 0013 800"}) {
            assertFalse(bad, StringUtils.isPhone(bad));
        }
    }

    @Test
    public void md5IsLowercaseHex() {
        // These are the standard digests of "hello" and of the empty string, given as 32 lowercase
        // hex characters.
        assertEquals("5d41402abc4b2a76b9719d911017c592", MD5Util.toMd5("hello"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Util.toMd5(""));
    }

    @Test
    public void brandIndexLettersMatchTheSideBar() {
        assertEquals("A", PinyinUtils.getFirstLetter("aodi"));
        assertEquals("B", PinyinUtils.getFirstLetter("Benchi"));
        // A first character that is not a letter, an empty string and null all map to "#".
        assertEquals("#", PinyinUtils.getFirstLetter("7ji"));
        assertEquals("#", PinyinUtils.getFirstLetter(""));
        assertEquals("#", PinyinUtils.getFirstLetter(null));
        // Uppercase A to Z map to 0 to 25 and "#" maps to 26; a lowercase letter gives -1, so
        // getFirstLetter's uppercasing is needed.
        assertEquals(0, LetterUtils.getPosition("A"));
        assertEquals(25, LetterUtils.getPosition("Z"));
        assertEquals(26, LetterUtils.getPosition("#"));
        assertEquals(-1, LetterUtils.getPosition("a"));
        assertEquals(LetterUtils.getPosition("M"), LetterUtils.getPosition(PinyinUtils.getFirstLetter("mazida")));
    }
}

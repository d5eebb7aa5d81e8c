/*
 * Copies a map's integer keys into a new list, in the map's iteration order.
 */
package com.dormelix.user.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MapUtils {

    public static List<Integer> getKeysInt(Map<Integer, String> map) {
        return new ArrayList<>(map.keySet());
    }
}

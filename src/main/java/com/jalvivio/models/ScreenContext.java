/*
 * A later put for the same item id replaces the earlier entry, and getUserData returns null for an
 * id never stored. Because put always stores a new UserData, hasUserData and a non-null get agree.
 */
package com.jalvivio.models;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's values on one screen, keyed by item id.
 */
public class ScreenContext {

    public static class UserData {
        public final boolean value;
        /**
         * The ObjectNode given to putUserData is stored by reference, not copied.
         */
        public final ObjectNode data;

        UserData(boolean value, ObjectNode data) {
            this.value = value;
            this.data = data;
        }
    }

    Map<String, UserData> userDatas = new HashMap<>();

    //---------- metody ----------
    public boolean hasUserData(String itemId) {
        return userDatas.containsKey(itemId);
    }

    public UserData getUserData(String itemId) {
        return userDatas.get(itemId);
    }

    public void putUserData(String itemId, boolean value, ObjectNode data) {
        userDatas.put(itemId, new UserData(value, data));
    }
}

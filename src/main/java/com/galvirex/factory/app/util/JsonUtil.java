package com.galvirex.factory.app.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson conversions. A parse of empty or malformed JSON gives null; callers check for it.
 */
public class JsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * type is a List type such as new TypeToken&lt;List&lt;DyzBean&gt;&gt;(){}.getType(); Gson builds
     * an ArrayList for it.
     */
    public static <T> ArrayList<T> parseJsonToList(String json, Type type) {
        try {
            List<T> list = gson.fromJson(json, type);
            if (list == null || list instanceof ArrayList) {
                return (ArrayList<T>) list;
            }
            return new ArrayList<>(list);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A JSON array as a list of plain values (strings stay strings).
     */
    public static List JsonToList(String json) {
        try {
            return gson.fromJson(json, ArrayList.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}

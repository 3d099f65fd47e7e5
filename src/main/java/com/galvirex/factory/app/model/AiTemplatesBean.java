/*
 * Models a nested catalog response: data holds a list of categories, each category holds a list of
 * voices, and each voice holds a list of text samples. Every nested class is static and
 * Serializable, so the whole tree can go through Java serialization together.
 */
package com.galvirex.factory.app.model;

import java.io.Serializable;
import java.util.List;

public class AiTemplatesBean implements Serializable {

    public Integer code;
    public String msg;
    public Datadata data;

    public static class Datadata implements Serializable {
        public List<CategoryListdata> category_list;
    }

    public static class CategoryListdata implements Serializable {
        public String Category;
        public String CategoryName;
        public List<VoiceListdata> VoiceList;
    }

    public static class VoiceListdata implements Serializable {
        public String VoiceType;
        public String VoiceDesc;
        public String VoiceText;
        public String VoiceGender;
        public String Voice_emotion;
        public String VoiceHumanStyle;
        public String VoiceName;
        public String VoiceQuality;
        public String ExtraParam;
        public String VoiceTypeTag;
        public String VoiceTag;
        /**
         * Separate from the single VoiceText string above; each element carries its own voiceText,
         * text, id and voiceAudio.
         */
        public List<VoiceTextListdata> voiceTextList;
    }

    public static class VoiceTextListdata implements Serializable {
        public String voiceText;
        public String id;
        public String voiceAudio;
        public String text;
    }
}

/*
 * Models a four-level response: top-level data holds a conclusion and a list of items, each item
 * holds hits, and each hit holds keyword positions. Every class here is Serializable.
 */
package com.galvirex.factory.app.model;

import java.io.Serializable;
import java.util.List;

public class MinGanBean implements Serializable {

    public int code;
    public String msg;
    public DataBeanX data;

    public static class DataBeanX implements Serializable {
        public boolean isHitMd5;
        public int conclusionType;
        public String conclusion;
        /**
         * Same field name as the outer data but a different type: a list of DataBean, not a
         * DataBeanX.
         */
        public List<DataBean> data;
    }

    public static class DataBean implements Serializable {
        public int type;
        public int subType;
        public String conclusion;
        public int conclusionType;
        public String msg;
        public List<HitsBean> hits;
    }

    public static class HitsBean implements Serializable {
        public String datasetName;
        /**
         * Kept as a string, so numeric comparison needs parsing first.
         */
        public String probability;
        public List<String> words;
        public List<WordHitPositionsBean> wordHitPositions;
    }

    public static class WordHitPositionsBean implements Serializable {
        public String keyword;
        public String label;
        public List<List<Integer>> positions;
    }
}

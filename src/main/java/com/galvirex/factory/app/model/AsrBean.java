/*
 * Maps a recognition result: best_result holds one string, results_recognition a list, and
 * origin_result nests raw fields down to a word list in result.
 */
package com.galvirex.factory.app.model;

import java.util.List;

public class AsrBean {

    public int error;
    public String best_result;
    public String result_type;
    public OriginResultBean origin_result;
    public List<String> results_recognition;

    public static class OriginResultBean {
        public int err_no;
        public long corpus_no;
        public String sn;
        public ResultBean result;
        public int raf;
        public int asr_align_begin;
        public int asr_align_end;

        public static class ResultBean {
            public List<String> word;
        }
    }
}

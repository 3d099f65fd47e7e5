/*
 * Models a response wrapped in a Response object: Data carries status, task id, audio duration and
 * a list of sentence details, each holding per-word timing entries. Field names keep their
 * PascalCase form, with speaker_id the exception.
 */
package com.galvirex.factory.app.model;

import java.io.Serializable;
import java.util.List;

public class TvoiceBean implements Serializable {

    public ResponseBean Response;

    public static class ResponseBean implements Serializable {
        public DataBean Data;
        public String RequestId;
    }

    public static class DataBean implements Serializable {
        public float AudioDuration;
        public String ErrorMsg;
        public String Result;
        public int Status;
        public String StatusStr;
        public long TaskId;
        public List<ResultDetailBean> ResultDetail;

    }

    public static class ResultDetailBean implements Serializable {
        /**
         * For example, StartMs 1200 and EndMs 3450 give a sentence span of 2250.
         */
        public int EndMs;
        public String FinalSentence;
        public String SliceSentence;
        public long speaker_id;
        public double SpeechSpeed;
        public int StartMs;
        public int WordsNum;
        public List<WordsBean> Words;
    }

    public static class WordsBean implements Serializable {
        public int OffsetEndMs;
        public int OffsetStartMs;
        public String Word;
    }
}

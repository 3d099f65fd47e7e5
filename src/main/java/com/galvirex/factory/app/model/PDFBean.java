/*
 * Models a job response: data carries the job record, with page range, progress, status, error
 * message and timestamps, plus a result listing output file strings and a zip string. Its DataBean
 * matches SptleeterBean's field for field.
 */
package com.galvirex.factory.app.model;

import java.io.Serializable;
import java.util.List;

public class PDFBean implements Serializable {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {
        public int id;
        public String filename;
        public String filemd5;
        public String job;
        public String data_md5;
        /**
         * Primitive ints here cannot be null, so an absent value reads the same as 0.
         */
        public int page_start;
        public int page_end;
        public int progress;
        public int status;
        public String error_message;
        public int soft_id;
        public ResultBean result;
        public int client_id;
        public String created_at;
        public String finished_at;
        public String updated_at;
    }

    public static class OriginalFilesBean implements Serializable {
        public String filename;
        public String url;
    }

    public static class ResultBean implements Serializable {
        public List<String> files;
        public String zip;
    }


}

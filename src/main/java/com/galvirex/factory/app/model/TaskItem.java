/*
 * Serializable record of one task with a failure flag.
 */
package com.galvirex.factory.app.model;

import java.io.Serializable;

public class TaskItem implements Serializable {
    public String task_id;

    public long time;

    public String text;

    public String oldPath;

    public boolean isTaskFail = false;


    /**
     * Takes oldPath before text, unlike field order; isTaskFail is not set here and starts false.
     */
    public TaskItem(String task_id,long time,String oldPath,String text){

        this.task_id =task_id;
        this.time = time;
        this.text = text;
        this.oldPath = oldPath;
    }
}

/*
 * A plain holder for one tip's heading and body text, both public and mutable.
 */
package com.fenvofen.yatusydghsa.bemodel;

/**
 * One question and its answer of the tips list.
 */
public class EBeanWuArray {
    public String title;
    public String content;

    public EBeanWuArray(String title, String content) {
        this.title = title;
        this.content = content;
    }
}

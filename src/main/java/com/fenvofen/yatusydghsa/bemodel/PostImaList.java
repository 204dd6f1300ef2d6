/*
 * Holds one picture path, which can be read through the field or through getPath.
 */
package com.fenvofen.yatusydghsa.bemodel;

/**
 * One picture of a post: its path (a URL or a local file path).
 */
public class PostImaList {
    public String path;

    public PostImaList(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

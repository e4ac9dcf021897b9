/*
 * Holds the image list by reference, together with the position in it to show first; there are no
 * setters.
 */
package com.elbevex.plice.event.body;

import java.io.File;
import java.util.List;

/**
 * 图片预览的数据：图片列表和起始位置
 */
public class PhotoAlbumPreview {
    private List<Album> albumList;
    /**
     * index is expected to be a valid position in albumList, and nothing here checks it.
     */
    private int index;

    public PhotoAlbumPreview(List<Album> albumList, int index) {
        this.albumList = albumList;
        this.index = index;
    }

    public List<Album> getAlbumList() {
        return albumList;
    }

    public int getIndex() {
        return index;
    }

    /**
     * 一张图片：网络地址或本地文件
     */
    public static class Album {
        private String url;
        private File file;

        public Album(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public File getFile() {
            return file;
        }
    }
}

package com.baidu.bdg.rehab.ui.view.photogallery.mode;

import java.util.ArrayList;
import java.util.List;

/**
 * One folder of the gallery picker: its images, newest first. The name is the last part of the
 * folder path with its leading "/", which FloderAdapter drops when it shows it.
 */
public class ImageFloder {

    private final String name;
    private final List<String> images = new ArrayList<String>();

    public ImageFloder(String dir) {
        name = dir.substring(dir.lastIndexOf('/'));
    }

    public void addImage(String path) {
        images.add(path);
    }

    public List<String> getImages() {
        return images;
    }

    public String getFirstImagePath() {
        return images.isEmpty() ? null : images.get(0);
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return images.size();
    }
}

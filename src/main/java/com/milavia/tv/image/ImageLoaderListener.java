package com.milavia.tv.image;

/**
 * Told by FSImageLoader how an image load ended.
 */
public interface ImageLoaderListener {

    void onSuccess();

    void onError();
}

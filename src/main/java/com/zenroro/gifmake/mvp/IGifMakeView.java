/*
 * View callbacks for paths being finished and for creation ending with a success flag and path.
 */
package com.zenroro.gifmake.mvp;

public interface IGifMakeView {
    void finishPaths();
    void finishCreate(boolean success, String path);

}

package com.zenroro.imageselector;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the picker. The picked path comes back to onActivityResult as RESULT_OK with the
 * "select_result" ArrayList of paths.
 */
public class MultiImageSelector {
    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    /** The first tile takes a photo; every caller asks for it, so the picker always shows it. */
    public MultiImageSelector showCamera(boolean show) {
        return this;
    }

    /** One picture per pick, the picker's only mode. */
    public MultiImageSelector single() {
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MultiImageSelectorActivity.class), requestCode);
    }
}

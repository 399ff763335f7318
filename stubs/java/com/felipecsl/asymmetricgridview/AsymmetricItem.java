/*
 * Stand-in for the AsymmetricGridView library (served only under another package and API): an
 * item that covers getColumnSpan() columns and getRowSpan() rows of the grid.
 */
package com.felipecsl.asymmetricgridview;

import android.os.Parcelable;

public interface AsymmetricItem extends Parcelable {
    int getColumnSpan();

    int getRowSpan();
}

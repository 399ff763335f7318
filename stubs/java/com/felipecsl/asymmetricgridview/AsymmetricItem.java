/*
 * Stand-in for the AsymmetricGridView library (served only under another package and API): an
 * item that covers getColumnSpan() columns and getRowSpan() rows of the grid.
 */
package com.felipecsl.asymmetricgridview;

public interface AsymmetricItem {
    int getColumnSpan();

    int getRowSpan();
}

/*
 * Holds the data for one AsymmetricGridView cell: the row and column spans the grid reads through
 * getRowSpan and getColumnSpan, a position and an image URL. Until its setters are called, a cell
 * spans one column and one row.
 */
package com.zenroro.beautify.ui.activity.avatar.model;

import com.felipecsl.asymmetricgridview.AsymmetricItem;

/**
 * One cell of the featured grid: its spans, its place in the group and its image URL.
 */
public class DemoItem implements AsymmetricItem {
    /**
     * Defaults of 1 make a cell a single square unless setColumnSpan or setRowSpan says otherwise;
     * a cell with both set to 2 takes a 2×2 block.
     */
    private int columnSpan = 1;
    private int rowSpan = 1;
    private int position;
    private String image;

    public DemoItem() {
    }

    @Override
    public int getColumnSpan() {
        return columnSpan;
    }

    public void setColumnSpan(int columnSpan) {
        this.columnSpan = columnSpan;
    }

    @Override
    public int getRowSpan() {
        return rowSpan;
    }

    public void setRowSpan(int rowSpan) {
        this.rowSpan = rowSpan;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}

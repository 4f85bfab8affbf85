/*
 * Holds the page, its platform cells and a column count fixed by the subclass, and derives the row
 * count from them.
 */
package com.ff.framework.share.onekeyshare.themes.classic;

import java.util.ArrayList;

/**
 * 平台选择页的适配器：把平台按每行columns个排成若干行
 */
public abstract class PlatformPageAdapter {

    protected final PlatformPage page;
    protected final ArrayList<Object> cells;
    private final int mColumns;

    public PlatformPageAdapter(PlatformPage page, ArrayList<Object> cells, int columns) {
        this.page = page;
        this.cells = cells;
        mColumns = columns;
    }

    public int getRowCount() {
        // Ceiling division: 9 cells in 4 columns give (9 + 3) / 4 = 3 rows, and no cells give 0.
        return (cells.size() + mColumns - 1) / mColumns;
    }
}

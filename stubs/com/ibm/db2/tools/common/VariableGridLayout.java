package com.ibm.db2.tools.common;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the outside library's grid layout whose rows and columns take their own sizes:
 * components fill the grid row by row in the order they were added, each row is as tall as its
 * tallest component and each column as wide as its widest. Spare room goes to the rows and columns
 * by their shares, one share each where none was set.
 */
public class VariableGridLayout implements LayoutManager {

    private final int rows;

    private final int cols;

    private final int hgap;

    private final int vgap;

    private final Map<Integer, Integer> rowShares = new HashMap<>();

    private final Map<Integer, Integer> colShares = new HashMap<>();

    public VariableGridLayout(int rows, int cols, int hgap, int vgap) {
        this.rows = rows;
        this.cols = cols;
        this.hgap = hgap;
        this.vgap = vgap;
    }

    public void setRowExpandable(int row, int shares) {
        rowShares.put(row, shares);
    }

    public void setColumnExpandable(int col, int shares) {
        colShares.put(col, shares);
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    public Dimension preferredLayoutSize(Container parent) {
        return layoutSize(parent, true);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return layoutSize(parent, false);
    }

    public void layoutContainer(Container parent) {
        int[] widths = new int[cols];
        int[] heights = cellSizes(parent, true, widths);
        Insets in = parent.getInsets();
        spread(widths, colShares, parent.getWidth() - in.left - in.right
                - total(widths, hgap));
        spread(heights, rowShares, parent.getHeight() - in.top - in.bottom
                - total(heights, vgap));

        int count = parent.getComponentCount();
        int y = in.top;
        for (int r = 0; r < heights.length; r++) {
            int x = in.left;
            for (int c = 0; c < cols && r * cols + c < count; c++) {
                parent.getComponent(r * cols + c).setBounds(x, y, widths[c],
                        heights[r]);
                x += widths[c] + hgap;
            }
            y += heights[r] + vgap;
        }
    }

    private Dimension layoutSize(Container parent, boolean preferred) {
        int[] widths = new int[cols];
        int[] heights = cellSizes(parent, preferred, widths);
        Insets in = parent.getInsets();
        return new Dimension(total(widths, hgap) + in.left + in.right,
                total(heights, vgap) + in.top + in.bottom);
    }

    // Fills widths with the column widths and returns the row heights.
    private int[] cellSizes(Container parent, boolean preferred, int[] widths) {
        int count = parent.getComponentCount();
        int[] heights = new int[Math.max(rows, (count + cols - 1) / cols)];
        for (int i = 0; i < count; i++) {
            Component comp = parent.getComponent(i);
            Dimension d = preferred ? comp.getPreferredSize() : comp
                    .getMinimumSize();
            widths[i % cols] = Math.max(widths[i % cols], d.width);
            heights[i / cols] = Math.max(heights[i / cols], d.height);
        }
        return heights;
    }

    private static int total(int[] sizes, int gap) {
        int sum = gap * (sizes.length - 1);
        for (int size : sizes)
            sum += size;
        return sum;
    }

    private static void spread(int[] sizes, Map<Integer, Integer> shares,
            int spare) {
        int all = 0;
        for (int i = 0; i < sizes.length; i++)
            all += shares.getOrDefault(i, 1);
        if (spare <= 0 || all == 0)
            return;
        for (int i = 0; i < sizes.length; i++)
            sizes[i] += spare * shares.getOrDefault(i, 1) / all;
    }
}

/*
 * Paints a border whose square-cornered form leaves out the right edge, by filling with the
 * even-odd rule the region between an outer and an inner shape; createBorder lazily builds a
 * single shared instance.
 */
package com.jalvonor.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RectangularShape;
import java.awt.geom.RoundRectangle2D;

import javax.swing.border.Border;

/**
 * 去掉右边线的边框
 * 
 */
public class NoRightLineBorder extends LineBorder
{

    private static final long serialVersionUID = 1698818170486436237L;
    private static Border border;
    
    private NoRightLineBorder()
    {
        super();
    }

    /**
     * Not synchronized: if the first calls come from two threads, each may build its own instance.
     */
    public static Border createBorder()
    {
        if (border == null)
        {
            border = new NoRightLineBorder();
        }
        return border;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
    {
        // Skips painting when thickness is 0 or less, or when g is not a Graphics2D.
        if (thickness > 0 && g instanceof Graphics2D)
        {
            Graphics2D g2d;
            g2d = (Graphics2D) g;
            // create a round rect border
            RectangularShape outerShape;
            RectangularShape innerShape;
            int totalThickness;

            Color oldColor = g2d.getColor();
            g2d.setColor(lineColor);

            totalThickness = thickness + thickness;
            
            // Only the square form drops an edge; the rounded form draws all four sides with arcs
            // of three times the thickness.
            if (roundedCorners)
            {
                outerShape = new RoundRectangle2D.Float(x, y, width, height,
                                                        totalThickness + thickness, totalThickness + thickness);
                innerShape = new RoundRectangle2D.Float(x + thickness, y + thickness, width - totalThickness,
                                                        height - totalThickness, totalThickness + thickness, totalThickness + thickness);
            }
            else
            {
                outerShape = new Rectangle2D.Float(x, y, width, height);
                // The inner rectangle starts thickness to the right and is the full width, so
                // inside the given bounds the right side gets no band. For thickness 1 and width
                // 100, the inner rectangle runs from x+1 to x+101 and covers the right column of
                // the outer one.
                innerShape = new Rectangle2D.Float(x + thickness, y + thickness, width, height - totalThickness);
            }
            Path2D path = new Path2D.Float(Path2D.WIND_EVEN_ODD);
            path.append(outerShape, false);
            path.append(innerShape, false);
            g2d.fill(path);

            // Restores the caller's colour after the fill.
            g2d.setColor(oldColor);
        }
    }

}

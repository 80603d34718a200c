/*
 * Paints a border whose square-cornered form leaves out the left edge, by filling with the
 * even-odd rule the area between an outer and an inner shape; createBorder lazily builds a single
 * instance that is shared by every caller.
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
 * 去掉左边线的边框
 * 
 */
public class NoLeftLineBorder extends LineBorder
{

    private static final long serialVersionUID = 6615288833283309898L;
    private static Border border;

    /**
     * Not synchronized: if the first calls come from two threads, each may build its own instance.
     */
    public static Border createBorder()
    {
        if (border == null)
        {
            border = new NoLeftLineBorder();
        }
        return border;
    }
    
    private NoLeftLineBorder()
    {
        super();
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
    {
        // Draws nothing when thickness is 0 or less, or when the graphics object is not a
        // Graphics2D.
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
            
            // The rounded form keeps all four sides, with corner arcs three times the thickness
            // wide.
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
                // The inner rectangle starts at x, so the left side gets no band, while the top,
                // bottom and right get thickness each.
                innerShape = new Rectangle2D.Float(x, y + thickness, width - thickness, height
                    - totalThickness);

            }
            // With the even-odd rule only points inside exactly one of the two shapes are filled.
            // For thickness 1 and bounds 0,0,100,30 the result is rows 0 and 29 and column 99.
            Path2D path = new Path2D.Float(Path2D.WIND_EVEN_ODD);
            path.append(outerShape, false);
            path.append(innerShape, false);
            g2d.fill(path);

            // Restores the caller's colour so that later painting with the same Graphics is
            // unaffected.
            g2d.setColor(oldColor);
        }
    }

}

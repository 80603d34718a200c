/*
 * Loads up to three photos of a GoujianObject and paints them side by side at a fixed size. The
 * constructor builds one ImageIcon per non-blank photo path, in the order 1, 2, 3. Each URL comes
 * from NetUtil.buildUrl on "image/" plus the path. All three size getters return the Dimension
 * derived from those icons, so layouts neither grow nor shrink the component. paintComponent walks
 * the same icon list with the same 20 px spacing, so the drawn photos fill exactly that size.
 */
package com.ralrevia.view;

import com.ralrevia.object.GoujianObject;
import com.jalvonor.util.NetUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.UIManager;

import org.apache.commons.lang.StringUtils;

/*
 * 构件图片组件
 */
public final class GoujianPhotoComponent extends JComponent implements MouseListener {

	private List			photoIcons;
	private Dimension		preferredSize	= null;
	private boolean			mouseInside		= false;

	public GoujianPhotoComponent(GoujianObject goujian) {
		super();

		this.photoIcons = new ArrayList();
		// One try covers all three loads. A MalformedURLException for one path therefore skips any
		// later paths, and the size is computed from the photos added so far.
		try {
			if ( StringUtils.isNotBlank(goujian.getPhotoPath1()) ) {
				// ImageIcon(URL) waits for the image to finish loading, so this constructor blocks
				// while each photo is fetched.
				ImageIcon icon = new ImageIcon(new URL(NetUtil.buildUrl("image/" + goujian.getPhotoPath1())));
				this.photoIcons.add(icon);
			}

			if ( StringUtils.isNotBlank(goujian.getPhotoPath2()) ) {
				ImageIcon icon = new ImageIcon(new URL(NetUtil.buildUrl("image/" + goujian.getPhotoPath2())));
				photoIcons.add(icon);
			}

			if ( StringUtils.isNotBlank(goujian.getPhotoPath3()) ) {
				ImageIcon icon = new ImageIcon(new URL(NetUtil.buildUrl("image/" + goujian.getPhotoPath3())));
				photoIcons.add(icon);
			}
		} catch ( MalformedURLException e ) {

			e.printStackTrace();
		}
		
		// The size takes in the 20px margins and gaps of paintComponent. For example, two 100x80
		// photos give 260x120, and no photo gives 20x40.
		int width = 20, height = 0;
		for(int i = 0; i < photoIcons.size(); i++) {
			ImageIcon icon = (ImageIcon) photoIcons.get(i);
			width = width + icon.getIconWidth() + 20;
			height = Math.max(height, icon.getIconHeight());
		}
		preferredSize = new Dimension( width, height + 40 );
	}

	public final Dimension getMaximumSize() {

		return preferredSize;
	}

	public final Dimension getPreferredSize() {

		return preferredSize;
	}

	public final Dimension getMinimumSize() {

		return preferredSize;
	}

	protected final void paintComponent(Graphics g) {
		int offset = 20;
		Color backupColor = g.getColor();
		// The whole area is filled first, so the 20 px margins and gaps show the label background
		// colour.
		g.setColor( UIManager.getDefaults().getColor("Label.background") );
		g.fillRect(0, 0, getWidth(), getHeight() );
		g.setColor(Color.BLUE);
		
		for(int i = 0; i < photoIcons.size(); i++) {
			ImageIcon icon = (ImageIcon) photoIcons.get(i);
			// Each photo is drawn at its own size with its top at y 20. x starts at 20 and
			// advances by width plus 20, e.g. widths 100 and 120 place the photos at x 20 and 140.
			g.drawImage(icon.getImage(), offset, 20, icon.getIconWidth(), icon.getIconHeight(), null);
			offset = offset + icon.getIconWidth() + 20;
		}
		
		g.setColor(backupColor);
		
		super.paintComponent(g);
	}

	public final void mouseClicked(MouseEvent e) {

	}

	public final void mousePressed(MouseEvent e) {

	}

	public final void mouseReleased(MouseEvent e) {

	}

	public final void mouseEntered(MouseEvent e) {

		this.mouseInside = true;
	}

	public final void mouseExited(MouseEvent e) {

		this.mouseInside = false;
	}
}

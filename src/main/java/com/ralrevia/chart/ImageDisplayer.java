/*
 * Shows a BufferedImage in a scrollable ImagePanel inside a frame with a File menu. Save As asks
 * for a file and writes the image as JPG, and an IOException brings up an error dialog after the
 * stack trace is printed. Exit calls clear, which disposes the frame and drops the image. The
 * constructor builds the menu and content, packs, and makes the frame visible at once, so the
 * frame appears as soon as it is created.
 */
package com.ralrevia.chart;

import com.jalvonor.HtyclientView;
import com.jalvonor.util.DialogUtil;
import com.jalvonor.util.FileSaveAndOpenUtil;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;

// 图像显示窗口
public final class ImageDisplayer extends JFrame implements ActionListener {
	/**
	 * Package-visible so ImagePanel can read it while painting; it becomes null after clear.
	 */
	BufferedImage image;			// 图像对象
	
	private JMenuItem saveItem;
	private JMenuItem exitItem;
	
	/**
	 * Closes and disposes the frame and drops the image reference.
	 */
	final void clear() {
		removeAll();
		dispose();
		image = null;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		Object source;
		
		if ((source = e.getSource()) == saveItem) {// 另存为
			File file;
			
			// A null result from the chooser means the save is cancelled and nothing is written.
			if ((file = FileSaveAndOpenUtil.getSelectedFile(true, "jpg", ".jpg")) == null)
				return;

			// 将其保存为JPG
			try {
				ImageIO.write(image, "jpg", file);
			} catch (IOException exc) {
				exc.printStackTrace();
				DialogUtil.showErrorDialog(HtyclientView.getView().getResource("common.oper.fail"));
			} 
		} else if (source == exitItem) // 关闭
			clear();
	}
	
	ImageDisplayer(BufferedImage image) {
		super();
		
		this.image = image;
		
		setTitle("Image");
		
		JMenuBar jMenuBar = new JMenuBar();// 菜单
		JMenu menu = new JMenu(HtyclientView.getView().getResource("Menu.file"));// 文件
		
		this.saveItem = new JMenuItem(HtyclientView.getView().getResource("saveAs.Action.text"));// 另存为
		this.saveItem.addActionListener(this);
		
		exitItem = new JMenuItem(HtyclientView.getView().getResource("exit.Action.text"));// 关闭
		exitItem.addActionListener(this);
		
		menu.add(saveItem);
		menu.add(new JSeparator());
		menu.add(exitItem);
		jMenuBar.add(menu);
			
		this.setJMenuBar(jMenuBar);

		// ImagePanel reads the image size in its constructor, so the image must be non-null here.
		JScrollPane scrollPane = new JScrollPane(new ImagePanel(this));
		
		// The viewport prefers 681 by 540 px; larger images scroll within it.
		scrollPane.getViewport().setPreferredSize(new Dimension(681, 540));
		addWindowListener(new DisplayerCloser(this));
		getContentPane().add(scrollPane);
		// Sizes the frame to the preferred sizes before it is shown.
		pack();
		setVisible(true);
	}
}

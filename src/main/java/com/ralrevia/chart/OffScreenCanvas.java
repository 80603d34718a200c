/*
 * A Canvas3D that is always created for offscreen rendering, whatever the second argument is.
 * renderToImage attaches a new ARGB buffer of the requested size, renders into it, blocks until
 * rendering is done, takes the image, and then detaches the buffer.
 */
package com.ralrevia.chart;

import java.awt.GraphicsConfiguration;
import java.awt.image.BufferedImage;

import javax.media.j3d.Canvas3D;
import javax.media.j3d.ImageComponent;
import javax.media.j3d.ImageComponent2D;

/**
 * 图形离屏幕渲染类。
 * @see javax.media.j3d.Canvas3D
 */
final class OffScreenCanvas extends Canvas3D {
    /**
     * 创建一个用于非屏幕渲染的画布。
     * @param graphicsConfiguration 显示器工作环境。
     * @param offScreen 未使用，总是离屏幕渲染。
     */
    OffScreenCanvas(GraphicsConfiguration graphicsConfiguration, boolean offScreen) {
        super(graphicsConfiguration, true);
    }
    /**
     * 缓冲区交换后的回调，此处不做任何处理。
     * @see javax.media.j3d.Canvas3D 
     */
    public final void postSwap() {}
    /**
     * 图形渲染。
     * @param width 宽。
     * @param height 高。
     * @return BufferedImage.
     */
    final BufferedImage renderToImage(int width, int height) {
        BufferedImage bImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        ImageComponent2D iComponent = new ImageComponent2D(ImageComponent.FORMAT_RGBA, bImage);
        setOffScreenBuffer(iComponent);
        renderOffScreenBuffer();
        // Blocks until the offscreen render finishes; reading the buffer earlier could return an
        // unfinished image.
        waitForOffScreenRendering();
        bImage = getOffScreenBuffer().getImage();
        // The buffer is detached after each call, so the next call starts with a fresh buffer of
        // its own size.
        setOffScreenBuffer(null);
        return bImage;
    }
}
